/*
 * Builds the lesson list for one screen from a menu key held in the application-wide Global
 * object, then opens List_Story_Tow when a row is tapped. The key "thich" loads favorites from
 * DatabaseHandler_Mix. A number from 1 to 10 instead takes a range out of one of two preloaded
 * lists in Global. onCreate fills listViewItems2, which both the adapter and the click handler
 * read. It also sets lession, which list_view_click uses to tag the chosen item before storing it
 * in Global. An interstitial ad may be loaded in onCreate and is shown when the back key is
 * pressed.
 */
package cysanex.com.com.dictation;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import cysanex.com.com.adapter.ListViewItems_Adapter;
import cysanex.com.com.model.Books;
import cysanex.com.com.model.DatabaseHandler_Mix;
import cysanex.com.toictest.R;

/**
 * Lists the lessons of the selected chapter / listening level, or the favorites.
 */
public class Story_Detail extends BaseActivity {

    private ListView listview;
    private ListViewItems_Adapter adapter;
    private TypedArray navMenuIcons;
    private Context mContext;
    /**
     * Intent extra key under which list_view_click passes the tapped item's row id to
     * List_Story_Tow.
     */
    public static final String ID_TRUYEN = "com.leanenglish.dictation";
    private TextView tieude;
    Global global;
    private InterstitialAd adInterstitial;
    private static int flag_quangcao = 0;
    /**
     * Set to 1 once an interstitial finishes loading and never reset in this class; being static,
     * it outlives the instance whose ad set it.
     */
    private static int flag_tai_quangcao = 0;
    ArrayList<ListViewItems> listViewItems = new ArrayList<ListViewItems>();
    ArrayList<ListViewItems> listViewItems_listening = new ArrayList<ListViewItems>();
    /**
     * The list that is actually displayed and clicked; in the favorites branch it ends up as the
     * same list object as listViewItems.
     */
    ArrayList<ListViewItems> listViewItems2 = new ArrayList<ListViewItems>();
    //Khai báo biến cho quảng cáo
    private Handler check_hien_quangcao = new Handler();
    /**
     * Built in a field initializer with the activity as context; onCreate creates and opens the
     * database before any query.
     */
    DatabaseHandler_Mix db = new DatabaseHandler_Mix(this);
    /**
     * 2 when a listening level (menu 5 to 10) was chosen, otherwise 0; it picks both the source
     * list in onCreate and the tag set in list_view_click.
     */
    int lession = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story_detail);

        global = (Global) this.getApplicationContext();
        // xoá bỏ Action_bar mặc định của android
        try {
            getActionBar().hide();

        } catch (Exception e) {
        }
        listview = (ListView) findViewById(R.id.story_detail_lisview);
        tieude = (TextView) findViewById(R.id.tieu_de);
        tieude.setText("Learn English Through Dictation");
        ArrayList<Books> arr = new ArrayList<Books>();
        // Replaces the book list kept in Global with a fresh empty one each time this screen is
        // created.
        global.set_arr_book(arr);
        // Any failure while creating or opening the database is swallowed, so onCreate carries on
        // to the queries regardless.
        try {
            db.createDataBase();
            db.openDataBase();
        } catch (Exception e) {
        }
        String item = global.getMenu();

        if ("thich".equals(item)) {
            ArrayList<Books> ket = new ArrayList<Books>();
            // Which favorites query runs depends on Global's lesson value: exactly "listening"
            // uses the listening favorites; anything else, including null, uses the other query.
            if ("listening".equals(global.getLession())) {
                ket = db.get_book_list_thich_listening();
            } else {
                ket = db.get_book_list_thich();
            }

            tieude.setText("My Favorite");

            int sl = ket.size();
            db.close();

            // Copies seven Book properties into a new row. When ket is empty no row is built, and
            // listViewItems2 stays the empty list it started as.
            for (int i = 0; i < sl; i++) {
                ListViewItems lv = new ListViewItems();
                String row_id = ket.get(i).getRow_id();
                String title = ket.get(i).getTitle();
                String link = ket.get(i).getLink_img();
                String thich = ket.get(i).getThich();
                String id_book = ket.get(i).getId_story();
                String text = ket.get(i).getText();
                String link_mp3 = ket.get(i).getLink_mp3();
                lv.set_text(text);
                lv.setLink_mp3(link_mp3);
                lv.setRow_id(row_id);
                lv.setThich(thich);
                lv.setTieu_de(title);
                lv.setLink_image(link);
                lv.setId_book(id_book);

                listViewItems.add(lv);
                // Assigning this inside the loop makes listViewItems2 refer to listViewItems
                // itself, so both names share one list once at least one favorite exists.
                listViewItems2 = listViewItems;
            }
        } else {

            // Any menu value other than "thich" must be a decimal integer; otherwise parseInt
            // throws NumberFormatException, and nothing here catches it.
            int id = Integer.parseInt(item);
            int co = 0;
            int dem = 0;
            int lenght = 0;
            // Cases 1 to 4 take indices dem to co - 1 from listViewItems, 40 per chapter (case 2:
            // 40 to 79). Cases 5 to 10 take indices dem to lenght - 1 from the listening list
            // (case 6: 116 to 222, 107 items). An unmatched id leaves all bounds at 0, so no rows
            // are added and the default title stays.
            switch (id) {
                case 1: {
                    co = 40;
                    dem = 0;
                    tieude.setText("Chapter 1");
                }
                break;
                case 2: {
                    co = 80;
                    dem = 40;
                    tieude.setText("Chapter 2");
                    break;
                }
                case 3: {
                    co = 120;
                    dem = 80;
                    tieude.setText("Chapter 3");
                    break;
                }
                case 4: {
                    co = 160;
                    dem = 120;
                    tieude.setText("Chapter 4");
                    break;
                }
                case 5: {
                    /**
                     * counter and lenght
                     */
                    co = 0;
                    dem = 0;
                    lenght = 116;
                    tieude.setText("By Listening Level 1");
                    lession = 2;
                    break;
                }
                case 6: {
                    /**
                     * counter and lenght
                     */
                    co = 0;
                    dem = 116;
                    lenght = 107 + dem;
                    tieude.setText("By Listening Level 2");
                    lession = 2;
                    break;
                }
                case 7: {
                    /**
                     * counter and lenght
                     */
                    co = 0;
                    dem = 223;
                    lenght = 100 + dem;
                    tieude.setText("By Listening Level 3");
                    lession = 2;
                    break;
                }
                case 8: {
                    /**
                     * counter and lenght
                     */
                    co = 0;
                    dem = 326;
                    lenght = 86 + dem;
                    tieude.setText("By Listening Level 4");
                    lession = 2;
                    break;
                }
                case 9: {
                    /**
                     * counter and lenght
                     */
                    co = 0;
                    dem = 421;
                    lenght = 60 + dem;
                    tieude.setText("By Listening Level 5");
                    lession = 2;
                    break;
                }
                case 10: {
                    /**
                     * counter and lenght
                     */
                    co = 0;
                    dem = 481;
                    lenght = 90 + dem;
                    tieude.setText("By Listening Level 6");
                    lession = 2;
                    break;
                }

            }

            listViewItems = global.getListViewItems();
            listViewItems_listening = global.getListViewItems_listening();
            if (lession == 2) {
                // Global's listening list must hold at least lenght items (571 for level 6), or
                // get throws IndexOutOfBoundsException.
                for (int i = dem; i < lenght; i++) {
                    ListViewItems lv = new ListViewItems();
                    // The freshly constructed ListViewItems is discarded. setBang tags the object
                    // returned by get, which is the one held in Global's list.
                    lv = listViewItems_listening.get(i);
                    lv.setBang("listening");
                    listViewItems2.add(lv);
                }
            } else {
                // Global's main list must hold at least co items (up to 160) for the same reason.
                for (int i = dem; i < co; i++) {

                    ListViewItems lv = new ListViewItems();
                    lv = listViewItems.get(i);
                    lv.setBang("nghe_nang_cao");
                    listViewItems2.add(lv);
                }
            }
            // The ad is prepared only on the numbered-menu path, and only when Global's
            // full-screen value is exactly "1".
            if ("1".equals(global.getQc_full())) {
                initAdFullscreen();
            }
        }
        // Closes the database on both paths; the favorites branch has already closed it once
        // before building rows.
        db.close();
        adapter = new ListViewItems_Adapter(this, listViewItems2);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                list_view_click(position, listViewItems2);
            }
        });
    }

    /**
     * vitri indexes the same list the adapter shows. The item is tagged "listening" or
     * "nghe_nang_cao" according to lession and stored as Global's clicked item. Its row id is then
     * added as the ID_TRUYEN extra before the activity starts.
     */
    public void list_view_click(int vitri, ArrayList<ListViewItems> arr) {
        Intent intent = new Intent(Story_Detail.this, List_Story_Tow.class);
        if (lession == 2) {
            ListViewItems listViewItems = arr.get(vitri);
            listViewItems.setBang("listening");
            global.set_click_itm(listViewItems);
        } else {
            ListViewItems listViewItems = arr.get(vitri);
            listViewItems.setBang("nghe_nang_cao");
            global.set_click_itm(listViewItems);
        }
        intent.putExtra(ID_TRUYEN, arr.get(vitri).getRow_id());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Redraws rows from the current item objects each time the screen returns to the
        // foreground, so changes made to them elsewhere appear.
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * Cho thoát ra ngoài
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The ad is requested before onBackPressed finishes the activity; super.onKeyDown
            // still runs afterwards for every key.
            display_quangcao();
            super.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
    //Quảng cáo.

    public void initAdFullscreen() {
        // The listener is attached after loadAd is called; the ad unit id comes from the string
        // resource full.
        adInterstitial = new InterstitialAd(this);
        adInterstitial.setAdUnitId(getResources().getString(R.string.full));
        adInterstitial.loadAd(new AdRequest.Builder().build());
        adInterstitial.setAdListener(new StartAdFullscreenListener());
    }

    class StartAdFullscreenListener extends AdListener {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // Only a successful load is recorded; the opened and left-application callbacks below
            // do nothing.
            if (adInterstitial != null && adInterstitial.isLoaded()) {
                flag_tai_quangcao = 1;
            }
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLeftApplication() {
        }
    }

    public void display_quangcao() {
        // The flag is static and never cleared, so it can be 1 while this instance's
        // adInterstitial is null (favorites path, or Global's value not "1"). In that case the
        // catch absorbs the resulting exception.
        if (flag_tai_quangcao == 1) {
            try {
                adInterstitial.show();
            } catch (Exception e) {
            }
        }
    }
}
