/*
 * Reads the speaking lessons of the speaking table: getid and gettitle list the ids and titles of
 * one menu in matching order, and get_speaking_basic loads a lesson by id. The database must be
 * open before any call.
 */
package cysanex.com.toictest;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import cysanex.com.com.model.DatabaseHandler_Asset;

/**
 * The speaking lessons (table speaking), in menus 1-7.
 */
public class DatabaseHandler_Speaking_Basic_MaHoa extends DatabaseHandler_Asset {

    public DatabaseHandler_Speaking_Basic_MaHoa(Context context) {
        super(context, "speaking");
    }

    /**
     * Both this and gettitle sort by id with the same filter, so position i in the two lists
     * refers to one lesson.
     */
    public ArrayList<Integer> getid(int menu) {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        Cursor c = db.rawQuery("SELECT id FROM speaking WHERE menu = ? ORDER BY id", new String[]{"" + menu});
        while (c.moveToNext()) ids.add(c.getInt(0));
        c.close();
        return ids;
    }

    public ArrayList<String> gettitle(int menu) {
        ArrayList<String> titles = new ArrayList<String>();
        Cursor c = db.rawQuery("SELECT title FROM speaking WHERE menu = ? ORDER BY id", new String[]{"" + menu});
        while (c.moveToNext()) titles.add(c.getString(0));
        c.close();
        return titles;
    }

    /**
     * The list is empty when the id is unknown; List_Detail takes its first element.
     */
    public ArrayList<Speaking_Basic> get_speaking_basic(int id) {
        ArrayList<Speaking_Basic> list = new ArrayList<Speaking_Basic>();
        Cursor c = db.rawQuery("SELECT id, title, noi_dung, link_audio FROM speaking WHERE id = ?", new String[]{"" + id});
        while (c.moveToNext()) {
            Speaking_Basic s = new Speaking_Basic();
            s.setId(c.getInt(0));
            s.setTitle(c.getString(1));
            s.setNoi_dung(c.getString(2));
            s.setLink_audio(c.getString(3));
            list.add(s);
        }
        c.close();
        return list;
    }
}
