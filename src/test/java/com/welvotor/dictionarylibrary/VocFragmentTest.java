/*
 * Robolectric tests for VocFragment, which shows one Vocabulary row chosen by id. Each test
 * inserts a word through the DAO of a DicApp built on the host activity. It then adds the fragment
 * with commitNow so the view exists at once, clicks buttons, and checks the database, preferences,
 * started intents or media players.
 */
package com.welvotor.dictionarylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvotor.dictionarylibrary.entities.Vocabulary;
import com.welvotor.dictionarylibrary.entities.VocabularyDao;
import com.welvotor.dictionarylibrary.fragments.VocFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VocFragmentTest {
    /**
     * The host implements the fragment's listener interface with an empty callback, since no test
     * checks interactions.
     */
    public static class Host extends Activity implements VocFragment.OnFragmentInteractionListener {
        @Override
        public void onFragmentInteraction(Uri uri) {
        }
    }

    @Test
    public void showsTheWordTogglesFavoriteAndSavesSpeechStars() {
        Host host = Robolectric.setupActivity(Host.class);
        VocabularyDao dao = new DicApp(host).getDaoSession().getVocabularyDao();
        // insert returns the new row id, which newInstance uses to load this word. The first
        // pronunciation string is the one shown in tvPronun.
        long id = dao.insert(new Vocabulary(null, "hello", "/həˈləʊ/", "/həˈloʊ/", "http://files.example/sounds/hello.mp3", false));
        VocFragment fragment = VocFragment.newInstance(id);
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        View root = fragment.getView();
        assertEquals("hello", ((TextView) root.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("/həˈləʊ/", ((TextView) root.findViewById(R.id.tvPronun)).getText().toString());

        ImageView fav = root.findViewById(R.id.imgFav);
        fav.performClick();
        // Each click flips the favorite flag in the database; a new DicApp and DAO read it back.
        // While the flag is set, the icon is ic_action_favorite.
        assertTrue(new DicApp(host).getDaoSession().getVocabularyDao().load(id).getFavorite());
        assertEquals(R.drawable.ic_action_favorite, shadowOf(fav.getDrawable()).getCreatedFromResId());
        fav.performClick();
        assertEquals(false, new DicApp(host).getDaoSession().getVocabularyDao().load(id).getFavorite());

        // Speak starts a free-form speech recognizer in en-US. The recognizer's answer is fed back
        // by calling onActivityResult directly with request code 1 and two guesses.
        root.findViewById(R.id.btnSpeak).performClick();
        Intent speech = shadowOf(host).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        assertEquals("en-US", speech.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent said = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("hallo", "yellow")));
        fragment.onActivityResult(1, Activity.RESULT_OK, said);
        // Neither guess equals hello, yet 4 stars are stored under the id followed by _stars, so
        // the score does not need an exact match.
        assertEquals(4, new TrungstormsixHelper(host).getIntPref(id + "_stars", -1));
    }

    @Test
    public void playButtonSurvivesABrokenSoundAndReleasesThePlayerBeforeIt() {
        // strictPlayers must be called before the fragment creates any player, so that every
        // player is recorded and throws on a wrong-state call.
        List<ShadowMediaPlayer> players = WordSoundTest.strictPlayers();
        Host host = Robolectric.setupActivity(Host.class);
        String url = "http://files.example/sounds/hello.mp3";
        long id = new DicApp(host).getDaoSession().getVocabularyDao().insert(new Vocabulary(null, "hello", "", "", url, false));
        VocFragment fragment = VocFragment.newInstance(id);
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View play = fragment.getView().findViewById(R.id.playAudio);

        play.performClick(); // no such sound: the source can't be set
        // The first player ends released (END) even though its data source could not be set.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        // Once the URL has media info it plays. The second click starts player 1, and the third
        // click releases it before starting player 2.
        WordSoundTest.playable(url);
        play.performClick();
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(2).getState());
    }
}
