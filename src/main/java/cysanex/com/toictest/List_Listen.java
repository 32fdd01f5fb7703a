package cysanex.com.toictest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdView;
import com.welvotor.dictionarylibrary.CustomSpanWordUtils;
import com.welvotor.dictionarylibrary.DictionaryDialogGlobe;
import com.welvotor.dictionarylibrary.TranslateWordListenner;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import cysanex.com.com.dictation.Global;
import cysanex.com.com.dictation.Question;
import cysanex.com.com.dictation.Question_Obj;
import cysanex.com.com.dictation.Utilities;

/**
 * Acts as its own listener for player completion, word taps in the conversation text, seek bar
 * drags and both ad types, so all of these callbacks run on this activity instance.
 */
public class List_Listen extends Activity implements
        MediaPlayer.OnCompletionListener,TranslateWordListenner, SeekBar.OnSeekBarChangeListener,
        InterstitialAdListener, NativeAdsManager.Listener {
    /**
     * These are static, so their values are shared by every instance of this screen;
     * flag_tai_quangcao becomes 1 once an interstitial ad has loaded.
     */
    private static int flag_quangcao = 0, flag_tai_quangcao = 0;
    private Button reloadButton;
    private ProgressDialog pDialog;
    public static final int progress_bar_type = 0;
    ProgressBar progress_download;
    /**
     * filename is the stored audio file for this exercise, and base_filename is its folder, which
     * is created before a download writes to it.
     */
    private String filename, base_filename;
    String id_artical, link_audio;
    Global global;
    private Button play;
    private Button next;
    private Button pre;
    DictionaryDialogGlobe dicDialog;
    private NativeAdsManager manager;
    private NativeAd nativeAd;
    private NativeAdScrollView scrollView;

    private LayoutInflater inflater;
    private AlertDialog download_dialog;
    private InterstitialAd interstitialAd;
    /**
     * A single player serves the whole screen; it is reset before each prepare and released in
     * onDestroy.
     */
    private MediaPlayer mp = new MediaPlayer();
    private Handler mHandler = new Handler();
    private Handler check_internet = new Handler();
    private Handler check_hien_quangcao = new Handler();
    private SeekBar songProgressBar;
    private AdView adView;
    private Utilities utils;
    /**
     * Both skip steps are 3000 ms, so the next and previous buttons move 3 seconds.
     */
    private int seekForwardTime = 3000;
    private int seekBackwardTime = 3000;
    /**
     * Audio state: 0 = not downloaded yet, 1 = file on disk but player not prepared, 2 = prepared
     * and ready to toggle.
     */
    private int flag_play = 0;
    /**
     * Gates the play button: it is true when the file already exists or when a network was found
     * for the download; otherwise play only shows the no-internet dialog.
     */
    private boolean flag_connect = false;
    public String id_get;
    private String traloi;
    /**
     * Becomes 1 after the first press of the click-to-listen button, so only that first press can
     * start the audio.
     */
    private int flag_click_to_listen = 0;
    private int co_file = 0;
    /**
     * Keeps the connectivity polling thread looping; displayData clears it once a download starts,
     * and onDestroy clears it when the screen closes.
     */
    boolean isRunning = false;
    /**
     * Holds the combined answer letters from the previous check, so a second check with unchanged
     * answers collapses the result instead of expanding it again.
     */
    String tmp_answer;

    /**
     * Updates the seek bar from the player position every 100 ms
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            // Re-posts itself every 100 ms until onCompletion, a seek-bar touch or onDestroy
            // removes it; progress is on the 0–100 scale that setMax(100) gives the seek bar.
            long totalDuration = mp.getDuration();
            long currentDuration = mp.getCurrentPosition();
            int progress = utils.getProgressPercentage(currentDuration, totalDuration);
            songProgressBar.setProgress(progress);
            mHandler.postDelayed(this, 100);
        }
    };

    /**
     * This activity is passed to CustomSpanWordUtils.init as the listener for the conversation
     * text, so a word that arrives here goes to the dictionary dialog for translation.
     */
    @Override
    public void translateWord(String word) {
        dicDialog.translate(word);
    }

    /**
     * Builds the whole screen in one pass: it reads the exercise, starts or schedules the audio
     * download, parses the questions into views and wires every button, so the listeners below
     * capture the views and the question list created here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_listen);

        dicDialog = new DictionaryDialogGlobe(this);
        final ViewGroup view_quetion = (ViewGroup) findViewById(R.id.question_layout);
        final LinearLayout admod = (LinearLayout) findViewById(R.id.admodLayout);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog alertDialog = builder.create();
        // Keeps the screen awake while audio plays, so a long listening passage is not cut off by
        // the display timeout.
        mp.setScreenOnWhilePlaying(true);
        try {
            // The exception is swallowed so that a window without an action bar does not stop the
            // screen from loading.
            getActionBar().hide();
        } catch (Exception ex) {

        }
        global = (Global) getApplicationContext();
        // Requests up to 5 native ads for the horizontal scroller; onAdsLoaded adds them once they
        // arrive.
        manager = new NativeAdsManager(this, getResources().getString(R.string.native_face), 5);
        manager.setListener(this);
        manager.loadAds(NativeAdBase.MediaCacheFlag.ALL);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadInterstitialAd();
        builder.setMessage("Please Wait").setTitle("Loading Audio...");
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });
        // The question block starts hidden and is shown or hidden with btn_question.
        view_quetion.setVisibility(View.GONE);
        Intent i = getIntent();
        id_get = i
                .getStringExtra("com.example.toictest.ID_ARTICAL");
        // The id travels as a string extra; a missing or non-numeric value makes parseInt throw
        // before any database work is done.
        Integer id = Integer.parseInt(id_get);
        // Select information for id
        DatabaseHandler_Listen_English_Mahoa db = new DatabaseHandler_Listen_English_Mahoa(
                this);
        try {
            // The database must be created or copied before it is opened; a failure here ends the
            // activity with an Error, since nothing below can work without the record.
            db.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            db.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        Listen_English list_listen = db.get_listen_basic(id);
        db.close();

        link_audio = list_listen.getLink_audio();

        try {
            link_audio = link_audio.replace("Audio", "Audioxxx");
        } catch (Exception e1) {
        }
        this.traloi = list_listen.getTraloi();
        // Each exercise is stored under external storage/<app name>/listen/<id>, so the existence
        // check below decides between playing straight away and downloading.
        filename = Environment.getExternalStorageDirectory() + "/"
                + getResources().getString(R.string.app_name) + "/listen/"
                + id_get;
        base_filename = Environment.getExternalStorageDirectory() + "/"
                + getResources().getString(R.string.app_name) + "/listen/";

        try {
            link_audio = link_audio.trim();
            filename = filename.trim();
            base_filename = base_filename.trim();
        } catch (Exception ex) {

        }

        progress_download = (ProgressBar) findViewById(R.id.progress_load_audio);
        progress_download.setProgress(0);
        progress_download.setMax(100);

        File check_file = new File(filename);
        // A file already on disk enables playback directly (flag_play = 1) and fills the download
        // bar, with no network needed.
        if (check_file.exists()) {
            flag_play = 1;
            flag_connect = true;
            progress_download.setProgress(100);
        } else {
            if (haveInternet(List_Listen.this)) {
                flag_connect = true;
                new DownloadFileFromURL().execute(link_audio);
            } else {
                // With no network, isRunning must be set before kiemtra_internet starts, because
                // the polling loop exits as soon as it reads false.
                isRunning = true;
                show_internet_connect();
                kiemtra_internet();
            }
        }

        songProgressBar = (SeekBar) findViewById(R.id.seekBar1);
        // Seek bar callbacks and completion callbacks both come back to this activity; they are
        // what stop and restart the progress updater.
        songProgressBar.setOnSeekBarChangeListener(List_Listen.this); // Important
        mp.setOnCompletionListener(this); // Important

        utils = new Utilities();

        // Declare variable
        LinearLayout linearlayout_cauhoi_question = (LinearLayout) findViewById(R.id.view_question_layout);
        Button btn_question = (Button) findViewById(R.id.btn_show_hide_quetion);
        Button btn_check_answer = (Button) findViewById(R.id.btn_check_answer);
        Button btn_show_conver = (Button) findViewById(R.id.btn_show_conver);
        Button btn_view_anser = (Button) findViewById(R.id.btn_view_anser);
        Button btn_click_to_listen = (Button) findViewById(R.id.btn_click_to_listen);


        // Declare button
        play = (Button) findViewById(R.id.btn_play);
        pre = (Button) findViewById(R.id.btn_pre);
        next = (Button) findViewById(R.id.btn_next);

        next.setBackgroundResource(R.drawable.btn_next);
        pre.setBackgroundResource(R.drawable.btn_pre);
        play.setBackgroundResource(R.drawable.btn_play);

        // Declare textview
        final TextView tv_check_answer = (TextView) findViewById(R.id.text_check_answer);
        final TextView tv_show_conver = (TextView) findViewById(R.id.text_show_conver);
        final TextView tv_view_anser = (TextView) findViewById(R.id.text_view_anser);
        final LinearLayout layout_click_to_listent = (LinearLayout) findViewById(R.id.layout_click_to_listen);

        // Add value for textview
        String text_cau_hoi_1 = new String();
        String text_cau_hoi_2 = new String();
        text_cau_hoi_1 = list_listen.getConversation();
        text_cau_hoi_2 = list_listen.getTraloi();
        // Each '*' in the conversation becomes a blank line, and each '*' in the answer key
        // becomes a line break, so every part is shown on its own line.
        text_cau_hoi_1 = text_cau_hoi_1.replace("*", "\r\n\r\n");
        text_cau_hoi_2 = text_cau_hoi_2.replace("*", "\r\n");
        tv_show_conver.setText(text_cau_hoi_1.trim());
        tv_view_anser.setText(text_cau_hoi_2);

        // Makes words in the conversation text tappable; taps come back through translateWord.
        CustomSpanWordUtils.init(tv_show_conver, this);

        // Hide textview
        tv_check_answer.setVisibility(View.GONE);
        tv_show_conver.setVisibility(View.GONE);
        tv_view_anser.setVisibility(View.GONE);
        layout_click_to_listent.setVisibility(View.GONE);

        // Load question
        int j = 0;
        String question;
        Question_Obj q;
        q = new Question_Obj();
        question = new String();
        question = list_listen.getCauhoi();
        String de = "*";
        String dich = "/";
        question = question.replace(de, dich);
        // After '*' is turned into '/', the question string must hold at least 20 '/'-separated
        // parts: each question takes 5 consecutive parts, a title followed by four options. For
        // example, parts 0–4 form question 1 and parts 5–9 form question 2; fewer parts throw
        // ArrayIndexOutOfBounds here.
        String[] mang_cau_hoi = question.split("/");
        int count = mang_cau_hoi.length;
        ArrayList<Question> mang_cauhoi_truyen = new ArrayList<Question>();
        // Exactly four questions are built, and j advances by 5 each time, so the loop reads parts
        // 0 to 19.
        for (int number = 0; number < 4; number++) {

            q.setTieude(mang_cau_hoi[j].trim());
            q.setNum1(mang_cau_hoi[j + 1]);

            q.setNum2(mang_cau_hoi[j + 2]);

            q.setNum3(mang_cau_hoi[j + 3]);

            q.setNum4(mang_cau_hoi[j + 4]);

            Question question1 = new Question(List_Listen.this, null, q);
            view_quetion.addView(question1);
            mang_cauhoi_truyen.add(question1);
            question1.setVisibility(View.VISIBLE);
            // The views get ids 1000–1003 in question order, and mang_cauhoi_truyen keeps that
            // same order for scoring.
            question1.setId(1000 + number);
            j = j + 5;

        }
        // Set Event Click
        next.setOnClickListener(new View.OnClickListener() {
            // Skips ahead 3 s when that stays within the duration, and otherwise wraps back to the
            // start.
            public void onClick(View view) {
                // get current position in milliseconds
                int currentPosition = mp.getCurrentPosition();
                // check if seeking forward stays within the duration
                if (currentPosition + seekForwardTime <= mp.getDuration()) {
                    // forward song
                    mp.seekTo(currentPosition + seekBackwardTime);
                } else {
                    // back to starting position
                    mp.seekTo(0);
                }
            }
        });
        pre.setOnClickListener(new View.OnClickListener() {
            // Skips back 3 s when that does not go below zero, and otherwise jumps to the end of
            // the audio.
            public void onClick(View view) {
                // get current position in milliseconds
                int currentPosition = mp.getCurrentPosition();
                // check if seekBackward time is greater than 0 sec
                if (currentPosition - seekBackwardTime >= 0) {
                    // backward song
                    mp.seekTo(currentPosition - seekForwardTime);
                } else {
                    // jump to the end
                    mp.seekTo(mp.getDuration());
                }
            }
        });
        songProgressBar.setProgress(0);
        songProgressBar.setMax(100);
        // The first press after the file is ready prepares the player and moves flag_play from 1
        // to 2; each press after that only toggles play and pause. If the download has not
        // finished, the user sees the downloading dialog instead.
        play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (flag_connect) {
                    if (flag_play == 1) {
                        try {
                            mp.reset();
                            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mp.setDataSource(filename);
                            mp.prepare();
                            flag_play = 2;
                        } catch (IOException e) {
                            Log.v(getString(R.string.app_name), e.getMessage());
                        }
                    }
                    if (flag_play == 2) {
                        PlayAudio();
                        updateProgressBar();
                    } else {
                        show_downloading();
                    }
                } else {
                    show_internet_connect();
                }

            }
        });

        // Them click_to_lisent:
        btn_click_to_listen.setOnClickListener(new View.OnClickListener() {
            // Starts the audio only on the first press and only when the file is ready but not yet
            // prepared; if play already prepared it (flag_play 2), this button just shows or hides
            // its panel. Unlike the play button, it prepares the player without setting a stream
            // type.
            public void onClick(View view) {
                if (flag_play == 1 && flag_click_to_listen == 0) {
                    if (flag_play == 1) {
                        try {
                            mp.reset();

                            mp.setDataSource(filename);

                            mp.prepare();
                            flag_play = 2;
                        } catch (IOException e) {
                            Log.v(getString(R.string.app_name), e.getMessage());
                        }
                    }
                    if (flag_play == 2) {
                        PlayAudio();
                        updateProgressBar();
                    } else if (flag_play == 0) {
                        show_downloading();
                    }
                }
                flag_click_to_listen = 1;
                if (layout_click_to_listent.getVisibility() == View.VISIBLE) {
                    collapse_view(layout_click_to_listent);
                } else {
                    expand_view(layout_click_to_listent);
                }
            }
        });
        // Click hide and show question
        btn_question.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Each toggle button in this screen follows the same pattern: it collapses a
                // visible view and expands a hidden one with the height animations below.
                if (view_quetion.getVisibility() == View.VISIBLE) {
                    collapse_view(view_quetion);
                } else {
                    expand_view(view_quetion);
                }

            }
        });
        // Check the answers and show the score
        btn_check_answer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                String dich = "*";
                String ban_dau = "/";
                // The answer key is re-split on every check; the first four '/'-separated entries
                // are the four answers, one per question.
                traloi = traloi.replace(dich, ban_dau);

                String[] mang_traloi = traloi.split("/");
                ArrayList<String> luu_traloi = new ArrayList<String>();
                ArrayList<String> luu_traloi_1 = new ArrayList<String>();
                int diem = 0;
                String a1, b1, c1, d1;
                a1 = mang_cauhoi_truyen.get(0).getAnswer();
                b1 = mang_cauhoi_truyen.get(1).getAnswer();
                c1 = mang_cauhoi_truyen.get(2).getAnswer();
                d1 = mang_cauhoi_truyen.get(3).getAnswer();

                // getAnswer_text gives the chosen option's text for scoring, while getAnswer gives
                // the letters that are displayed.
                for (int k = 1; k < 5; k++) {
                    String mang_cau_hoi_1 = mang_cauhoi_truyen.get(k - 1)
                            .getAnswer_text();
                    luu_traloi.add(mang_cau_hoi_1);
                }
                // Qua trinh xu ly
                // Chuyen thanh list
                for (int j = 0; j < 4; j++) {
                    // Takes the text after the first '.' of each key entry: "1. Blue" becomes "1/
                    // Blue", splits into ["1", " Blue"], and part 1 trimmed is "Blue". An entry
                    // without a '.' has no part 1 and throws.
                    mang_traloi[j] = mang_traloi[j].replace(".", "/");
                    String[] mang_traloi_1 = mang_traloi[j].split("/");
                    mang_traloi_1[1] = mang_traloi_1[1].trim();
                    luu_traloi_1.add(mang_traloi_1[1]);

                }
                // Adds one point for each question whose chosen option text exactly matches the
                // key text, so the score runs from 0 to 4.
                for (int i = 0; i < 4; i++) {
                    String tr = luu_traloi_1.get(i);
                    String lua_chon = luu_traloi.get(i);
                    if (tr.equals(lua_chon)) {
                        diem = diem + 1;
                    }
                }
                String view_str = a1 + b1 + c1 + d1;
                String text_view = "Your Answer :\n" + view_str
                        + "*******\nYour Scrore: " + diem + "/4.";
                tv_check_answer.setText(text_view);
                boolean kiem_tra_view = false;
                if (tv_check_answer.getVisibility() == View.VISIBLE) {
                    kiem_tra_view = true;
                } else {
                    kiem_tra_view = false;
                }
                // The result panel collapses only when it is already showing and the answers have
                // not changed since the last check; a changed answer expands it again with the new
                // text.
                if (view_str.equals(tmp_answer) & kiem_tra_view) {
                    collapse_view(tv_check_answer);
                } else {
                    expand_view(tv_check_answer);
                }
                tmp_answer=a1 + b1 + c1 + d1;
            }
        });
        // show conver text
        btn_show_conver.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (tv_show_conver.getVisibility() == View.VISIBLE) {
                    collapse_view(tv_show_conver);
                } else {
                    expand_view(tv_show_conver);
                }
            }
        });
        // Show anser text
        btn_view_anser.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (tv_view_anser.getVisibility() == View.VISIBLE) {
                    collapse_view(tv_view_anser);
                } else {
                    expand_view(tv_view_anser);
                }
            }
        });
        loadInterstitialAd();
    }


    /**
     * Polls once a second on a background thread but hands each check to the main thread through
     * check_internet, because displayData starts an AsyncTask and touches fields the UI also
     * reads.
     */
    private void kiemtra_internet() {

        new Thread(new Runnable() {

            @Override
            public void run(
            ) {
                while (isRunning) {
                    try {
                        Thread.sleep(1000);
                        // Several posts can be queued before isRunning turns false; the check
                        // inside the posted runnable keeps queued ones from starting a second
                        // download.
                        check_internet.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isRunning) displayData();
                            }
                        });
                    } catch (Exception ex) {
                    }
                }
            }
        }).start();
    }

    /**
     * On a live connection it enables play, starts the download and ends the polling; otherwise it
     * keeps play gated behind the no-internet dialog.
     */
    private void displayData() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null
                && activeNetwork.isConnected();
        if (isConnected) {
            flag_connect = true;
            new DownloadFileFromURL().execute(link_audio);
            isRunning = false;
        } else {
            flag_connect = false;
        }
    }

    /**
     * Reports whether the active network is both present and connected; a null NetworkInfo counts
     * as offline.
     */
    public static boolean haveInternet(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Toggles the prepared player and swaps the button image so it shows the action the next press
     * will take.
     */
    public void PlayAudio() {
        if (mp.isPlaying()) {
            mp.pause();
            play.setBackgroundResource(R.drawable.btn_play);
        } else {
            mp.start();
            play.setBackgroundResource(R.drawable.btn_pause);
        }
    }

    /**
     * Update timer on seekbar
     */
    public void updateProgressBar() {
        // Starts the self-repeating seek-bar updater after 100 ms; callers remove any earlier
        // posting first when they need to avoid running two chains at once.
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Showing Dialog
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Builds the horizontal progress dialog for id 0 (progress_bar_type) on a 0–100 scale; any
        // other id gets no dialog.
        switch (id) {
            case progress_bar_type: // we set this to 0
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Downloading file. Please wait...");
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(true);
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }

    /**
     * Background thread
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Downloads the audio into filename off the main thread, reports percent progress to
         * progress_download, and on success sets flag_play to 1 so the play button can prepare the
         * player.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Returns a non-null string when the file exists or the download completes, and null when
         * the download fails; onPostExecute uses this to decide whether to enable playback.
         */
        @Override
        protected String doInBackground(String... url_download) {
            int count;
            String kq = new String();

            String url = url_download[0];
            File file = new File(filename);
            // If the file appeared since the activity checked, it is marked ready without any
            // network access.
            if (file.exists()) {
                publishProgress("100");
                flag_play = 1;
            } else {
                if (url != null && !url.equals("")) {
                    try {
                        URL url_down = new URL(url);
                        System.out.println(url_down.toString());
                        URLConnection conection = url_down.openConnection();
                        // Asking for identity encoding makes the reported content length match the
                        // bytes that are read, which the percent calculation needs.
                        conection.setRequestProperty("Accept-Encoding",
                                "identity");
                        conection.connect();
                        int lenghtOfFile = conection.getContentLength();
                        InputStream input = new BufferedInputStream(
                                url_down.openStream(), 8192);
                        File path = new File(base_filename);
                        path.mkdirs();
                        System.out.println(path.toString());
                        OutputStream output = new FileOutputStream(filename);
                        System.out.println(filename);
                        byte data[] = new byte[1024];

                        long total = 0;

                        // Progress is bytes so far × 100 / content length, so with a
                        // 2,000,000-byte file and 500,000 bytes read it reports 25.
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // publishing the progress....
                            publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                            // writing data to file
                            output.write(data, 0, count);
                        }

                        // flushing output
                        output.flush();


                        // closing streams
                        output.close();
                        input.close();


                    } catch (Exception e) {
                        // Removes the partial file, because otherwise the next open of this
                        // exercise would find the file and treat it as complete.
                        Log.e("Error: ", e.getMessage());
                        // a download that broke off is not kept, so the next open downloads it again
                        new File(filename).delete();
                        kq = null;
                    }
                }
            }

            return kq;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage

            progress_download.setProgress(Integer.parseInt(progress[0]));

        }

        /**
         * Closes the downloading dialog if show_downloading opened one; the exception is swallowed
         * because download_dialog is null when no dialog was shown.
         */
        @Override
        protected void onPostExecute(String file_url) {
            try {
                download_dialog.dismiss();
            } catch (Exception ex) {

            }
            // A failed download leaves flag_play unchanged, so play keeps showing the downloading
            // dialog.
            if (file_url == null) return;
            progress_download.setProgress(100);
            flag_play = 1;

        }

    }

    /**
     * Stops the seek-bar updater at the end of playback so it no longer posts itself every 100 ms.
     */
    @Override
    public void onCompletion(MediaPlayer arg0) {
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    /**
     * Stopping the polling loop and the updater before releasing the player keeps either of them
     * from touching the player after it is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the MediaPlayer and stop the progress updates and the wait for the network
        isRunning = false;
        mHandler.removeCallbacks(mUpdateTimeTask);
        mp.release();

    }

    /**
     * When you touch seek bar
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // remove message Handler from updating progress bar
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    /**
     * When you Stop of seek bar
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The user's seek bar position, read on the 0–100 scale, is turned back into milliseconds
        // against the duration, and the updater restarts from there.
        mHandler.removeCallbacks(mUpdateTimeTask);
        int totalDuration = mp.getDuration();
        int currentPosition = utils.progressToTimer(seekBar.getProgress(),
                totalDuration);
        // forward or backward to certain seconds
        mp.seekTo(currentPosition);
        // update timer progress again
        updateProgressBar();
    }

    /**
     * Left empty so that dragging does not seek continuously; the seek happens once, when the
     * touch ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromTouch) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops the updater, cleans up any unfinished file, shows the interstitial if it is
        // ready, and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                mHandler.removeCallbacks(mUpdateTimeTask);
                mHandler.sendEmptyMessageDelayed(0, 0);
                // flag_play 0 means the download never finished, so whatever file exists is
                // partial and is removed to force a fresh download next time.
                if (flag_play == 0) {
                    File f = new File(filename);
                    f.delete();
                }

            } catch (Exception ex) {

            }
            try {
                // Showing an interstitial that is not loaded can fail; that failure is ignored so
                // Back still closes the screen.
                interstitialAd.show();
            } catch (Exception ex) {
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * check show downloading
     */
    public void show_downloading() {
        // Kept in download_dialog so that onPostExecute can dismiss it when the download ends.
        download_dialog = new AlertDialog.Builder(List_Listen.this)
                .setTitle("Downloading").setMessage("Please wait...")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();

    }

    /**
     * Show Check Internet Connection
     */

    public void show_internet_connect() {
        // Only informs the user; the retry is done by the polling thread or by reopening the
        // screen.
        new AlertDialog.Builder(List_Listen.this)
                .setTitle("Not Connect To Internet !")
                .setMessage("Please connect to Internet to listen...")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();

    }

    /**
     * Grows the view from height 0 to its measured height, then sets it to WRAP_CONTENT so that
     * later text changes can resize it.
     */
    public static void expand_view(final View view) {

        view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targtetHeight = view.getMeasuredHeight();
        final int distanceToAnimate = targtetHeight;
        // The height is set to 0 before the view is made visible, so the view does not flash at
        // full size before the animation starts.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                // Height grows linearly with the interpolated time, for example 40% of a 300 px
                // target gives 120 px, and the final frame switches to WRAP_CONTENT.
                view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targtetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Duration is the height in pixels divided by the display density, which is one
        // millisecond per dp; a 300 px view at density 2.0 animates for 150 ms.
        a.setDuration((int) (distanceToAnimate / view.getContext()
                .getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    /**
     * Shrinks the view from its current measured height to zero and hides it on the last frame; it
     * relies on the view having been measured, as any view on screen has been.
     */
    public static void collapse_view(final View view) {
        final int initialHeight = view.getMeasuredHeight();
        final int distanceToAnimate = initialHeight;
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                // The last frame sets GONE instead of height 0, so the view also leaves the
                // layout; the next expand_view resets the height to 0 before showing it.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight
                            - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration((int) (distanceToAnimate / view.getContext()
                .getResources().getDisplayMetrics().density));
        view.startAnimation(a);
    }

    /**
     * Each call creates a new interstitial and replaces the field, so Back shows the instance
     * created most recently; its load result arrives in onAdLoaded or onError.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.full_face));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Records that an interstitial is ready, in the static flag shared with other instances of
        // this screen.
        flag_tai_quangcao = 1;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdsLoaded() {

        // Removes any earlier scroller before adding the new one, so repeated loads do not stack
        // several ad rows in the container.
        if (scrollView != null) {
            ((LinearLayout) findViewById(R.id.hscrollContainer)).removeView(scrollView);
        }

        scrollView = new NativeAdScrollView(this, manager, NativeAdView.Type.HEIGHT_400);
        ((LinearLayout) findViewById(R.id.hscrollContainer)).addView(scrollView);

    }

    @Override
    public void onAdError(AdError adError) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }


}
