/*
 * Row view for a vocabulary list. It inflates its own layout, and setVoc fills the title, favorite
 * icon and play button for one entry. Tapping play runs playAudio, which plays the entry's US
 * audio from a cached local file when one exists. Otherwise it streams the audio from its URL
 * while Ion downloads the file into the helper's file directory for later plays.
 */
package com.welvotor.dictionarylibrary.view;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.welvotor.dictionarylibrary.R;
import com.welvotor.dictionarylibrary.TrungstormsixHelper;
import com.welvotor.dictionarylibrary.entities.Vocabulary;

import java.io.File;
import java.io.IOException;
import java.net.URL;

/**
 * List item showing a vocabulary word with its favorite state and a play button.
 */
public class VocItemView extends RelativeLayout {

    TextView tvVocTitle;
    ImageView imgPlay;
    ImageView imgFav;

    Vocabulary voc;
    MediaPlayer player;

    Context mContext;

    public VocItemView(Context context) {
        super(context);
        mContext = context;
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout's children findable by the findViewById calls in
        // setVoc.
        li.inflate(R.layout.item_list_voc_dic, this, true);

    }

    public VocItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.item_list_voc_dic, this, true);
    }

    public void playAudio(View v) {

        if (voc == null) return;

        // The clicked view must be an ImageView; its icon shows the active state until playback
        // completes.
        final ImageView img = (ImageView) v;
        img.setImageResource(R.drawable.ic_sound_active);

        try {

            player = new MediaPlayer();

            URL url = new URL(voc.getEn_us_mp3());
            File file = new File(TrungstormsixHelper.getFileDir(mContext) + "/" + url.getFile());

            if (!file.exists()) {

                // cache the file for next time, stream it for now
                file.getParentFile().mkdirs();
                // Ion writes the file asynchronously, so this play still streams from the network.
                Ion.with(mContext)
                        .load(voc.getEn_us_mp3())
                        .write(file);

                player.setDataSource(voc.getEn_us_mp3());

            } else {
                player.setDataSource(TrungstormsixHelper.getFileDir(mContext) + "/" + url.getFile());
            }

            // Synchronous prepare; an IOException releases the player and nulls it, so playback is
            // skipped.
            player.prepare();

        } catch (IOException e) {
            e.toString();
            e.printStackTrace();
            player.release();
            player = null;

        }

        if (player != null) {

            player.start();
            // When playback ends, the icon goes back to idle and the player is released.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    img.setImageResource(R.drawable.ic_sound);
                    mediaPlayer.release();
                }
            });

        }

    }

    /**
     * Looks the child views up on every call, which relies on the constructor having inflated the
     * layout.
     */
    public void setVoc(Vocabulary vocKey) {

        imgFav = (ImageView) findViewById(R.id.imgFav);
        tvVocTitle = (TextView) findViewById(R.id.tvVocTitle);
        imgPlay = (ImageView) findViewById(R.id.imgPlay);

        String title = vocKey.getWord() + " " + vocKey.getEn_us_pron();

        // The word and US pronunciation are joined with a space and rendered as HTML.
        tvVocTitle.setText(Html.fromHtml(title));

        // Casts the context to Activity, so this view must be created with an Activity context.
        new TrungstormsixHelper((Activity) mContext);

        imgFav.setImageResource(vocKey.getFavorite() ? R.drawable.ic_action_favorite : R.drawable.ic_action_favorite_outline);


        imgPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                playAudio(view);
            }
        });
        // Assigned last; until then, playAudio returns without doing anything.
        voc = vocKey;
    }
}
