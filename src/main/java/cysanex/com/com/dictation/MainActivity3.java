/*
 * Main menu screen for the listening and dictation lists. On creation it stores the current minute
 * on Global, has Global load its lists, starts a background request for the app status and a
 * promoted app, and requests storage and audio recording permissions. Each menu tap in menu_click
 * puts a title, a lesson type and an item list on Global and then opens Story_Detail3 with an
 * intent that carries no extras, so those Global fields are the only hand-off. Leaving goes
 * through a custom rate-or-exit dialog: rating opens this app's store page, declining finishes the
 * activity.
 */
package cysanex.com.com.dictation;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import cysanex.com.com.adapter.ListViewItems_Adapter;
import cysanex.com.com.param.Param_App;
import cysanex.com.com.param.ServiceHandler;
import cysanex.com.toictest.R;
import cysanex.com.toictest.RateThisApp;

public class MainActivity3 extends AppCompatActivity {

    Global global;
    private Param_App pra = new Param_App();
    String status_app = "1";
    Button btn_more_app;
    /**
     * Package name used by the more-apps button; it starts with a built-in default and is replaced
     * from the server reply in onPostExecute, so taps before the reply arrives use the default.
     */
    String pakage_quang_cao = "studyenglishvn.com.classicaudiobooks";

    private ArrayList<ListViewItems> navDrawerItems;
    private ListViewItems_Adapter adapter;
    private TypedArray navMenuIcons;

    //Quyen ghi file ghi am
    int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's clickable views call menu_click, which is why no click listeners are set
        // here.
        setContentView(R.layout.new_menu_update);

        // Custom criteria: days since install and number of launches

        RateThisApp.init(new RateThisApp.Config(1, 5));

        try {
            // getActionBar can return null under an AppCompat theme; the exception is swallowed so
            // a missing bar does not stop start-up.
            getActionBar().hide();
        } catch (Exception e) {
        }

        global = (Global) this.getApplicationContext();
// luu thoi gian
        Calendar c = Calendar.getInstance();
        int second = c.get(Calendar.SECOND);
        int minute = c.get(Calendar.MINUTE);
        // Only the minute of the hour (0 to 59) is stored; for example 14:37:05 stores 37, and the
        // hour and seconds are dropped.
        global.setMinus(minute);
        global.get_all();
        global.get_all_listening();
        try {
            // The server reply later retitles btn_more_app and changes pakage_quang_cao.
            new DownloadFileJson().execute("listen_english_full_audio");
        } catch (Exception e) {
        }

        // Assigning the button after execute is still in time, because onPostExecute is posted to
        // the main thread and cannot run until onCreate returns.
        btn_more_app = (Button) findViewById(R.id.btn_more_app);
        // get permission for android 6.0+
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            Log.d("quyen", "da cap quyen");
            // Asks for write-storage and record-audio together under request code 1; the user's
            // answer arrives in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        } else {
            Log.d("quyen", "dang request");
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        }


    }

    @Override
    protected void onStart() {

        // onStart runs every time the screen returns to the foreground, not only on first launch,
        // so both RateThisApp calls repeat on each return.
        super.onStart();
        //Monitor launch times and interval from installation
        RateThisApp.onStart(this);
        // Show a dialog if criteria is satisfied
        RateThisApp.showRateDialogIfNeeded(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the rate-or-exit dialog and then still passes the key to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            show_dia_quangcao();

        }

        return super.onKeyDown(keyCode, event);
    }

    public void show_back() {
        new AlertDialog.Builder(MainActivity3.this)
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu resource, so the options menu has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * One handler for every menu view. The checks are separate ifs rather than else-ifs, but a
     * view has a single id, so at most one branch acts per tap. For example, tapping level3 sets
     * the title "By Listening - Level 3", lesson "listening" and the Level 3 list, then opens the
     * list screen.
     */
    public void menu_click(View view) {

        int id = view.getId();

        if (id == R.id.chapter1) {
            global.setTitle_list("By Dictation - Chapter 1");
            global.setLession("dictation");
            // The four chapter entries and Liked Dictation set the lesson to "dictation"; the six
            // level entries and Liked Listening set it to "listening". That value has to agree
            // with the list placed in setArr.
            global.setArr(global.getChapter1());
            start_list();
        }
        if (id == R.id.thick_dictation) {
            global.setTitle_list("Liked Dictation");
            global.setLession("dictation");
            global.setArr(global.get_thich_dictation());
            start_list();
        }

        if (id == R.id.thick_listening) {
            global.setTitle_list("Liked Listening");
            global.setLession("listening");
            global.setArr(global.get_thich_listening());
            start_list();
        }
        if (id == R.id.chapter2) {
            global.setTitle_list("By Dictation - Chapter 2");
            global.setLession("dictation");
            global.setArr(global.getChapter2());
            start_list();
        }
        if (id == R.id.chapter3) {
            global.setTitle_list("By Dictation - Chapter 3");
            global.setLession("dictation");
            global.setArr(global.getChapter3());
            start_list();
        }
        if (id == R.id.chapter4) {
            global.setTitle_list("By Dictation - Chapter 4");
            global.setLession("dictation");
            global.setArr(global.getChapter4());
            start_list();
        }

// listening
        if (id == R.id.level1) {
            global.setTitle_list("By Listening - Level 1");
            global.setLession("listening");
            global.setArr(global.getLevel1());
            start_list();
        }
        if (id == R.id.level2) {
            global.setTitle_list("By Listening - Level 2");
            global.setLession("listening");
            global.setArr(global.getLevel2());
            start_list();
        }
        if (id == R.id.level3) {
            global.setTitle_list("By Listening - Level 3");
            global.setLession("listening");
            global.setArr(global.getLevel3());
            start_list();
        }
        if (id == R.id.level4) {
            global.setTitle_list("By Listening - Level 4");
            global.setLession("listening");
            global.setArr(global.getLevel4());
            start_list();
        }
        if (id == R.id.level5) {
            global.setTitle_list("By Listening - Level 5");
            global.setLession("listening");
            global.setArr(global.getLevel5());
            start_list();
        }

        if (id == R.id.level6) {
            global.setTitle_list("By Listening - Level 6");
            global.setLession("listening");
            global.setArr(global.getLevel6());
            start_list();
        }

        // share, exit, rate, about
        if (id == R.id.btn_share) {

            // Same plain-text share as the dictation home screen, but with this app's own text,
            // shown through a chooser.
            Intent myIntent = new Intent(Intent.ACTION_SEND);
            myIntent.setType("text/plain");
            String shareBody = "Listen Engish Full Audio https://play.google.com/store/apps/details?id=cysanex.com.toictest";
            myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(myIntent, "Share with"));
        }
        if (id == R.id.btn_exit) {
            // The exit button goes through the same rate-or-exit dialog as the back key rather
            // than finishing directly.
            show_dia_quangcao();
        }
        if (id == R.id.btn_about) {
            // The about entry opens HelloJni rather than a panel on this screen.
            startActivity(new Intent(this, cysanex.com.toictest.HelloJni.class));
        }

        if (id == R.id.btn_rate_app) {
            RateThisApp.showRateDialog(this);
        }
        if (id == R.id.btn_more_app) {

            try {
                // Tries the store app's market scheme first; if no installed app handles it,
                // ActivityNotFoundException falls back to the same page over the web.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pakage_quang_cao)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pakage_quang_cao)));
            }
        }


    }

    /**
     * Starts the list screen with no extras; title, lesson type and items must already be on
     * Global, so every caller sets those three first.
     */
    public void start_list() {
        Intent intent = new Intent(this, Story_Detail3.class);
        startActivity(intent);
    }

    // ham nay se day ve mainactivity khi caps quyen
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            // Case 1 matches MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE. Two permissions were
            // requested, so success needs exactly two results, both granted; a single denial or an
            // empty cancelled array goes to the else branch.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                    Log.d("quyen", "da cap quyen");

                } else {

                    Log.d("quyen", "tu choi");
                    // Only informs the user; the permissions are not requested again here.
                    show_dialog_not_allow();
                }
                return;
            }
        }
    }

    /**
     * Custom dialog shown on back and on the exit button. Yes opens the rating page and leaves the
     * activity running; No closes the dialog and finishes. Because it is cancelable, tapping
     * outside or pressing back only dismisses it.
     */
    public void show_dia_quangcao() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog);

        RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingBar);
        // Preset to five stars for display only; what happens next depends on which button is
        // pressed, not on the rating.
        ratingBar.setRating(5);

        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store first and then dismisses, so returning from the store lands back
                // on the menu rather than closing the app.
                show_rate();
                dialog.dismiss();

            }
        });

        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismissing before finish keeps the dialog window from outliving the activity
                // that owns it.
                exit();
            }
        });

        dialog.show();
    }

    public void show_rate() {
        // Uses this app's own package name, so the store opens on this app's page, with the same
        // market-then-web fallback as the more-apps button.
        final String appPackageName = getApplicationContext().getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }

    }

    public void show_dialog_not_allow() {

        // The single button has an empty listener; it only closes the dialog, and no permission
        // request follows.
        new AlertDialog.Builder(MainActivity3.this)
                .setTitle("Permissions denied !")
                .setMessage("You can't download or listen to audios")
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        })
                .setIcon(android.R.drawable.ic_dialog_alert).show();

    }

    // Async task to load the app status and the promoted app from the server
    class DownloadFileJson extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // execute must pass the app key as its first argument; with none, params[0] throws
            // inside the background thread.
            String appname_luu_file = params[0];
            String url = "http://www.app-backend.example/json/?app=" + appname_luu_file + "&p=123456";


            // creating service handler class instance

            ServiceHandler sh = new ServiceHandler();

            // making a request to url and getting response

            String jsonStr = sh.makeServiceCall(url, ServiceHandler.GET);
            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {

                    // Keys are read in order, so a missing later key throws JSONException after
                    // the earlier setters have already run; pra can then hold a new status with an
                    // old promoted app.
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    JSONObject fname = jsonObj.getJSONObject("data");
                    pra.setStatus_app(fname.getString("status_app"));
                    pra.setTitle_app_quang_cao_1(fname.getString("title_app_quang_cao_1"));
                    pra.setLink_app_quang_cao_1(fname.getString("link_app_quang_cao_1"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");
            }

            return null;

        }

        @Override
        protected void onProgressUpdate(String... progress) {

        }

        @Override
        protected void onPostExecute(String unused) {
            try {
                // Runs on the UI thread after doInBackground. If any step throws, the catch
                // swallows it and the assignments made before that step stay.
                status_app = pra.getStatus_app();
                global.setStatus_app(pra.getStatus_app());
                // Strips the store web prefix to leave only the package name; for example a link
                // ending in id=a.b.c leaves a.b.c, which menu_click then uses for the more-apps
                // page.
                pakage_quang_cao = pra.getLink_app_quang_cao_1().replace("https://play.google.com/store/apps/details?id=", "");
                btn_more_app.setText(pra.getTitle_app_quang_cao_1());
            } catch (Exception e) {
            }
        }
    }

}
