/*
 * Shows the lessons for one menu number passed in the launching intent, and opens List_Detail for
 * the tapped lesson. onCreate parses the EXTRA_MESSAGE string as an int, prepares and opens a
 * database through DatabaseHandler_Speaking_Basic_MaHoa, reads ids and titles for that number,
 * then closes it. Each title becomes a NavDrawerItem shown through NavDrawerListAdapter, while the
 * ids are kept by position in a parallel array. A tap passes the id at that position on under the
 * same EXTRA_MESSAGE key.
 */
package cysanex.com.toictest;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

public class List extends Activity {


    public final  static String EXTRA_MESSAGE="com.example.studyenglishwithfullaudio.MESSAGE";
    private String[] navMenuTitles;
    private TypedArray navMenuIcons;
    private ListView listview;
    private ArrayList<NavDrawerItem> navDrawerItems;
    private NavDrawerListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        Intent intent=getIntent();
        String so_menu=intent.getStringExtra(List.EXTRA_MESSAGE);
        // Integer.parseInt throws NumberFormatException if the extra is absent or not a number;
        // for example "3" gives 3.
        int so_menu_tmp=Integer.parseInt(so_menu);
        String[] buocNhayIndex=new String[4];
        int den=400;
        // Holds the lesson id for each list position as a string, with room for den, that is 400,
        // entries.
        String[] mang_id_tmp= new String[den] ;
        buocNhayIndex[0]="1. Books";
        buocNhayIndex[1]="2. Pens";
        buocNhayIndex[2]="Pencils";
        buocNhayIndex[3]="Notebooks";

        navMenuTitles= getResources().getStringArray(R.array.speaking_english_lessons);
        navMenuIcons= getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
        listview=(ListView) findViewById(R.id.list_artical);
        navDrawerItems = new ArrayList<NavDrawerItem>();

        DatabaseHandler_Speaking_Basic_MaHoa ngheNoi = new DatabaseHandler_Speaking_Basic_MaHoa(this);


        ArrayList<String> mangDoc = new ArrayList<String>();
        ArrayList<String> mangNghe = new ArrayList<String>();
        ArrayList<Integer> lengthmangid;
        ArrayList<String> lengthmangtitle;



            //Khởi tạo CSDL
            try {
                // createDataBase runs before openDataBase, and an IOException here becomes an
                // Error that ends onCreate.
                ngheNoi.createDataBase();
            } catch (IOException ioe) {
                throw new Error("Unable to create database");
            }

            try {
                ngheNoi.openDataBase();
            } catch (SQLException sqle) {
                throw sqle;
            }

        // Ids and titles come back as two lists for the same menu number and are paired by index,
        // so the loop below needs gettitle to return at least as many entries as getid.
        lengthmangid = ngheNoi.getid(so_menu_tmp);
        lengthmangtitle = ngheNoi.gettitle(so_menu_tmp);
        // The handler is closed once both lists are in memory, before the rows are built.
        ngheNoi.close();
        int chuoi_length = lengthmangid.size();
        for (int i = 0; i < chuoi_length; i++) {

            // Labels start at 0, so the first row reads "0. " followed by its title; every row
            // uses the icon at index 1 of the icon array.
            navDrawerItems.add(new NavDrawerItem(i + ". " + lengthmangtitle.get(i), navMenuIcons.getResourceId(1, -1)));

            mang_id_tmp[i] = lengthmangid.get(i).toString();
        }

        adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItems);

        // The listener captures mang_id_tmp, so the tapped position maps straight to the id stored
        // at the same index.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                speaking_english_lession_click(position, mang_id_tmp);
            }
        });
        // The TypedArray is released only after the loop has read every icon id it needs.
        navMenuIcons.recycle();
        listview.setAdapter(adapter);
    }

    /**
     * Starts List_Detail with the id string at index mEn, reusing EXTRA_MESSAGE so the next screen
     * reads it with the same key.
     */
    public void speaking_english_lession_click(int mEn, String[] mang_id_tmp) {
        Intent intent=new Intent(this,List_Detail.class);
        intent.putExtra(List.EXTRA_MESSAGE,mang_id_tmp[mEn].toString());
        startActivity(intent);
    }
}
