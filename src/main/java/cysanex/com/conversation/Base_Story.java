/*
 * Shows one story as a scrollable card: a title and a body whose words can be tapped for
 * translation, an audio player backed by a single MediaPlayer, and a button that downloads a
 * matching PDF. The constructor cleans the story markup, wires every listener, and then either
 * finds the audio file already on external storage, downloads it with DownloadFileFromURL, or,
 * when offline, starts a one-second poll that begins the download once a connection appears.
 * flag_play tracks the audio: 0 not ready, 1 file on disk but not loaded, 2 loaded into the
 * player. While audio plays, a runnable on mHandler moves the seek bar every 100 ms. A second loop
 * checks co_audio every second and stops and releases the player once it reads 0.
 */
package cysanex.com.conversation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ZoomControls;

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

import cysanex.com.com.dictation.Utilities;
import cysanex.com.com.thuongdung.Thuong_Dung;
import cysanex.com.toictest.R;

/**
 * Implements the translate listener so that a word tapped in the title or story text reaches the
 * dictionary dialog.
 */
public class Base_Story extends LinearLayout implements TranslateWordListenner {

    /**
     * While true, the connectivity poll thread keeps looping. It is set true only when the view is
     * built offline, and it is cleared by displayData or dung_mp3.
     */
    boolean isRunning = false;
    Thuong_Dung thuong_dung = new Thuong_Dung();
    /**
     * Story text size used by the zoom buttons, which change it by 3 per click. It is not applied
     * until the first click, which sets 22 on zoom in or 16 on zoom out.
     */
    int size = 19;
    /**
     * Handlers bind to the looper of the thread that builds the view, so the background loops post
     * their checks back to that thread through them.
     */
    private Handler check_internet = new Handler(), check_co_audio = new Handler();
    private Handler mHandler = new Handler();
    /**
     * Audio readiness: 0 while downloading or before any file exists, 1 when the file was found on
     * disk at startup, 2 once setDataSource and prepare have succeeded.
     */
    private int flag_play = 0;
    /**
     * Set to true once the file is on disk or a connection was seen. While it is false, the play
     * button only shows the offline dialog.
     */
    private boolean flag_connect = false;
    /**
     * Becomes 1 after the first click on the listen button, so only that first click can load and
     * start the audio. Later clicks just toggle the panel.
     */
    private int flag_click_to_listen = 0;
    /**
     * One player shared by the buttons, the completion listener, the progress runnable and the
     * download task. After dung_mp3 releases it, it cannot be used again.
     */
    private MediaPlayer mp = new MediaPlayer();
    /**
     * Seek step in milliseconds for the next and pre buttons. Both steps are 3000 ms.
     */
    private int seekForwardTime = 3000;
    private int seekBackwardTime = 3000;
    /**
     * Keeps the check_audio loop alive. dung_mp3 clears it, so the stop and release happen at most
     * once and the loop then ends.
     */
    private boolean flag_audio = true;
    /**
     * 1 while the repeat switch is on. The completion listener then reloads the file and plays it
     * again.
     */
    private int lap = 0;
    long currentDuration;
    /**
     * Reads the position and duration, turns them into a value for the 0–100 seek bar through
     * Utilities, and reposts itself every 100 ms until removeCallbacks drops it.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration = mp.getDuration();
            currentDuration = mp.getCurrentPosition();
            int progress = utils.getProgressPercentage(currentDuration, totalDuration);
            songProgressBar.setProgress(progress);
            mHandler.postDelayed(this, 100);
        }

    };
    ZoomControls zoomControls;
    Switch repeate;
    ProgressBar progress_download;
    /**
     * link_audio is the source URL of the audio file, and it is also the input from which the PDF
     * name is derived.
     */
    private String title, story, link_audio;
    /**
     * Public and set to 1 in the constructor. Once it reads 0, the check_audio loop stops and
     * releases the player, and the PDF-done dialog is no longer shown.
     */
    public int co_audio;
    private TextView text_story, text_title;
    Context mContext;
    /**
     * Folders under external storage named after the app: listen for audio, pdfs for PDFs. Each
     * download creates its folder with mkdirs before writing.
     */
    public String base_filename, base_filename_pdf;
    private String filename, filename_pdf;
    /**
     * name_pdf comes from the audio link through the Thuong_Dung helper, and url_pdf is
     * base_url_pdf followed by that name.
     */
    private String name_pdf, url_pdf;
    private String base_url_pdf = "http://files.example/studyenglishvn/pdf/";
    private SeekBar songProgressBar;
    private Utilities utils;
    private Button play, pre, next, btn_pdf;
    private LinearLayout layout_click_to_listent;
    DictionaryDialogGlobe dicDialog;

    /**
     * Returns true whenever any active network info exists. Unlike displayData, it does not also
     * require isConnected.
     */
    public static boolean haveInternet(Context ctx) {
        return ((ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo() != null;
    }

    @Override
    public void translateWord(String word) {
        // Called by the span utility for each tapped word in the title or story.
        dicDialog.translate(word);
    }

    /**
     * Measures the view's natural height, starts it at height 0 and visible, then grows the height
     * linearly. The last frame switches to WRAP_CONTENT so that later content changes resize the
     * view.
     */
    public static void expand_view(final View v) {
        v.measure(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        final int targtetHeight = v.getMeasuredHeight();

        // The height is zeroed before the view becomes visible, so the first frame does not flash
        // at full height.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                // For example, a target of 200 px at interpolated time 0.5 gives 100 px, and at 1
                // the height becomes WRAP_CONTENT.
                v.getLayoutParams().height = interpolatedTime == 1 ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // The duration in milliseconds equals the height in dp. For example, 300 px at density 2
        // gives 150 ms, so taller views take longer to animate.
        a.setDuration((int) (targtetHeight / v.getContext().getResources()
                .getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Shrinks the view from its current measured height toward 0 and sets it to GONE on the final
     * frame. Because a small height is left in its layout params, expand_view resets the height
     * from a fresh measurement.
     */
    public static void collapse_view(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    // For example, an initial height of 200 px at interpolated time 0.25 gives 200
                    // − 50 = 150 px.
                    v.getLayoutParams().height = initialHeight
                            - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration((int) (initialHeight / v.getContext().getResources()
                .getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Shown when play is pressed before the audio is loaded. Its button only dismisses the dialog.
     */
    public void show_downloading() {
        new AlertDialog.Builder(mContext).setTitle("Downloading")
                .setMessage("Please wait...")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * On yes, starts a new PDF download from url_pdf. The task first deletes any file already at
     * filename_pdf, so each confirmation replaces the stored PDF.
     */
    public void show_redownloading() {
        new AlertDialog.Builder(mContext).setTitle("Download pdf file !")
                .setMessage("Do you want to download ?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new DownloadPdfFileFromURL().execute(url_pdf);
                    }
                }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setIcon(R.drawable.pdf).show();
    }

    /**
     * Toggles between pause and start. The button background shows the action that the next tap
     * will perform.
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
     * The first progress update runs after 100 ms, and each run schedules the next one.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Runs on the UI thread from the poll. When a network is active and connected, it starts the
     * audio download and clears isRunning, so the poll loop ends after its current sleep.
     * Otherwise isRunning stays true and the check repeats a second later.
     */
    private void displayData() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            flag_connect = true;

            new DownloadFileFromURL().execute(link_audio);
            isRunning = false;

        } else {
            flag_connect = false;

        }
    }

    /**
     * Posted every second by check_audio. It acts only while co_audio is 0 and flag_audio is still
     * true. It stops updates and releases the player, and clearing flag_audio both prevents a
     * second release and ends the loop.
     */
    private void dung_mp3() {
        if (co_audio == 0 && flag_audio) {
            flag_audio = false;
            isRunning = false;
            mp.stop();
            mHandler.removeCallbacks(mUpdateTimeTask);
            mp.release();
        }
    }

    /**
     * Shown by the play button while flag_connect is false.
     */
    public void show_internet_connect() {
        new AlertDialog.Builder(getContext()).setTitle("Not Connect To Internet !")
                .setMessage("Please connect to Internet to listen...")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Reports the full path that the PDF was saved to.
     */
    public void show_pdf_done() {
        new AlertDialog.Builder(getContext()).setTitle("Pdf downloaded").setMessage("Pdf downloaded :" + filename_pdf)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setIcon(R.drawable.pdf).show();
    }

    /**
     * context must be an Activity because of the cast used for the dictionary dialog. en_nameFile
     * is the audio file name inside the listen folder.
     */
    public Base_Story(Context context, AttributeSet attrs, String title,
                      String link_audio, String story, String en_nameFile, String tv_name) {
        super(context, attrs);

        final View view = LayoutInflater.from(context).inflate(R.layout.base_story, this, true);
        mContext = context;
        // The title and tv_name are joined with three spaces into the displayed title.
        this.title = title + "   " + tv_name;
        this.link_audio = link_audio;
        name_pdf = thuong_dung.get_name_pdf(this.link_audio);
        url_pdf = base_url_pdf + name_pdf;
        this.story = story;
        mp.setScreenOnWhilePlaying(true);
        // Strips markup in a fixed order. The numbered markers *1* to *5* are removed before the
        // final replace turns every remaining * into a blank line. For example, "*1*Hi*there"
        // becomes "Hi\r\n\r\nthere". If the replaces ran in the other order, the markers would
        // leave stray digits between line breaks.
        this.story = this.story.replace("</blockquote>", "");
        this.story = this.story.replace("*1*", "");
        this.story = this.story.replace("*2*", "");
        this.story = this.story.replace("*3*", "");
        this.story = this.story.replace("*4*", "");
        this.story = this.story.replace("*5*", "");
        this.story = this.story.replace("</p>", "");
        this.story = this.story.replace("*", "\r\n\r\n");
        // Trimming removes line breaks that a leading or trailing * produced.
        this.story = this.story.trim();

        text_title = (TextView) view.findViewById(R.id.title);
        text_title.setText(this.title);
        dicDialog = new DictionaryDialogGlobe((Activity) context);
        // Makes each word of the title tappable, and each tap calls translateWord on this view.
        CustomSpanWordUtils.init(text_title, this);

        text_story = (TextView) view.findViewById(R.id.text_show_conver);
        btn_pdf = (Button) view.findViewById(R.id.btn_pdf);
        text_story.setText(this.story);
        CustomSpanWordUtils.init(text_story, this);

        zoomControls = (ZoomControls) findViewById(R.id.zoomControls);
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            public void onClick(View v) {
                // After each size change, the text is set again and the spans are rebuilt. For
                // example, two zoom-in clicks from 19 give 22, then 25.
                text_story.setTextSize(size + 3);
                size = size + 3;
                text_story.setText(Base_Story.this.story);
                CustomSpanWordUtils.init(text_story, Base_Story.this);
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            public void onClick(View v) {
                text_story.setTextSize(size - 3);
                size = size - 3;
                text_story.setText(Base_Story.this.story);
                CustomSpanWordUtils.init(text_story, Base_Story.this);
            }
        });

        repeate = (Switch) view.findViewById(R.id.repeate);

        // Only the switch state is stored here. It takes effect when the next track completion
        // happens.
        repeate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    lap = 1;
                } else {
                    lap = 0;
                }
            }
        });
        // Starting at 1 keeps the stop loop idle and allows the PDF-done dialog to appear.
        co_audio = 1;
        base_filename = Environment.getExternalStorageDirectory() + "/"
                + getResources().getString(R.string.app_name) + "/listen/";
        base_filename_pdf = Environment.getExternalStorageDirectory() + "/"
                + getResources().getString(R.string.app_name) + "/pdfs/";
        filename = Environment.getExternalStorageDirectory() + "/"
                + getResources().getString(R.string.app_name) + "/listen/"
                + en_nameFile;
        filename_pdf = base_filename_pdf + name_pdf;
        // One progress bar with a range of 0–100 is shared by the audio and PDF downloads, and it
        // starts visible at 0.
        progress_download = (ProgressBar) findViewById(R.id.progress_load_audio);
        progress_download.setVisibility(View.VISIBLE);
        progress_download.setProgress(0);
        progress_download.setMax(100);

        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        ad.create();
        ad.setMessage("Please Wait").setTitle("Loading Audio...");

        ad.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int which) {

            }
        });
        songProgressBar = (SeekBar) findViewById(R.id.seekBar1);
        songProgressBar
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    // Seeking applies only when the thumb is released while audio is playing. For
                    // example, progress 40 of a 200000 ms track seeks to 40 × 200000 / 100 = 80000
                    // ms.
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if (mp.isPlaying()) {
                            int totalDuration = mp.getDuration();
                            int progress = songProgressBar.getProgress();
                            int currentPosition = (progress) * totalDuration / 100;
                            mp.seekTo(currentPosition);
                        }
                    }

                    public void onStartTrackingTouch(SeekBar arg0) {

                    }

                    public void onProgressChanged(SeekBar arg0, int arg1,
                                                  boolean arg2) {

                    }
                });
        // With repeat on, the file is reloaded and prepared, and PlayAudio then starts it because
        // the player is not playing. The progress runnable keeps running. With repeat off,
        // progress updates stop and the bar stays where it was.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                if (lap == 1) {
                    try {
                        mp.reset();
                        mp.setDataSource(filename);
                        mp.prepare();
                    } catch (Exception e) {

                    }
                    PlayAudio();
                } else
                    mHandler.removeCallbacks(mUpdateTimeTask);
            }
        });

        utils = new Utilities();
        Button btnShowConver = (Button) findViewById(R.id.btn_show_conver);
        Button btnClickToListen = (Button) findViewById(R.id.btn_click_to_listen);
        play = (Button) findViewById(R.id.btn_play);
        pre = (Button) findViewById(R.id.btn_pre);
        next = (Button) findViewById(R.id.btn_next);
        next.setBackgroundResource(R.drawable.btn_next);
        pre.setBackgroundResource(R.drawable.btn_pre);
        play.setBackgroundResource(R.drawable.btn_play);
        layout_click_to_listent = (LinearLayout) findViewById(R.id.layout_click_to_listen);
        // The story text and the listen panel start hidden and are opened with the expand
        // animation.
        text_story.setVisibility(View.GONE);
        layout_click_to_listent.setVisibility(View.GONE);

        btnShowConver.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                // Toggles based on current visibility, so a tap during an animation reads the
                // state that animation has set so far.
                if (text_story.getVisibility() == View.VISIBLE) {
                    collapse_view(text_story);
                } else {
                    expand_view(text_story);
                }
            }
        });

        next.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Jumps forward 3 s, or wraps to the start when less than 3 s remain. For example,
                // at 58000 ms of 60000, 61000 exceeds the duration, so it seeks to 0.
                int currentPosition = mp.getCurrentPosition();
                if (currentPosition + seekForwardTime <= mp.getDuration()) {
                    mp.seekTo(currentPosition + seekBackwardTime);
                } else {
                    mp.seekTo(0);
                }
            }
        });
        pre.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Jumps back 3 s, or wraps to the end when less than 3 s have played. For example,
                // at 2000 ms, 2000 − 3000 is negative, so it seeks to the duration.
                int currentPosition = mp.getCurrentPosition();
                if (currentPosition - seekBackwardTime >= 0) {
                    mp.seekTo(currentPosition - seekForwardTime);
                } else {
                    mp.seekTo(mp.getDuration());
                }
            }
        });
        // The range 0–100 matches the percentage written by the progress runnable and read back
        // when seeking.
        songProgressBar.setProgress(0);
        songProgressBar.setMax(100);
        // When the file was found on disk (state 1), the first tap loads it and moves to state 2.
        // In state 2, taps toggle playback. In any other state, the still-downloading dialog
        // appears. If prepare throws, the state stays 1 and that dialog is shown.
        play.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (!flag_connect) {
                    show_internet_connect();

                } else {
                    if (flag_play == 1) {
                        try {
                            mp.reset();
                            mp.setDataSource(filename);
                            mp.prepare();
                            flag_play = 2;
                        } catch (IOException e) {

                        }
                    }
                    if (flag_play == 2) {
                        PlayAudio();
                        // Each tap posts the progress runnable again, and pausing does not remove
                        // it.
                        updateProgressBar();
                    } else {
                        show_downloading();
                    }
                }
            }
        });
        // Only the first click can start playback, and only when the file was found on disk at
        // startup. If the audio arrived by download in this session, flag_play is already 2, so
        // even the first click just opens the panel.
        btnClickToListen.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (flag_play == 1 && flag_click_to_listen == 0) {
                    if (flag_play == 1) {
                        try {
                            mp.reset();
                            mp.setDataSource(filename);
                            mp.prepare();
                            flag_play = 2;
                        } catch (IOException e) {

                        }
                    }
                    if (flag_play == 2) {
                        PlayAudio();
                        updateProgressBar();
                    } else if (flag_play == 0) {
                        show_downloading();
                    }
                }
                // Set on every click, so the auto-play branch above can run at most once.
                flag_click_to_listen = 1;
                if (layout_click_to_listent.getVisibility() == View.GONE) {
                    expand_view(layout_click_to_listent);
                } else {
                    collapse_view(layout_click_to_listent);
                }
            }
        });
        // Startup decision: use the stored file, download it now, or wait for a connection.
        File file = new File(filename);
        if (file.exists()) {
            // A stored file is not loaded here. It is prepared on the first tap of play or listen,
            // which is why the state is 1 and not 2.
            flag_play = 1;
            flag_connect = true;
            progress_download.setProgress(100);
        } else {
            if (haveInternet(context)) {
                flag_connect = true;
                // The download result is loaded into the player in onPostExecute, which moves the
                // state to 2.
                new DownloadFileFromURL().execute(this.link_audio);

            } else {
                // isRunning is set before the thread starts so that its loop does not exit
                // immediately.
                isRunning = true;
                kiemtra_internet();
            }
        }
        btn_pdf.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                show_redownloading();

            }
        });
        // Started last, it runs for the life of the view until co_audio reads 0.
        check_audio();
    }

    // Polls the connection every second until the audio download can start.
    private void kiemtra_internet() {
        new Thread(new Runnable() {
            public void run() {
                while (isRunning) {
                    try {
                        Thread.sleep(1000);
                        // The loop thread must not touch views or start the task itself, so each
                        // check is posted to the handler. isRunning is checked again there because
                        // an earlier post may already have started the download.
                        check_internet.post(new Runnable() {
                            public void run() {
                                if (isRunning) displayData();
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();
    }

    // Checks every second whether playback has to be stopped.
    private void check_audio() {
        new Thread(new Runnable() {
            public void run() {
                while (flag_audio) {
                    try {
                        Thread.sleep(1000);
                        // Posted rather than called directly, so the player is stopped on the
                        // handler's thread rather than on this loop thread.
                        check_co_audio.post(new Runnable() {
                            public void run() {
                                dung_mp3();
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }
        }).start();
    }

    /**
     * Downloads the PDF to filename_pdf. doInBackground returns an empty string on success and
     * null after an exception, and onPostExecute uses that result to decide whether to report
     * completion.
     */
    class DownloadPdfFileFromURL extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            String strResponse = new String();
            String url = f_url[0];
            // Any existing file is deleted first, so each download replaces the previous copy.
            File f = new File(filename_pdf);
            if (f.exists()) {
                try {
                    f.delete();
                } catch (Exception e) {
                }
            }
            if (url != null && url != "") {
                try {
                    URL l = new URL(url);
                    System.out.println(l.toString());
                    URLConnection connection = l.openConnection();
                    // Asking for identity encoding keeps the response uncompressed, so the content
                    // length counts the same bytes that are written and the percentage reaches
                    // 100.
                    connection.setRequestProperty("Accept-Encoding", "identity");
                    connection.connect();
                    int lenghtOfFile = connection.getContentLength();
                    InputStream input = new BufferedInputStream(l.openStream(),
                            8192);
                    File f1 = new File(base_filename_pdf);
                    // The pdfs folder is created before the output stream opens the file inside
                    // it.
                    f1.mkdirs();
                    System.out.println(f1.toString());
                    OutputStream output = new FileOutputStream(filename_pdf);
                    System.out.println(filename_pdf);
                    byte data[] = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // Progress is sent as a String to match the task's progress type and is
                        // parsed back on the UI thread. For example, 512000 of 1024000 bytes gives
                        // 50.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    Log.e("Error: ", e.getMessage());
                    // a download that broke off is not kept
                    new File(filename_pdf).delete();
                    // null marks failure for onPostExecute.
                    strResponse = null;
                }
            }
            return strResponse;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Runs on the UI thread, so it can move the shared progress bar.
            progress_download.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String strResponse) {
            // On failure, it returns without a dialog and the bar keeps its last value.
            if (strResponse == null) return;
            progress_download.setProgress(100);
            // The dialog appears only while co_audio is still 1.
            if (co_audio == 1) {
                show_pdf_done();
            }
        }
    }

    /**
     * Same download flow as the PDF task but for the audio file. On success, it loads the file
     * into the player and sets state 2, so the next tap of play starts it at once.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            String strResponse = new String();
            String url = f_url[0];
            // A stale or partial file is removed before the new download is written.
            File f = new File(filename);
            if (f.exists()) {
                try {
                    f.delete();
                } catch (Exception e) {
                }
            }
            if (url != null && url != "") {
                try {
                    URL l = new URL(url);
                    System.out.println(l.toString());
                    URLConnection connection = l.openConnection();
                    connection.setRequestProperty("Accept-Encoding", "identity");
                    connection.connect();
                    int lenghtOfFile = connection.getContentLength();
                    InputStream input = new BufferedInputStream(l.openStream(),
                            8192);
                    // The listen folder is created before writing the audio file.
                    File f1 = new File(base_filename);
                    f1.mkdirs();
                    System.out.println(f1.toString());
                    OutputStream output = new FileOutputStream(filename);
                    System.out.println(filename);
                    byte data[] = new byte[1024];
                    long total = 0;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // For example, 3000000 of 6000000 bytes gives a progress of 50 on the
                        // shared bar.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    Log.e("Error: ", e.getMessage());
                    // a download that broke off is not kept, so the next open downloads it again
                    new File(filename).delete();
                    strResponse = null;
                }
            }
            return strResponse;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            progress_download.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String strResponse) {
            // After a failed download, flag_play stays 0, so play keeps showing the
            // still-downloading dialog.
            if (strResponse == null) return;
            progress_download.setProgress(100);
            try {
                // The file is local, so it is prepared synchronously on the UI thread before
                // playback is allowed.
                mp.reset();
                mp.setDataSource(filename);
                mp.prepare();
                flag_play = 2;
                // The play icon is shown because the file is loaded but not started.
                play.setBackgroundResource(R.drawable.btn_play);
            } catch (Exception e) {
            }

        }
    }
}
