/*
 * Shows a ready-made lesson list taken from the Global application object, titled with Global's
 * list title, and opens List_Story_Tow when a row is tapped. It does no database work or slicing:
 * the list returned by Global's getArr goes to the adapter and is also read by the click handler,
 * so positions match. The tapped item is stored in Global as the clicked item, and no extra is put
 * on the Intent. The back key tries to show a full-screen ad before the activity finishes.
 */
package cysanex.com.com.dictation;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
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
import cysanex.com.toictest.R;

public class Story_Detail3 extends BaseActivity {

    private ListView listview;

    private ListViewItems_Adapter adapter;

    private ArrayList<ListViewItems> navDrawerItems;

    private TypedArray navMenuIcons;
    private Context mContext;


    public static final String ID_TRUYEN = "com.leanenglish.dictation";


    private TextView tieude;

    Global global;


    private InterstitialAd adInterstitial;

    /**
     * Static and separate from Story_Detail's flag; it changes only when an ad loaded through
     * initAdFullscreen reports success, and nothing resets it.
     */
    private static int flag_tai_quangcao = 0;

    ArrayList<ListViewItems> listViewItems = new ArrayList<ListViewItems>();
    ArrayList<ListViewItems> listViewItems_listening = new ArrayList<ListViewItems>();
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
        tieude.setText(global.getTitle_list());

        navDrawerItems = new ArrayList<ListViewItems>();
        // Replaces the empty list from the previous line with Global's list. That list must not be
        // null, because the click handler calls get on it directly.
        navDrawerItems = global.getArr();
        adapter = new ListViewItems_Adapter(this, navDrawerItems);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ListViewItems iteam = navDrawerItems.get(position);
                list_view_click(iteam);
            }
        });
    }

    /**
     * The item is passed as is, without the tag that Story_Detail sets, so it reaches the next
     * screen with whatever tag it already carries.
     */
    public void list_view_click(ListViewItems li) {

        Intent intent = new Intent(Story_Detail3.this, List_Story_Tow.class);

        global.set_click_itm(li);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Redraws rows on each return, so changes made to the shared items while another screen
        // was on top appear.
        adapter.notifyDataSetChanged();
        super.onResume();
    }


    /**
     * Cho thoát ra ngoài
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Shows the ad only if the static flag is 1; otherwise the activity simply finishes.
            display_quangcao();
            super.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
    //Quảng cáo.

    public void initAdFullscreen() {
        adInterstitial = new InterstitialAd(this);
        adInterstitial.setAdUnitId(getResources().getString(R.string.full));
        adInterstitial.loadAd(new AdRequest.Builder().build());
        adInterstitial.setAdListener(new StartAdFullscreenListener());
    }

    class StartAdFullscreenListener extends AdListener {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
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
        if (flag_tai_quangcao == 1) {
            try {
                adInterstitial.show();
            } catch (Exception e) {
            }
        }
    }
}
