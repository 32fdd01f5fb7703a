/*
 * Reads rows of the short_conversation table into Short_Conversation objects; each public method
 * goes through query, which adds the caller's condition and binds the caller's values. The
 * database must be open first.
 */
package cysanex.com.toictest;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import cysanex.com.com.model.DatabaseHandler_Asset;

/**
 * The conversations, stories and easy readings (table short_conversation), by loai and loai_con.
 */
public class DatabaseHandler_Short_Conversation_Mahoa extends DatabaseHandler_Asset {

    public DatabaseHandler_Short_Conversation_Mahoa(Context context) {
        super(context, "short_conversation");
    }

    /**
     * where is fixed text from this class, while args are bound to its ? marks in order, so two
     * marks need two values.
     */
    private ArrayList<Short_Conversation> query(String where, String... args) {
        ArrayList<Short_Conversation> list = new ArrayList<Short_Conversation>();
        Cursor c = db.rawQuery("SELECT row_id, title, noi_dung, link_audio FROM short_conversation WHERE "
                + where + " ORDER BY row_id", args);
        while (c.moveToNext()) {
            Short_Conversation s = new Short_Conversation();
            s.setRow_id(c.getString(0));
            s.setTitle(c.getString(1));
            s.setNoi_dung(c.getString(2));
            s.setLink_audio(c.getString(3));
            list.add(s);
        }
        c.close();
        return list;
    }

    public ArrayList<Short_Conversation> get_list_short_conversation(String loai) {
        return query("loai = ?", loai);
    }

    public ArrayList<Short_Conversation> get_list_short_conversation_tow(String loai, String loai_con) {
        // Narrows loai by a second category, loai_con.
        return query("loai = ? AND loai_con = ?", loai, loai_con);
    }

    public Short_Conversation get_short_conversation(String row_id) {
        // Throws IndexOutOfBoundsException when no row has this row_id.
        return query("row_id = ?", row_id).get(0);
    }
}
