/*
 * Robolectric tests for word sound playback in VocItemView and DictionaryDialogGlobe. playable
 * registers media info for a path or URL so the shadow player accepts it. strictPlayers records
 * every new player and makes it assert on calls in a wrong state. The tests show that a failing
 * source still releases its player and that each click releases the previous player. They also
 * show that a word is first played from its URL while a copy downloads from the stub server into
 * the sounds folder, and the copy is played afterwards. VocFragmentTest reuses both helpers.
 */
package com.welvotor.dictionarylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvotor.dictionarylibrary.entities.Vocabulary;
import com.welvotor.dictionarylibrary.view.VocItemView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Servers;

@RunWith(RobolectricTestRunner.class)
public class WordSoundTest {
    @Rule
    public final Servers servers = new Servers();

    /**
     * Media info sets an 800 ms duration with no preparation delay. The returned File is only a
     * handle for checking the size of a download to that path.
     */
    static File playable(String source) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(800, 0));
        return new File(source);
    }

    /** The players made from now on, each failing as a device does when it is used in a wrong state. */
    static List<ShadowMediaPlayer> strictPlayers() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The create listener is static on ShadowMediaPlayer, so it catches players made by any
        // code after this call. ASSERT makes an invalid-state call throw instead of being ignored.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
            players.add(shadow);
        });
        return players;
    }

    @Test
    public void wordRowSurvivesABrokenSoundAndEachSoundReleasesItsOwnPlayer() {
        List<ShadowMediaPlayer> players = strictPlayers();
        Activity activity = Robolectric.setupActivity(Activity.class);
        String broken = "http://files.example/sounds/hello.mp3";
        // addException makes setDataSource on this URL throw IOException. The row has to survive
        // this, and its player still reaches END.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new IOException("unreachable"));
        VocItemView item = new VocItemView(activity);
        item.setVoc(new Vocabulary(1L, "hello", "", "", broken, false));
        item.findViewById(R.id.imgPlay).performClick();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        String url = "http://files.example/sounds/listen.mp3";
        playable(url);
        // Both the URL and its copy under the file folder are made playable, since the row may use
        // either source.
        playable(TrungstormsixHelper.getFileDir(activity) + "/sounds/listen.mp3");
        item.setVoc(new Vocabulary(2L, "listen", "", "", url, false));
        item.findViewById(R.id.imgPlay).performClick();
        // This is 400 ms into an 800 ms sound, so the next click comes while player 1 is still
        // playing; the checks after it show that player was released and player 2 started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        item.findViewById(R.id.imgPlay).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the first sound has ended
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(2).getState());
    }

    @Test
    public void wordSoundDownloadsOnceThenPlaysFromTheFileFolder() {
        servers.start();
        Activity activity = Robolectric.setupActivity(Activity.class);
        String url = "http://files.example/sounds/hello.mp3";
        // saved is where the downloaded copy of hello should land. Both it and the URL are
        // playable, so either can be set as the source.
        File saved = playable(TrungstormsixHelper.getFileDir(activity) + "/sounds/hello.mp3");
        playable(url);

        File other = playable(TrungstormsixHelper.getFileDir(activity) + "/sounds/listen.mp3");
        playable("http://files.example/sounds/listen.mp3");
        VocItemView item = new VocItemView(activity);
        item.setVoc(new Vocabulary(1L, "listen", "", "/ˈlɪsn/", "http://files.example/sounds/listen.mp3", false));
        ImageView play = item.findViewById(R.id.imgPlay);
        play.performClick();
        // While the sound plays, the icon switches to the active drawable. The download is
        // complete once the file matches the stub server's file in size.
        assertEquals(R.drawable.ic_sound_active, shadowOf(play.getDrawable()).getCreatedFromResId());
        Servers.await(() -> other.length() == new File("stubs/server/files/sounds/listen.mp3").length());
        // The row title joins the word and the second pronunciation field with a space.
        assertEquals("listen /ˈlɪsn/", ((TextView) item.findViewById(R.id.tvVocTitle)).getText().toString());

        DictionaryDialogGlobe dic = new DictionaryDialogGlobe(activity);
        dic.translate("hello");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dicSpeak).performClick();
        // The first speak plays straight from the URL. Once the copy is in the folder, the next
        // speak sets the local file as the data source.
        assertTrue(dic.player.isPlaying());
        assertEquals(DataSource.toDataSource(url), shadowOf(dic.player).getDataSource());
        Servers.await(() -> saved.length() == new File("stubs/server/files/sounds/hello.mp3").length());
        dialog.findViewById(R.id.dicSpeak).performClick();
        assertEquals(DataSource.toDataSource(saved.getPath()), shadowOf(dic.player).getDataSource());
    }
}
