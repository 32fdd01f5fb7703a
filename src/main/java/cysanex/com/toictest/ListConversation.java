/*
 * Lists conversations whose heading, ids and titles arrive as extras on the launching intent,
 * opens List_Story for the tapped one, and shows a full-screen ad when the user backs out.
 * onCreate first starts loading an interstitial; its listener sets the static flag_tai_quangcao to
 * 1 once the ad has loaded. The rows are numbered titles from one extras list, paired by position
 * with ids from the other, which are kept in mang_id_tmp for the click handler. On Back the ad is
 * shown only if that flag is set, and the activity finishes either way.
 */
package cysanex.com.toictest;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import cysanex.com.com.dictation.Global;

public class ListConversation extends Activity {
    public  static  final String  ID_ARTICAL_SHORT_CONVERSATION="com.example.toictest.MESSAGE_CONVERSATION";
    private int somenu;
    private String[] navMenuTitles;
    private TypedArray navMenuIcons;
    private ListView listview;
    private TextView tieude;
    private ArrayList<NavDrawerItem> navDrawerItems;
    private NavDrawerListAdapter adapter;
    private InterstitialAd adInterstitial;
    private AdView adView;
    private static int flag_quangcao;
    private static int flag_tai_quangcao;
    Global global;
    int co_click_quang_cao = 0;
    private Handler check_hien_quangcao = new Handler();
    int show=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.story_detail);
        try {
            // Hiding the action bar is best effort: getActionBar can return null, for example
            // under a theme without one, and any exception here is ignored.
            this.getActionBar().hide();
        } catch (Exception ignored) {}

        // This cast works only when the application class declared for the app is Global.
        global = (Global) getApplicationContext();
        // The flag is static and outlives earlier instances, so it is reset here before
        // initAdFullscreen starts a new load for this one.
        flag_tai_quangcao = 0;
        initAdFullscreen();

        ArrayList<String> mangDoc=new ArrayList<String>();
        ArrayList<String> mangNghe=new ArrayList<String>();
        int i,j;
        int den=4000;
        // Room for den, that is 4000, ids, indexed by row position.
        String[] mang_id_tmp= new String[den] ;
        navMenuTitles= getResources().getStringArray(R.array.speaking_english_lessons);
        navMenuIcons= getResources().obtainTypedArray(R.array.speaking_english_lessons_icons);
        listview=(ListView) findViewById(R.id.story_detail_lisview);
        tieude=(TextView) findViewById(R.id.tieu_de);

        navDrawerItems = new ArrayList<NavDrawerItem>();


        Intent intent=getIntent();
        // Defaults to 1 when the intent carries no so_menu extra.
        somenu=intent.getIntExtra("so_menu",1);

        String tieude1=
                intent.getStringExtra("com.example.toictest.val_tieu_de_01");

        // The id and title lists are parallel: entry i of each describes the same conversation.
        ArrayList<String> daytext1=intent.getStringArrayListExtra(
                "com.example.toictest.val_id_01");

        ArrayList<String> daytext2=intent.getStringArrayListExtra(
                "com.example.toictest.val_title_01");

        tieude.setText(tieude1);


        // The row count comes from the id list, so the title list needs at least as many entries.
        int chuoi_length=daytext1.size();

        for (i = 0 ; i < chuoi_length; i++) {
            // Labels are 1-based, so i = 0 gives "1. " followed by the first title; every row uses
            // the icon at index 7.
            j=i+1;
            navDrawerItems.add(new NavDrawerItem(j + ". " + daytext2.get(i), navMenuIcons.getResourceId(7, -1)));

            mang_id_tmp[i] = daytext1.get(i);



        }

        adapter = new NavDrawerListAdapter(this, navDrawerItems);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent , View view, int position, long id) {
                speaking_english_lession_click(position, mang_id_tmp);
            }
        });
        // The TypedArray is released only after every row has read its icon id.
        navMenuIcons.recycle();
        listview.setAdapter(adapter);
    }

    public void speaking_english_lession_click(int mEn, String[] mang_id_tmp) {

        // Sends the id at the tapped position under ID_ARTICAL_SHORT_CONVERSATION, the key
        // List_Story reads.
        Intent intent=new Intent(this,List_Story.class);
        intent.putExtra(ID_ARTICAL_SHORT_CONVERSATION,mang_id_tmp[mEn].toString());
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // The interstitial is shown only after onAdLoaded has confirmed it is ready; otherwise
            // Back simply closes the screen.
            if(flag_tai_quangcao==1)
            {
                adInterstitial.show();
            }
            // finish runs whether or not the ad was shown, and the key event is still passed on to
            // the superclass.
            finish();


        }
        return super.onKeyDown(keyCode, event);
    }
    public void initAdFullscreen() {
        adInterstitial = new InterstitialAd(this);
        // The ad unit id comes from the string resource R.string.full.
        adInterstitial.setAdUnitId(getResources().getString(R.string.full));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adInterstitial.loadAd(adRequest);
        adInterstitial.setAdListener(new StartAdFullscreenListener());
    }
    /**
     * Marks the interstitial ready by setting flag_tai_quangcao, checking isLoaded as well so the
     * flag is set only when show has a loaded ad to display.
     */
    class StartAdFullscreenListener
            extends AdListener {

        public StartAdFullscreenListener() {
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            if (adInterstitial != null) {
                if (adInterstitial.isLoaded()) {
                    flag_tai_quangcao = 1;

                }
            }
        }
    }
}
