/*
 * Home screen for the dictation lessons: it wires a share button and a collapsible about panel,
 * and on creation starts a background JSON request whose status_app value ends up both in this
 * activity and in the application-wide Global object. Lesson buttons go through image_click, which
 * records a menu number and a lesson type on Global and opens Story_Detail. The back key and the
 * exit button both go through show_back's confirmation dialog before finish. Global is the
 * application context, so whatever image_click stores there outlives this screen and is shared
 * with the screen it opens.
 */
package cysanex.com.com.dictation;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONException;
import org.json.JSONObject;

import cysanex.com.com.param.Param_App;
import cysanex.com.com.param.ServiceHandler;
import cysanex.com.com.thuongdung.Thuong_Dung;
import cysanex.com.toictest.HelloJni;
import cysanex.com.toictest.R;

public class MainActivity extends BaseActivity {
    private ActionBar actionBar;
    TextView title;
    public static boolean refreshDisplay = true;
    public static String sPref = null;
    private InterstitialAd adInterstitial;

    RelativeLayout layout_about;
    Global global;
    Button btn_start, btn_share, btn_all_classic_book, btn_my_favorist_books, btn_about, btn_exit;
    LinearLayout layout_chua_books, layout_lession;
    RelativeLayout show_hide_layout_about;
    Thuong_Dung thuong_dung = new Thuong_Dung();
    private Param_App pra = new Param_App();
    static final public String ANY = "Any";
    static final public String WIFI = "Wi-Fi";
    private static final String URL = "http://app-backend.example/listenenglishfullaudio/?app=learnenglishdictation";
    private static boolean wifiConnected = false;
    private static boolean mobileConnected = false;
    /**
     * These flags are static, so they are shared by every MainActivity instance and survive
     * recreation; onCreate puts both back to 0 each time the screen is built.
     */
    private static int flag_quangcao = 0;
    private static int flag_tai_quangcao = 0;
    private Handler check_hien_quangcao = new Handler();
    /**
     * Holds "1" until DownloadFileJson's onPostExecute overwrites it with the value the server
     * returned.
     */
    String status_app = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tow);
        title = (TextView) findViewById(R.id.title);
        layout_about = (RelativeLayout) findViewById(R.id.layout_chua_about);
        btn_share = (Button) findViewById(R.id.btn_share);
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with a plain-text body, wrapped in createChooser so the user is
                // always asked which app to share with, even if a default exists.
                Intent myIntent = new Intent(Intent.ACTION_SEND);
                myIntent.setType("text/plain");
                String shareBody = "Learn Engish Throung Dictation https://play.google.com/store/apps/details?id=cysanex.com.dictation";
                myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(myIntent, "Share with"));
            }
        });
        // The panel starts hidden, and image_click decides between expand and collapse by testing
        // for GONE, so this line makes the first About tap expand it.
        layout_about.setVisibility(View.GONE);
        try {
            // getActionBar can return null when the theme has no framework action bar; the
            // resulting exception is swallowed so start-up continues.
            getActionBar().hide();
        } catch (Exception e) {
        }

        flag_quangcao = 0;
        flag_tai_quangcao = 0;
        // The cast only succeeds if the application class declared for the app is Global;
        // otherwise this throws ClassCastException and onCreate fails.
        global = (Global) this.getApplicationContext();
        try {
            // "dictation" becomes the app query value in the request URL. The try only guards
            // starting the task; errors inside the background work are handled in the task itself.
            new DownloadFileJson().execute("dictation");
        } catch (Exception e) {
        }

    }


    /**
     * Its public void (View) signature lets layout onClick attributes call it. Each lesson case
     * sets a menu code and a lesson type on Global: level_1 to level_6 give "5" to "10" with
     * "listening", and lession_1 to lession_4 give "1" to "4" with "dictation"; for example
     * level_3 stores menu "7" and "listening".
     */
    public void image_click(View v) {
        switch (v.getId()) {
            case R.id.btn_about:
                // Toggles the about panel from its current visibility, so repeated taps alternate
                // expand and collapse.
                if (layout_about.getVisibility() == View.GONE) {
                    thuong_dung.expand_view(layout_about);
                } else {
                    thuong_dung.collapse_view(layout_about);
                }
                break;
            case R.id.btn_exit:
                show_back();
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);

                break;


            // listening
            case R.id.level_1:
                // startActivity does not build the new screen synchronously, so the Global values
                // set on the next lines are already stored when Story_Detail starts.
                startActivity(new Intent(this, Story_Detail.class));
                global.setMenu("5");
                global.setLession("listening");
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case R.id.level_2:
                startActivity(new Intent(this, Story_Detail.class));
                global.setMenu("6");
                global.setLession("listening");
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case R.id.level_3:
                startActivity(new Intent(this, Story_Detail.class));
                global.setLession("listening");
                global.setMenu("7");
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case R.id.level_4:
                startActivity(new Intent(this, Story_Detail.class));
                global.setLession("listening");
                global.setMenu("8");
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case R.id.level_5:
                startActivity(new Intent(this, Story_Detail.class));
                global.setLession("listening");
                global.setMenu("9");
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case R.id.level_6:
                startActivity(new Intent(this, Story_Detail.class));
                global.setLession("listening");
                global.setMenu("10");
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            // dictation
            case R.id.lession_1:
                startActivity(new Intent(this, Story_Detail.class));
                global.setMenu("1");
                global.setLession("dictation");
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case R.id.lession_2:
                startActivity(new Intent(this, Story_Detail.class));
                global.setMenu("2");
                global.setLession("dictation");
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case R.id.lession_3:
                startActivity(new Intent(this, Story_Detail.class));
                global.setMenu("3");
                global.setLession("dictation");
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case R.id.lession_4:
                startActivity(new Intent(this, Story_Detail.class));
                global.setMenu("4");
                global.setLession("dictation");
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;

            default:
                break;
        }

    }

    /**
     * Numeric variant of the menu: 1 opens Story_Detail without setting any Global fields, 2 opens
     * HelloJni, 3 asks to exit; any other value does nothing.
     */
    public void button_press(int intSwitch) {
        switch (intSwitch) {
            case 1:
                startActivity(new Intent(this, Story_Detail.class));
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 2:
                startActivity(new Intent(this, HelloJni.class));
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                break;
            case 3:
                show_back();
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the exit confirmation and then still hands the key to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            show_back();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the positive button finishes the activity; the negative listener is empty, so the
     * dialog just closes and the screen stays.
     */
    public void show_back() {
        new AlertDialog.Builder(MainActivity.this)
                .setTitle("Exit Application")
                .setMessage("Do you want to exit ?")
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                exit();
                            }
                        })
                .setNegativeButton(android.R.string.no,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).setIcon(android.R.drawable.ic_dialog_alert).show();

    }

    public void exit() {
        finish();
    }

    /**
     * Fetches the app status off the main thread; doInBackground fills pra and onPostExecute
     * copies its status onto the activity and Global on the UI thread.
     */
    class DownloadFileJson extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // execute must be given at least one argument; with none, params[0] throws inside the
            // background thread.
            String appname_luu_file = params[0];
            String url = "http://www.app-backend.example/json/?app=" + appname_luu_file + "&p=123456";


            // creating service handler class instance

            ServiceHandler sh = new ServiceHandler();

            // making a request to url and getting response

            String jsonStr = sh.makeServiceCall(url, ServiceHandler.GET);
            Log.d("Response: ", "> " + jsonStr);

            // A null response means the request failed; pra is then left untouched and
            // onPostExecute copies whatever status it already held.
            if (jsonStr != null) {
                try {

                    // Expects an object with a "data" object carrying "status_app"; if either key
                    // is missing, getJSONObject or getString throws JSONException, which is
                    // printed and leaves pra unchanged.
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    JSONObject fname = jsonObj.getJSONObject("data");
                    pra.setStatus_app(fname.getString("status_app"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");
            }

            // The result is always null; the data travels through the shared pra object instead.
            return null;

        }

        @Override
        protected void onProgressUpdate(String... progress) {

        }

        @Override
        protected void onPostExecute(String unused) {
            try {
                // onPostExecute runs on the UI thread after doInBackground finishes, so pra is
                // fully written by now; any exception here is swallowed and the previous status
                // stays.
                status_app = pra.getStatus_app();
                global.setStatus_app(pra.getStatus_app());
            } catch (Exception e) {
            }
        }
    }
}
