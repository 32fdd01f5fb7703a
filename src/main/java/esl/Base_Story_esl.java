/*
 * Shows a lesson title and story text that can be expanded, zoomed and tapped word by word for
 * translation, alongside a player for the story's audio recording. The constructor cleans the
 * story markup and wires every control. It then does one of three things: marks a cached audio
 * file as playable, starts a background download, or polls once a second until a network appears
 * and then downloads. Playback readiness is shared through flag_play (0 nothing on disk, 1 file on
 * disk, 2 player prepared) and flag_connect, which the play and listen buttons check before
 * calling PlayAudio and updateProgressBar. A background poll stops and releases the player once
 * co_audio is set to 0.
 */
package esl;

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
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cysanex.com.toictest.R;

/**
 * Implements TranslateWordListenner so that CustomSpanWordUtils can report the word tapped in the
 * title or story back to this view.
 */
public class Base_Story_esl extends LinearLayout implements TranslateWordListenner {

    Context mContext;
    private String story;
    DictionaryDialogGlobe dicDialog;
    private String title;
    private TextView text_title;
    private TextView text_story;
    ZoomControls zoomControls;
    /**
     * Current story text size. Each zoom click moves it by 3, so 19 becomes 22, then 25 on zoom
     * in, or 16 on zoom out.
     */
    int size = 19;
    Switch repeate;
    /**
     * Starts at 1. When outside code sets it to 0, the check_audio poll calls dung_mp3 within
     * about a second, which stops and releases the player.
     */
    public int co_audio;
    /**
     * Directory that holds downloaded audio. The download creates it with mkdirs before writing.
     */
    public String base_filename;
    /**
     * Full path of the cached audio file. It is both the download target and the player's data
     * source.
     */
    private String filename;

    ProgressBar progress_download;
    private String link_audio;
    private LinearLayout layout_click_to_listent;

    private Button play;
    private Button pre;
    private Button next;

    private SeekBar songProgressBar;
    private Utilities utils;
    /**
     * 1 while the repeat switch is on. The completion listener then restarts the track instead of
     * stopping progress updates.
     */
    private int lap = 0;

    /**
     * The context is cast to Activity for the dictionary dialog, so this view must be built with
     * an Activity context. The lession and title arguments are joined with three spaces to form
     * the heading.
     */
    public Base_Story_esl(Context context, AttributeSet attrs, String lession, String link_audio, String story_text, String file_name, String title) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.base_story_esl, this, true);
        mContext = context;
        this.title = lession + "   " + title;
        this.link_audio = link_audio;
        this.story = story_text;
        dicDialog = new DictionaryDialogGlobe((Activity) context);
        // Numbered markers are removed before bare asterisks are turned into blank lines.
        // Otherwise their asterisks would become line breaks and leave stray digits, so "A*1*B*C"
        // becomes "AB\r\n\r\nC".
        this.story = this.story.replace("</blockquote>", "");
        this.story = this.story.replace("*1*", "");
        this.story = this.story.replace("*2*", "");
        this.story = this.story.replace("*3*", "");
        this.story = this.story.replace("*4*", "");
        this.story = this.story.replace("*5*", "");
        this.story = this.story.replace("*", "\r\n\r\n");


        this.story = this.story.trim();
        text_title = (TextView) rootView.findViewById(R.id.title);
        text_title.setText(this.title);
        text_story = (TextView) rootView.findViewById(R.id.text_show_conver);
        // The cleaned story is parsed as HTML, so any remaining tags style the text rather than
        // showing literally.
        text_story.setText(Html.fromHtml("" + this.story));

        zoomControls = (ZoomControls) findViewById(R.id.zoomControls);
        zoomControls.setOnZoomInClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Setting fresh text replaces the earlier spanned text, so
                // CustomSpanWordUtils.init is run again to keep words tappable at the new size.
                text_story.setTextSize(size + 3);
                size = size + 3;
                text_story.setText(Html.fromHtml("" + story));
                CustomSpanWordUtils.init(text_story, Base_Story_esl.this);

            }

        });
        zoomControls.setOnZoomOutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Same as zoom in but shrinks by 3, again re-applying the word spans to the reset
                // text.
                text_story.setTextSize(size - 3);
                size = size - 3;
                text_story.setText(Html.fromHtml("" + story));
                CustomSpanWordUtils.init(text_story, Base_Story_esl.this);

            }
        });
        text_story.setTextIsSelectable(true);
        repeate = (Switch) rootView.findViewById(R.id.repeate);
        repeate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lap = 1;

                } else lap = 0;
            }
        });
        co_audio = 1;
        // Audio lives under external storage, in a folder named from the app_name string resource,
        // then "/listen/".
        base_filename = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/listen/";
        filename = Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name) + "/listen/" + file_name;
        // Range 0 to 100 matches the percentage strings that the download publishes.
        progress_download = (ProgressBar) findViewById(R.id.progress_load_audio);
        progress_download.setVisibility(View.VISIBLE);
        progress_download.setProgress(0);
        progress_download.setMax(100);
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mContext);
        alertBuilder.create();
        alertBuilder.setMessage("Please Wait").setTitle("Loading Audio...");
        alertBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });

        songProgressBar = (SeekBar) findViewById(R.id.seekBar1);
        songProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

            }
        });
        // With repeat on, the finished player is reset and prepared again from the cached file.
        // PlayAudio then starts it, because a completed player is not playing. Errors from prepare
        // are swallowed, and PlayAudio is still called.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (lap == 1) {
                    try {

                        mp.reset();
                        mp.setDataSource(filename);
                        mp.prepare();
                    } catch (Exception e) {
                    }
                    PlayAudio();
                } else {
                    mHandler.removeCallbacks(mUpdateTimeTask);
                }
            }
        });


        utils = new Utilities();
        Button show_convlial = (Button) findViewById(R.id.btn_show_conver);
        Button click_to_listen = (Button) findViewById(R.id.btn_click_to_listen);
        play = (Button) findViewById(R.id.btn_play);
        pre = (Button) findViewById(R.id.btn_pre);
        next = (Button) findViewById(R.id.btn_next);
        next.setBackgroundResource(R.drawable.btn_next);
        pre.setBackgroundResource(R.drawable.btn_pre);
        play.setBackgroundResource(R.drawable.btn_play);
        layout_click_to_listent = (LinearLayout) findViewById(R.id.layout_click_to_listen);

        // The story and the listen panel start hidden and are only revealed through the expand
        // animations below.
        text_story.setVisibility(GONE);
        layout_click_to_listent.setVisibility(GONE);


        // Word spans are applied to the title and story on every tap, then the story toggles
        // between expanded and collapsed.
        show_convlial.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomSpanWordUtils.init(text_title, Base_Story_esl.this);
                CustomSpanWordUtils.init(text_story, Base_Story_esl.this);
                if (text_story.getVisibility() == VISIBLE) {
                    collapse_view(text_story);
                } else {
                    expand_view(text_story);


                }
            }
        });
        // Both step fields are 3000 ms. At 10000 ms into a 60000 ms track this seeks to 13000;
        // when the step would pass the end, it seeks to 0.
        next.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int currentPosition = mp.getCurrentPosition();
                if (currentPosition + seekForwardTime <= mp.getDuration()) {
                    mp.seekTo(currentPosition + seekBackwardTime);
                } else {
                    mp.seekTo(0);
                }
            }
        });
        // At 10000 ms this seeks to 7000. Within the first 3000 ms it jumps to the track's
        // duration.
        pre.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int currentPosition = mp.getCurrentPosition();
                if (currentPosition - seekBackwardTime >= 0) {
                    mp.seekTo(currentPosition - seekForwardTime);
                } else {
                    mp.seekTo(mp.getDuration());
                }
            }
        });
        songProgressBar.setProgress(0);
        songProgressBar.setMax(100);
        // Seeking applies only while playing. The bar's 0 to 100 value is scaled by total, which
        // is only set once the update task has run. For example, 50 of a 120000 ms track seeks to
        // 60000.
        songProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                if (mp.isPlaying()) {
                    int progress = songProgressBar.getProgress();
                    int currentPosition = total * progress / 100;

                    // forward or backward to certain seconds
                    mp.seekTo(currentPosition);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

            }
        });

        // Playback requires flag_connect. The first tap with the file on disk prepares the player
        // and moves flag_play to 2. From then on, each tap toggles play and pause and schedules
        // progress updates. If prepare fails, flag_play stays at 1 and the downloading dialog
        // appears.
        play.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View v) {
                if (flag_connect) {
                    if (flag_play == 1) {

                        try {
                            mp.reset();
                            mp.setDataSource(filename);
                            mp.prepare();
                            flag_play = 2;
                        } catch (IOException e) {
                            Log.e("YOUR_APP_LOG_TAG", "I got an error", e);
                        }
                    }
                    if (flag_play == 2) {
                        PlayAudio();
                        updateProgressBar();
                    } else {
                        show_downloading();
                    }
                } else show_internet_connect();
            }
        });
        // Playback starts from this button only on its first tap, and only when the file is on
        // disk but not yet prepared. Every tap, including that first one, toggles the panel's
        // visibility.
        click_to_listen.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (flag_play == 1) {
                    if (flag_click_to_listen == 0) {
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
                }
                flag_click_to_listen = 1;

                if (layout_click_to_listent.getVisibility() == GONE) {
                    expand_view(layout_click_to_listent);
                } else collapse_view(layout_click_to_listent);


            }
        });

        // files this small are treated as broken downloads
        File down = new File(filename);
        // The existing comment gives the reason for this size check.
        if (down.exists() && (down.length() < 2500)) {
            down.delete();
        }

        // A cached file is playable without any network, so the download is skipped and the bar
        // shows complete.
        if (down.exists()) {
            down.length();
            flag_play = 1;
            flag_connect = true;
            progress_download.setProgress(100);


        } else {

            // With a network, the download runs in the background and onPostExecute later sets
            // flag_play to 1.
            if (haveInternet(context)) {    //co mang
                flag_connect = true;
                new DownloadFileFromURL().execute(link_audio);

            } else {    //neu khong co mang
                // Without a network, isRunning keeps kiemtra_internet polling. displayData starts
                // the download once a connection appears and clears isRunning.
                isRunning = true;
                show_internet_connect();
                kiemtra_internet();
            }
        }
        // The co_audio poll starts on every path, so the player can be released later whatever the
        // download state.
        check_audio();


    }

    @Override
    public void translateWord(String word) {
        dicDialog.translate(word);

    }

    /**
     * Informational dialog shown when playback is requested before the file is ready. Its button
     * only dismisses it.
     */
    public void show_downloading() {
        new AlertDialog.Builder(mContext)
                .setTitle("Downloading")
                .setMessage("Please wait...")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * The check is true for any non-empty title; it returns the text before the first dot. For
     * example, "Lesson 1.Intro" gives "Lesson 1", and an empty title gives " ".
     */
    public String trim_title(String title) {
        if (("a" + title).length() > 1) {
            return title.split("\\.")[0];
        } else return " ";
    }

    /**
     * The height starts at 0 and grows linearly to the measured height. At the end it becomes
     * WRAP_CONTENT, so later content changes can still resize the view. Duration scales with size:
     * 600 px at density 2 animates for 300 ms.
     */
    public static void expand_view(final View v) {
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targtetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targtetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (targtetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Shrinks from the current measured height to 0 and only sets GONE on the final frame, so
     * callers that test for GONE see the change once the animation ends.
     */
    public static void collapse_view(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Toggles between pause and start and swaps the play button image to match. Both the repeat
     * listener and the buttons rely on it starting a stopped, prepared player.
     */
    public void PlayAudio() {
        // check for already playing
        if (mp.isPlaying()) {

            mp.pause();
            // Changing button image to play button
            play.setBackgroundResource(R.drawable.btn_play);
        } else {
            // Resume song
            mp.start();
            // Changing button image to pause button
            play.setBackgroundResource(R.drawable.btn_pause);

        }

    }

    /**
     * The first tick comes after 100 ms. The task then reschedules itself until removeCallbacks is
     * called on completion without repeat, or in dung_mp3.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Track duration in ms, refreshed on each tick and used by the seek bar to turn a percentage
     * into a position.
     */
    int total;
    /**
     * Runs on the main thread through mHandler. It feeds the current and total positions to the
     * utility and sets the 0 to 100 seek bar from the result.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            long totalDuration = mp.getDuration();
            total = (int) totalDuration;
            long currentDuration = mp.getCurrentPosition();

            // Updating progress bar
            int progress = utils.getProgressPercentage(currentDuration, totalDuration);
            songProgressBar.setProgress(progress);

            // Running this again after 100 milliseconds
            mHandler.postDelayed(this, 100);
        }
    };
    /**
     * Keeps kiemtra_internet looping. It is set when the view starts offline and cleared once
     * displayData finds a connection or dung_mp3 runs.
     */
    boolean isRunning = false;

    /**
     * Downloads the audio link to filename in the background. It returns an empty string on
     * success or when the file already exists, and null on failure, so onPostExecute only marks
     * the file ready when it is usable.
     */
    class DownloadFileFromURL extends
            AsyncTask<String, String, String> {
        /**
         * Before starting background thread
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            String res = new String();
            String url = f_url[0];
            File down = new File(filename);
            // A file that already exists is reported as 100 percent without any network access.
            if (down.exists()) {
                publishProgress("100"); // update giao diện
                flag_play = 1;

            } else {
                if (url != null && url != "") {
                    try {

                        URL url1 = new URL(url);
                        System.out.println(url1.toString());
                        URLConnection connection = url1.openConnection();
                        // Requesting an uncompressed body keeps the reported content length equal
                        // to the bytes read, so the percentage reaches 100.
                        connection.setRequestProperty("Accept-Encoding", "identity");
                        connection.connect();
                        // Lenght of content file 
                        int lenghtOfFile = connection.getContentLength();

                        // Create input stream to read file - with 8k buffer
                        InputStream input = new BufferedInputStream(url1.openStream(), 8192);

                        // Create dir
                        File dir = new File(base_filename);
                        dir.mkdirs();
                        System.out.println(dir.toString());
                        // output stream to write file
                        OutputStream output = new FileOutputStream(filename);
                        System.out.println(filename);
                        byte data[] = new byte[1024];

                        long total = 0;
                        while ((count = input.read(data)) != -1) {
                            // The percentage is total bytes times 100 divided by content length;
                            // 51200 of 204800 bytes gives 25. total is a long, so the
                            // multiplication does not overflow for large files.
                            total += count;

                            // publish progress 
                            publishProgress("" + (int) ((total * 100) / lenghtOfFile)); // update giao diện

                            // writing data to file
                            output.write(data, 0, count);
                        }

                        // flushing output
                        output.flush();

                        // closing streams
                        output.close();
                        input.close();

                    } catch (Exception e) {
                        Log.e("Error: ", e.getMessage());
                        // a download that broke off is not kept, so the next open downloads it again
                        new File(filename).delete();
                        // Null tells onPostExecute not to mark the file playable.
                        res = null;
                    }

                }
            }
            return res;
        }

        /**
         * Updating progress bar
         */
        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage

            progress_download.setProgress(Integer.parseInt(progress[0]));


        }

        /**
         * After completing background task
         */
        @Override
        protected void onPostExecute(String rs) {

            // On failure flag_play stays at 0, so play shows the downloading dialog.
            if (rs == null) return;
            progress_download.setProgress(100);
            flag_play = 1;
        }
    }

    /**
     * One player is reused through reset and prepare. After dung_mp3 releases it, it cannot be
     * used again.
     */
    private MediaPlayer mp = new MediaPlayer();
    private int seekForwardTime = 3000; // i.e. 3000 milliseconds
    private int seekBackwardTime = 3000; // i.e. 3 seconds
    /**
     * These handlers are created with the view on the main thread, so the runnables the polling
     * threads post run there.
     */
    private Handler check_internet = new Handler();
    private Handler check_co_audio = new Handler();
    private Handler mHandler = new Handler();

    /**
     * 0 no file yet, 1 file on disk, 2 prepared and ready to start or pause.
     */
    private int flag_play = 0;
    private boolean flag_connect = false;

    private int flag_click_to_listen = 0;

    private boolean flag_audio = true;


    /**
     * Runs on the main thread once per poll. When a connected network appears, it starts the
     * download and clears isRunning, which ends the polling loop.
     */
    private void displayData() {
        ConnectivityManager mgrConn = (ConnectivityManager)
                mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = mgrConn.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            flag_connect = true;
            new DownloadFileFromURL().execute(link_audio);
            isRunning = false;

        } else flag_connect = false;
    }

    /**
     * Runs at most once, because clearing flag_audio also ends the check_audio loop. It stops
     * connectivity polling and progress updates, then stops and releases the player.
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


    public void show_internet_connect() {
        new AlertDialog.Builder(getContext())
                .setTitle("Not Connect To Internet !")
                .setMessage("Please connect to Internet to listen...")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Returns true whenever an active network exists, without checking whether it is connected.
     */
    public static boolean haveInternet(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Sleeps one second between checks, and exceptions are ignored. isRunning is tested again
     * inside the posted runnable because an earlier post may already have started the download,
     * and a second check avoids starting it twice.
     */
    private void kiemtra_internet() {

        new Thread(new Runnable() {

            @Override
            public void run() {
                while (isRunning) {
                    try {
                        Thread.sleep(1000);
                        check_internet.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isRunning) displayData(); // read again
                            }
                        });
                    } catch (Exception t) {
                    }
                }
            }
        }).start();
    }

    /**
     * Same one-second polling pattern, running until dung_mp3 clears flag_audio.
     */
    private void check_audio() {

        new Thread(new Runnable() {

            @Override
            public void run() {
                while (flag_audio) {
                    try {
                        Thread.sleep(1000);
                        check_co_audio.post(new Runnable() {
                            @Override
                            public void run() {
                                dung_mp3(); // read again
                            }
                        });
                    } catch (Exception t) {
                    }
                }
            }
        }).start();
    }

}
