/*
 * Reads the listening tests from the listen table: getid and gettitle list one level's ids and
 * titles, and get_listen_basic loads one test by id. The database must be open before these calls.
 */
package cysanex.com.toictest;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import cysanex.com.com.model.DatabaseHandler_Asset;

/**
 * The listening tests (table listen), in levels 1-3.
 */
public class DatabaseHandler_Listen_English_Mahoa extends DatabaseHandler_Asset {

    public DatabaseHandler_Listen_English_Mahoa(Context context) {
        super(context, "listen_english");
    }

    /**
     * Sorted by id with the same filter as gettitle, so index i of both lists names the same test.
     */
    public ArrayList<Integer> getid(int level) {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        // A level with no tests gives an empty list.
        Cursor c = db.rawQuery("SELECT id FROM listen WHERE level = ? ORDER BY id", new String[]{"" + level});
        while (c.moveToNext()) ids.add(c.getInt(0));
        c.close();
        return ids;
    }

    public ArrayList<String> gettitle(int level) {
        ArrayList<String> titles = new ArrayList<String>();
        Cursor c = db.rawQuery("SELECT title FROM listen WHERE level = ? ORDER BY id", new String[]{"" + level});
        while (c.moveToNext()) titles.add(c.getString(0));
        c.close();
        return titles;
    }

    /**
     * Returns null when no row has this id; otherwise the conversation, question, answer and audio
     * link fill a new Listen_English.
     */
    public Listen_English get_listen_basic(int id) {
        Listen_English listen = null;
        Cursor c = db.rawQuery("SELECT conversation, cauhoi, traloi, link_audio FROM listen WHERE id = ?", new String[]{"" + id});
        if (c.moveToFirst()) {
            listen = new Listen_English();
            listen.setConversation(c.getString(0));
            listen.setCauhoi(c.getString(1));
            listen.setTraloi(c.getString(2));
            listen.setLink_audio(c.getString(3));
        }
        c.close();
        return listen;
    }
}
