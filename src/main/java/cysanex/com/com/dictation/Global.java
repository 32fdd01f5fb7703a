/*
 * Application-wide state shared by the lesson screens: lessons are read from DatabaseHandler_Mix
 * by table name, and get_all and get_all_listening cut the full lists into fixed index ranges of
 * chapters and levels. The chapter and level getters return null until the matching get_all call
 * has run; getListViewItems and getListViewItems_listening run it on first use. The liked lessons
 * are read fresh on every call and never cached. Screens hand the chosen lesson on through
 * set_click_itm and get_click_itm, and the menu and title strings through their setters.
 */
package cysanex.com.com.dictation;

import java.io.IOException;
import java.util.ArrayList;

import com.welvotor.dictionarylibrary.MyApp;

import cysanex.com.com.model.Books;
import cysanex.com.com.model.DatabaseHandler_Mix;

/**
 * The application: what the menus hand to the lesson lists and the lesson screen.
 */
public class Global extends MyApp {
    /**
     * Starts at "1" until a screen sets it.
     */
    private String menu = "1";
    private String lession;
    private String title_list;
    private ArrayList<ListViewItems> arr = new ArrayList<ListViewItems>();
    private ListViewItems click_itm;
    private String status_app = "1";
    private int minus;
    private String remove_face;
    private String qc_full;
    private ArrayList<Books> arr_book;

    private ArrayList<ListViewItems> listViewItems;
    private ArrayList<ListViewItems> listViewItems_listening;
    private ArrayList<ListViewItems> chapter1, chapter2, chapter3, chapter4;
    private ArrayList<ListViewItems> level1, level2, level3, level4, level5, level6;

    /**
     * Each call opens its own handler, prepares the database with createDataBase before opening
     * it, and closes it once the rows are read; thich true keeps only liked rows. An IOException
     * becomes an Error, which ends the app instead of returning an empty list.
     */
    private ArrayList<ListViewItems> load(String bang, boolean thich) {
        DatabaseHandler_Mix db = new DatabaseHandler_Mix(this);
        try {
            db.createDataBase();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
        db.openDataBase();
        ArrayList<ListViewItems> list = db.get_list(bang, thich);
        db.close();
        return list;
    }

    /**
     * Copies the slice so the chapter list stands apart from the full list; subList throws
     * IndexOutOfBoundsException when to exceeds the list's size.
     */
    private ArrayList<ListViewItems> part(ArrayList<ListViewItems> all, int from, int to) {
        return new ArrayList<ListViewItems>(all.subList(from, to));
    }

    /** Loads the dictation lessons and splits them into the four chapters. */
    public void get_all() {
        // Four slices of 40: rows 0-39 go to chapter1, 40-79 to chapter2, and so on up to 159, so
        // the table needs at least 160 rows or the call throws.
        listViewItems = load("nghe_nang_cao", false);
        chapter1 = part(listViewItems, 0, 40);
        chapter2 = part(listViewItems, 40, 80);
        chapter3 = part(listViewItems, 80, 120);
        chapter4 = part(listViewItems, 120, 160);
    }

    /** Loads the listening lessons and splits them into the six levels, as Story_Detail does. */
    public void get_all_listening() {
        // Each level copies its own index range of the listening rows; the last range ends at 571,
        // so fewer rows make the call throw.
        listViewItems_listening = load("listening", false);
        level1 = part(listViewItems_listening, 0, 116);
        level2 = part(listViewItems_listening, 116, 223);
        level3 = part(listViewItems_listening, 223, 323);
        level4 = part(listViewItems_listening, 326, 412);
        level5 = part(listViewItems_listening, 421, 481);
        level6 = part(listViewItems_listening, 481, 571);
    }

    public ArrayList<ListViewItems> get_thich_dictation() {
        // Querying again on each call means a like toggled since the last call is included.
        return load("nghe_nang_cao", true);
    }

    public ArrayList<ListViewItems> get_thich_listening() {
        return load("listening", true);
    }

    public ArrayList<ListViewItems> getListViewItems() {
        // Loads once; later calls return the same list, and filling it also fills the four
        // chapters.
        if (listViewItems == null) get_all();
        return listViewItems;
    }

    public ArrayList<ListViewItems> getListViewItems_listening() {
        // Same lazy load for the listening table, which also fills the six levels.
        if (listViewItems_listening == null) get_all_listening();
        return listViewItems_listening;
    }

    public ArrayList<ListViewItems> getChapter1() {
        return chapter1;
    }

    public ArrayList<ListViewItems> getChapter2() {
        return chapter2;
    }

    public ArrayList<ListViewItems> getChapter3() {
        return chapter3;
    }

    public ArrayList<ListViewItems> getChapter4() {
        return chapter4;
    }

    public ArrayList<ListViewItems> getLevel1() {
        return level1;
    }

    public ArrayList<ListViewItems> getLevel2() {
        return level2;
    }

    public ArrayList<ListViewItems> getLevel3() {
        return level3;
    }

    public ArrayList<ListViewItems> getLevel4() {
        return level4;
    }

    public ArrayList<ListViewItems> getLevel5() {
        return level5;
    }

    public ArrayList<ListViewItems> getLevel6() {
        return level6;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public String getLession() {
        return lession;
    }

    public void setLession(String lession) {
        this.lession = lession;
    }

    public String getTitle_list() {
        return title_list;
    }

    public void setTitle_list(String title_list) {
        this.title_list = title_list;
    }

    public ArrayList<ListViewItems> getArr() {
        return arr;
    }

    public void setArr(ArrayList<ListViewItems> arr) {
        this.arr = arr;
    }

    public ListViewItems get_click_itm() {
        return click_itm;
    }

    public void set_click_itm(ListViewItems click_itm) {
        this.click_itm = click_itm;
    }

    public void setStatus_app(String status_app) {
        this.status_app = status_app;
    }

    public void setMinus(int minus) {
        this.minus = minus;
    }

    public void setRemove_face(String remove_face) {
        this.remove_face = remove_face;
    }

    public String getQc_full() {
        return qc_full;
    }

    public void set_arr_book(ArrayList<Books> arr_book) {
        this.arr_book = arr_book;
    }
}
