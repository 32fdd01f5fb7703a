/*
 * Shows one vocabulary entry loaded by row id, with its word, UK pronunciation, a favorite toggle,
 * US audio playback and a speaking exercise. newInstance stores the id in the arguments, onCreate
 * loads the entry through the DAO, and onCreateView binds it to the views and wires the three
 * buttons. The speak button launches the system speech recognizer. onActivityResult scores the
 * recognized candidates against the word with compareString and stores a star value from 0 to 5 in
 * a per-word preference. The host must implement OnFragmentInteractionListener, or onAttach
 * throws.
 */
package com.welvotor.dictionarylibrary.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvotor.dictionarylibrary.CustomSpanWordUtils;
import com.welvotor.dictionarylibrary.DicApp;
import com.welvotor.dictionarylibrary.DictionaryDialogGlobe;
import com.welvotor.dictionarylibrary.R;
import com.welvotor.dictionarylibrary.TranslateWordListenner;
import com.welvotor.dictionarylibrary.TrungstormsixHelper;
import com.welvotor.dictionarylibrary.entities.Vocabulary;
import com.welvotor.dictionarylibrary.entities.VocabularyDao;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link com.welvotor.dictionarylibrary.fragments.VocFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link VocFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class VocFragment extends Fragment implements TranslateWordListenner {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "voc";

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    private OnFragmentInteractionListener mListener;

    private Vocabulary vocabulary;
    private Long vocId;
    TextView tvTitle;
    TextView tvPronun;
    MediaPlayer player;
    VocabularyDao vocabularyDao;
    TrungstormsixHelper helper;
    DictionaryDialogGlobe dicDialog;
    private int stars = 0;
    ImageView playAudio;
    ImageView btnSpeak;
    ImageView imgFav;
    View rootView;
    /**
     * Request code passed to startActivityForResult; onActivityResult handles only this code and
     * ignores any other.
     */
    protected static final int RESULT_SPEECH = 1;

    public VocFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param vocabularyId Parameter 1.
     * @return A new instance of fragment VocFragment.
     */
    public static VocFragment newInstance(Long vocabularyId) {
        VocFragment fragment = new VocFragment();
        Bundle args = new Bundle();
        // Stored under the "voc" key that onCreate reads back. A null vocabularyId fails here,
        // because putLong takes a primitive long.
        args.putLong(ARG_PARAM1, vocabularyId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setFav() {
        // Picks the filled or outline icon from the current flag; it runs after the view is bound
        // and again after each toggle.
        imgFav.setImageResource(vocabulary.getFavorite() ? R.drawable.ic_action_favorite : R.drawable.ic_action_favorite_outline);
    }

    public void ClickView() {
        checkSpeak();
    }

    /**
     * Asks for free-form US English recognition with the word in the prompt. If no recognizer
     * activity exists, the exception is swallowed and nothing happens.
     */
    public void checkSpeak() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");

        // Display an hint to the user about what he should say.
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Try to say: " + vocabulary.getWord() + "!");

        try {
            // Start the activity, the intent will be populated with the speech text
            startActivityForResult(intent, RESULT_SPEECH);

        } catch (ActivityNotFoundException a) {
            // no speech recognizer available, ignore
        }
    }

    /**
     * Scores how closely sample matches item, from 0 to 100. It adds the number of item characters
     * found anywhere in sample to the number of characters equal at the same index, subtracts the
     * length difference, and scales by twice item's length. Example: "cat" against "cut" gives 2
     * present plus 2 positional, which is 4, and 4/2/3*100 is about 66.7.
     */
    public float compareString(String item, String sample) {

        if (item.equals(sample)) return 100;

        item = item.trim();
        sample = sample.trim();

        // A second equality check after trimming, so surrounding spaces alone still count as a
        // perfect match.
        if (item.equals(sample)) return 100;

        String deleteSample = sample;
        int match = 0;
        char[] words = item.toCharArray();
        int total = words.length;
        for (char character : words) {
            int pos = deleteSample.indexOf(character);
            if (pos >= 0) match++;
        }
        int pos = 0;
        // Item characters at indices past the end of sample add nothing; the length penalty below
        // accounts for them.
        for (char letter : words) {
            if (pos >= sample.length()) {
                pos++;
                continue;
            }
            if (letter == sample.charAt(pos)) match++;
            pos++;
        }
        int sub = Math.abs(item.length() - sample.length());
        match = Math.max(0, match - sub);
        // Each of the two counts is at most item's length, so the result never exceeds 100.
        float percent = match / 2.f / item.length() * 100;
        Log.v("text", item + " " + sample + " Total words: " + total + " Count: " + match + " Percent value: " + percent);

        return percent;
    }

    public void favorite(ImageView img) {

        boolean fav = vocabulary.getFavorite();
        vocabulary.setFavorite(!fav);
        // Uses the field DAO assigned in onCreateView, so toggling only works once the view has
        // been created.
        vocabularyDao.update(vocabulary);
        setFav();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RESULT_SPEECH: {
                Activity activity = getActivity();

                // A cancelled recognition or a missing result intent leaves the stored stars
                // unchanged.
                if (resultCode == activity.RESULT_OK && null != data) {
                    ArrayList<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    float maxPercent = 0;
                    for (String word : text) {
                        float compare = compareString(vocabulary.getWord(), word);
                        maxPercent = Math.max(maxPercent, compare);
                        // A perfect candidate cannot be beaten, so the remaining candidates are
                        // skipped.
                        if (maxPercent == 100) break;
                        Log.v("text", word + " " + maxPercent);
                    }
                    // Maps the best score onto 0 to 5 stars. For example, 66.7/20 is 3.33, which
                    // rounds to 3.
                    int wordFrequency = Math.round(maxPercent / 20);
                    helper.setIntPref(vocabulary.getId() + "_stars", wordFrequency);
                    helper.getIntPref(vocabulary.getId() + "_stars", -1);
                }
                break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vocId = getArguments().getLong(ARG_PARAM1);

            DicApp app = new DicApp(getContext());
            // This local DAO is used only for the load; the field is assigned separately in
            // onCreateView.
            VocabularyDao vocabularyDao = app.getDaoSession().getVocabularyDao();
            vocabulary = vocabularyDao.loadByRowId(vocId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_voc, container, false);
        DicApp app = new DicApp(getContext());
        vocabularyDao = app.getDaoSession().getVocabularyDao();
        tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        tvPronun = (TextView) rootView.findViewById(R.id.tvPronun);
        btnSpeak = (ImageView) rootView.findViewById(R.id.btnSpeak);
        imgFav = (ImageView) rootView.findViewById(R.id.imgFav);
        playAudio = (ImageView) rootView.findViewById(R.id.playAudio);

        // The entry must already be loaded from the arguments or passed through setVoc, or this
        // dereference fails.
        tvTitle.setText(vocabulary.getWord());
        // Registers this fragment as the TranslateWordListenner for the title text.
        CustomSpanWordUtils.init(tvTitle, this);
        helper = new TrungstormsixHelper(getActivity());
        setFav();
        tvPronun.setText(vocabulary.getEn_uk_pron());
        btnSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkSpeak();
            }
        });
        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favorite(imgFav);
            }
        });
        playAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playAudio(playAudio);
            }
        });
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    public void playAudio(ImageView img) {

        if (vocabulary == null) return;

        img.setImageResource(R.drawable.ic_sound_active);

        try {

            // Releases the previous player first, so repeated taps do not hold several players
            // open.
            if (player != null) player.release();
            player = new MediaPlayer();
            player.setDataSource(vocabulary.getEn_us_mp3());
            // Prepares synchronously from the US audio URL. On any failure the player is released
            // and nulled, so start is skipped.
            player.prepare();

        } catch (Exception e) {
            e.toString();
            e.printStackTrace();
            player.release();
            player = null;

        }

        if (player != null) {

            player.start();

        }

    }

    /**
     * Replaces the displayed entry; views that are already bound are not refreshed by this call.
     */
    public void setVoc(Vocabulary voc) {

        this.vocabulary = voc;

    }

    @Override
    public void translateWord(String word) {
        // Creates the dialog on the first translation and reuses it for later ones.
        if (dicDialog == null) {
            dicDialog = new DictionaryDialogGlobe(getActivity());
        }
        dicDialog.translate(word);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
