/*
 * Reads and updates the lesson rows of the dictation database: one query builds the same
 * seven-column SELECT for any table, optionally limited to liked rows, and get_list and
 * get_books_thich map its rows to ListViewItems or Books. The thich column holds "1" for a liked
 * row, and update_thich writes it by row_id. The db field comes from DatabaseHandler_Asset, so
 * callers open the database before these calls and close it after.
 */
package cysanex.com.com.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import cysanex.com.com.dictation.ListViewItems;

/**
 * The dictation lessons (table nghe_nang_cao) and the listening lessons (table listening).
 */
public class DatabaseHandler_Mix extends DatabaseHandler_Asset {
    /**
     * The order here fixes the column indexes 0-6 that get_list and get_books_thich read.
     */
    static final String COLUMNS = "row_id, tieu_de, text, link_mp3, link_image, thich, id_book";

    public DatabaseHandler_Mix(Context context) {
        super(context, "dictation");
    }

    private Cursor query(String bang, boolean thich) {
        // The table name is joined into the SQL text because SQLite cannot bind table names as
        // parameters; rows come back sorted by row_id.
        return db.rawQuery("SELECT " + COLUMNS + " FROM " + bang + (thich ? " WHERE thich = '1'" : "") + " ORDER BY row_id", null);
    }

    /** The lessons of a table, or only the liked ones, as list items that know their table. */
    public ArrayList<ListViewItems> get_list(String bang, boolean thich) {
        ArrayList<ListViewItems> list = new ArrayList<ListViewItems>();
        Cursor c = query(bang, thich);
        while (c.moveToNext()) {
            ListViewItems lv = new ListViewItems();
            lv.setRow_id(c.getString(0));
            lv.setTieu_de(c.getString(1));
            lv.set_text(c.getString(2));
            lv.setLink_mp3(c.getString(3));
            lv.setLink_image(c.getString(4));
            lv.setThich(c.getString(5));
            lv.setId_book(c.getString(6));
            // Storing the table name lets a screen write the like flag back to the right table
            // later.
            lv.setBang(bang);
            list.add(lv);
        }
        c.close();
        return list;
    }

    private ArrayList<Books> get_books_thich(String bang) {
        ArrayList<Books> list = new ArrayList<Books>();
        Cursor c = query(bang, true);
        while (c.moveToNext()) {
            Books b = new Books();
            b.setRow_id(c.getString(0));
            b.setTitle(c.getString(1));
            b.setText(c.getString(2));
            b.setLink_mp3(c.getString(3));
            b.setLink_img(c.getString(4));
            b.setThich(c.getString(5));
            // The id_book column goes to the Books' story id.
            b.setId_story(c.getString(6));
            list.add(b);
        }
        c.close();
        return list;
    }

    public ArrayList<Books> get_book_list_thich() {
        return get_books_thich("nghe_nang_cao");
    }

    public ArrayList<Books> get_book_list_thich_listening() {
        return get_books_thich("listening");
    }

    public void update_thich(String bang, String row_id, String thich) {
        ContentValues values = new ContentValues();
        values.put("thich", thich);
        // Updates every row whose row_id matches; when none matches, nothing changes and no error
        // is raised.
        db.update(bang, values, "row_id = ?", new String[]{row_id});
    }
}
