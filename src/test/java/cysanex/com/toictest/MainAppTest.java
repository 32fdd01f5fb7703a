/*
 * Robolectric tests for the main app's menu, tab screens, conversation, speaking and listening
 * lessons, audio download and playback, PDF download and status check. Helpers open screens the
 * way a tap does: click, read the intent the shadow recorded, check its target class and build
 * that activity with the intent. Lesson audio and PDFs are saved under the Listen English Full
 * Audio folder of external storage. Tests fetch them from a stub server started through the
 * Servers rule and compare sizes with the files under stubs/server/files. Network state is changed
 * through ShadowConnectivityManager, and ShadowPausedAsyncTask.overrideExecutor runs background
 * tasks inline where a test needs them finished at once.
 */
package cysanex.com.toictest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import cysanex.com.com.dictation.Global;
import cysanex.com.com.dictation.ListViewItems;
import cysanex.com.com.dictation.List_Story_Tow;
import cysanex.com.com.dictation.Story_Detail;
import stubserver.Servers;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {
    @Rule
    public final Servers servers = new Servers();


    /**
     * Clicks the view, then leaves the intent check and setup to started.
     */
    static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        return started(from, expected);
    }

    /**
     * Reads and removes an intent recorded by the shadow activity, and fails if its component is
     * not the expected class. The activity is then run through setup with that intent, so extras
     * reach it as they would on a device.
     */
    static <T extends Activity> T started(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static ListView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /**
     * Rows on these screens are NavDrawerItem, and the title is the visible row text.
     */
    static String row(ListView list, int position) {
        Adapter adapter = list.getAdapter();
        return ((NavDrawerItem) adapter.getItem(position)).getTitle();
    }

    /** The first lesson of each tab of a tab screen. */
    static void assertTabs(Tabs_Activity screen, String... firsts) {
        // Every tab reuses the list with id list_speaking_fragment_basic, so it is looked up again
        // after show_page switches tabs. The number of strings passed is the number of tabs
        // checked, starting at tab 0.
        for (int tab = 0; tab < firsts.length; tab++) {
            screen.show_page(tab);
            ListView lessons = list(screen, R.id.list_speaking_fragment_basic);
            assertEquals(firsts[tab], row(lessons, 0));
        }
    }

    /**
     * The word must occur in the text, and the text must be Spannable with a ClickableSpan on it.
     * The span covering the word's first character is clicked as the view would click it.
     */
    static void tapWord(TextView text, String word) {
        int start = text.getText().toString().indexOf(word);
        ((Spannable) text.getText()).getSpans(start, start + 1, ClickableSpan.class)[0].onClick(text);
    }

    @Test
    public void menuButtonsOpenTheirScreensWithTheirLessons() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        // Each menu button opens its own screen. The strings give the first row of each tab in
        // order, so a screen with one tab passes one string.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.short_conversation_one).getVisibility());
        assertTabs(open(menu, R.id.short_conversation_one, Short_Conversation_English_Fragment.class),
                "Dating 1: Meeting a Friend", "Restaurant 1: Meeting a Friend", "Sports 1: Meeting a Friend", "Safety 1: Meeting a Friend");
        assertTabs(open(menu, R.id.short_conversation_tow, Short_Conversation_English_Fragment_Hai.class),
                "Travel 1: Meeting a Friend", "Jobs 1: Meeting a Friend", "Food 1: Meeting a Friend", "Shopping 1: Meeting a Friend");
        assertTabs(open(menu, R.id.short_conversation_three, Short_Conversation_English_Fragment_Ba.class),
                "Housing 1: Meeting a Friend", "Election 1: Meeting a Friend", "Health 1: Meeting a Friend", "Entertainment 1: Meeting a Friend");
        assertTabs(open(menu, R.id.story_audio, Story_English_Fragment.class), "1. Story 1: Meeting a Friend");
        assertTabs(open(menu, R.id.easy_read, Easy_Reading_English_Fragment.class), "Easy Reading 1: Meeting a Friend");
        assertTabs(open(menu, R.id.btn_interview, Speaking_English_Fragment.class),
                "1. Speaking 1.1: Saying Hello", "1. Speaking 2.1: Saying Hello", "1. Speaking 3.1: Saying Hello");
        assertTabs(open(menu, R.id.btn_speak2, Extra_English_Fragment.class),
                "1. Speaking 4.1: Saying Hello", "1. Speaking 5.1: Saying Hello", "1. Speaking 7.1: Saying Hello");
        assertTabs(open(menu, R.id.btnPronunciation, Pronun_English_Fragment.class), "1. Speaking 6.1: Saying Hello");
        assertTabs(open(menu, R.id.listenenglish, Listen_Fragment.class),
                "1. Test 1: At the Restaurant", "1. Test 5: At the Restaurant", "1. Test 9: At the Restaurant");
        // The toeic button reuses the dictation module's Story_Detail and opens it on chapter 1.
        Story_Detail toeic = open(menu, R.id.toeic, Story_Detail.class);
        assertEquals("Chapter 1", ((TextView) toeic.findViewById(R.id.tieu_de)).getText().toString());

        // The topic buttons open ListConversation with the topic's numbered title. Each topic has
        // three rows, and the first is the title followed by " 1: Meeting a Friend", with "1. " in
        // front.
        int[] topics = {R.id.btn_mot, R.id.btn_muoi, R.id.btn_hai_lam};
        String[] titles = {"I. Small Talk", "X. Shopping", "XXV. Voting"};
        for (int i = 0; i < topics.length; i++) {
            ListConversation topic = open(menu, topics[i], ListConversation.class);
            assertEquals(titles[i], ((TextView) topic.findViewById(R.id.tieu_de)).getText().toString());
            assertEquals("1. " + titles[i] + " 1: Meeting a Friend", row(list(topic, R.id.story_detail_lisview), 0));
            assertEquals(3, list(topic, R.id.story_detail_lisview).getAdapter().getCount());
        }
    }

    @Test
    public void topicConversationOpensInItsLessonScreen() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        // The second row of topic three opens List_Story. Its title begins with 50, so the leading
        // number is not the row's position in the list.
        ListConversation topic = open(menu, R.id.btn_ba, ListConversation.class);
        shadowOf(list(topic, R.id.story_detail_lisview)).performItemClick(1);
        ActivityController<List_Story> controller = Robolectric.buildActivity(List_Story.class,
                shadowOf(topic).getNextStartedActivity()).setup();
        List_Story lesson = controller.get();
        assertEquals("50.   III. At the Library 2: Making Plans", ((TextView) lesson.findViewById(R.id.title)).getText().toString());

        TextView text = lesson.findViewById(R.id.text_show_conver);
        assertEquals(View.GONE, text.getVisibility());
        lesson.findViewById(R.id.btn_show_conver).performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        assertTrue(text.getText().toString().startsWith("A: What do you want to do this weekend?"));
        // Tapping a word in the shown conversation opens the dictionary dialog on that word.
        tapWord(text, "travel");
        assertEquals("travel", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dicWord)).getText().toString());

        // Zoom child 1 makes the text larger, and child 0 brings it back to the starting size
        // within 0.01.
        float size = text.getTextSize();
        ((android.view.ViewGroup) lesson.findViewById(R.id.zoomControls)).getChildAt(1).performClick();
        assertTrue(text.getTextSize() > size);
        ((android.view.ViewGroup) lesson.findViewById(R.id.zoomControls)).getChildAt(0).performClick();
        assertEquals(size, text.getTextSize(), 0.01);
        // Destroying the screen drops the story's co_audio to 0, the same check as for the
        // dictation lesson screen.
        controller.pause().stop().destroy();
        assertEquals(0, lesson.story.co_audio);
    }

    @Test
    public void listeningTestScoresTheAnswers() {
        // Listening test 1 has four questions. The picks are B, C, A and A, three of them right,
        // so the result text ends with 3/4 after listing each chosen answer.
        List_Listen test = Robolectric.buildActivity(List_Listen.class,
                new Intent().putExtra(Listen_Fragment.ID_ARTICAL, "1")).setup().get();
        android.view.ViewGroup questions = test.findViewById(R.id.question_layout);
        assertEquals(4, questions.getChildCount());
        assertEquals("1. Where are they?", ((TextView) questions.getChildAt(0).findViewById(R.id.title)).getText().toString());
        int[] picks = {R.id.radio1, R.id.radio2, R.id.radio0, R.id.radio0};
        for (int q = 0; q < 4; q++) {
            ((android.widget.RadioButton) questions.getChildAt(q).findViewById(picks[q])).setChecked(true);
        }
        test.findViewById(R.id.btn_check_answer).performClick();
        TextView result = test.findViewById(R.id.text_check_answer);
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals("Your Answer :\nB. At a restaurant\nC. The fish\nA. Tea\nA. It is very good\n*******\nYour Scrore: 3/4.",
                result.getText().toString());

        // The conversation and the answer key start hidden and appear when their buttons are
        // clicked. The answer text separates its lines with CRLF.
        TextView conversation = test.findViewById(R.id.text_show_conver);
        TextView answers = test.findViewById(R.id.text_view_anser);
        assertEquals(View.GONE, conversation.getVisibility());
        test.findViewById(R.id.btn_show_conver).performClick();
        test.findViewById(R.id.btn_view_anser).performClick();
        assertEquals(View.VISIBLE, conversation.getVisibility());
        assertEquals(View.VISIBLE, answers.getVisibility());
        assertTrue(answers.getText().toString().startsWith("1. At a restaurant\r\n2. The fish"));
    }

    @Test
    public void speakingListOpensALessonInListDetail() {
        // List takes the speaking group number in EXTRA_MESSAGE, and group 5 has eight lessons.
        // Row 3 opens List_Detail, whose title carries the number 436 instead of the row position.
        List speaking = Robolectric.buildActivity(List.class, new Intent().putExtra(List.EXTRA_MESSAGE, "5")).setup().get();
        ListView lessons = list(speaking, R.id.list_artical);
        assertEquals(8, lessons.getAdapter().getCount());
        assertEquals("3. Speaking 5.4: Talking about Work", row(lessons, 3));
        shadowOf(lessons).performItemClick(3);
        List_Detail lesson = started(speaking, List_Detail.class);
        assertEquals("436.   Speaking 5.4: Talking about Work", ((TextView) lesson.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void menuActionsSendTheirIntentsAndAskForPermissions() {
        // Starting the menu requests permissions, RECORD_AUDIO among them. A result that denies
        // storage shows the Permissions denied alert, even though audio was granted.
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        assertTrue(java.util.Arrays.asList(shadowOf(menu).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.RECORD_AUDIO));
        menu.onRequestPermissionsResult(menu.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Permissions denied !", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());

        open(menu, R.id.about_menu, HelloJni.class);
        // Each button id is paired with the data URI its intent must carry. The ids are kept as
        // strings so both fit in one String array.
        String[][] stores = {
                {"" + R.id.englishcourses, "market://details?id=studyenglishvn.com.dailyenglishconversation"},
                {"" + R.id.btn_buy, "market://details?id=cysanex.com.studyenglishfullbuy"},
                {"" + R.id.my_store, "https://play.google.com/store/apps/developer?id=Sample+Publisher"},
                {"" + R.id.btn_rate, "market://details?id=cysanex.com.toictest"}};
        for (String[] store : stores) {
            menu.findViewById(Integer.parseInt(store[0])).performClick();
            assertEquals(store[1], shadowOf(menu).getNextStartedActivity().getDataString());
        }
        // Share goes through a chooser, and the shared text ends with this app's id.
        menu.findViewById(R.id.btn_share_app).performClick();
        Intent share = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=cysanex.com.toictest"));

        // Back does not finish the menu; it shows the exit dialog. That dialog's no button,
        // reached again through the exit menu item, finishes the menu.
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(menu.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).isShown());
        menu.findViewById(R.id.exit_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void outdatedAppAsksForTheUpdateInsteadOfOpeningScreens() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        // With status_app set to "0", a menu button shows the update dialog instead of starting a
        // screen.
        menu.status_app = "0";
        while (shadowOf(menu).getNextStartedActivity() != null) ;
        // Intents left from setup were drained by the empty loop, so the null read next means this
        // click started nothing.
        menu.findViewById(R.id.short_conversation_one).performClick();
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update this app", shadowOf(update).getTitle());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens a store URI whose id is empty.
        assertEquals("market://details?id=", shadowOf(menu).getNextStartedActivity().getDataString());
    }

    /**
     * Registers a 10000 ms duration for the file's path, so the shadow player accepts it once it
     * is downloaded there.
     */
    static File playable(File audio) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
        return audio;
    }

    /**
     * Path of a saved lesson file: a folder and a name under Listen English Full Audio on external
     * storage.
     */
    static File lessonFile(String folder, String name) {
        return new File(Environment.getExternalStorageDirectory(), "Listen English Full Audio/" + folder + "/" + name);
    }

    /**
     * Size of the stub server's copy, used to tell when a download has completed.
     */
    static long served(String path) {
        return new File("stubs/server/files/" + path).length();
    }

    /**
     * Resource id the view's background was created from, which tells the play and pause states
     * apart.
     */
    static int background(Activity screen, int id) {
        return shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * The main looper is idled 200 ms first, so pending seek bar updates run before the progress
     * is read.
     */
    static int seekBar(Activity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return ((SeekBar) screen.findViewById(R.id.seekBar1)).getProgress();
    }

    static int progress(Activity screen) {
        return ((ProgressBar) screen.findViewById(R.id.progress_load_audio)).getProgress();
    }

    @Test
    public void lessonAudioWaitsForTheNetworkDownloadsPlaysAndSeeks() {
        servers.start();
        // The target file is made playable up front, and the network is taken away before the
        // lesson opens. Play then shows the not-connected alert, and nothing is downloaded yet.
        File audio = playable(lessonFile("listen", "conversation_1.mp3"));
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network is saved here so it can be restored later.
        NetworkInfo connected = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(manager);
        network.setActiveNetworkInfo(null);
        Intent intent = new Intent().putExtra(List_Story.ID_ARTICAL_SHORT_CONVERSATION, "1");
        List_Story lesson = Robolectric.buildActivity(List_Story.class, intent).setup().get();
        lesson.findViewById(R.id.btn_play).performClick();
        assertEquals("Not Connect To Internet !", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        assertFalse(audio.exists());

        // Restoring the network lets the waiting lesson download by itself. The wait ends when the
        // progress bar reads 100 and the file matches the server's size.
        network.setActiveNetworkInfo(connected);
        Servers.await(() -> progress(lesson) == 100 && audio.length() == served("audio/lesson1.mp3"));
        lesson.findViewById(R.id.btn_play).performClick();
        assertEquals(R.drawable.btn_pause, background(lesson, R.id.btn_play));
        lesson.findViewById(R.id.btn_play).performClick();
        assertEquals(R.drawable.btn_play, background(lesson, R.id.btn_play));
        // Next moves the seek bar by 30 and previous moves it back by 30: 0 to 30, to 60, then
        // back to 30.
        lesson.findViewById(R.id.btn_next).performClick();
        assertEquals(30, seekBar(lesson));
        lesson.findViewById(R.id.btn_next).performClick();
        assertEquals(60, seekBar(lesson));
        lesson.findViewById(R.id.btn_pre).performClick();
        assertEquals(30, seekBar(lesson));
        ((Switch) lesson.findViewById(R.id.repeate)).setChecked(true);
        // Repeat was switched on just above. The 9 s idle lets playback run past the end of the
        // audio.
        lesson.findViewById(R.id.btn_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertEquals(20, seekBar(lesson)); // played to the end, then again from the start

        // A second screen for the same lesson finds the file already saved and shows 100 at once.
        List_Story again = Robolectric.buildActivity(List_Story.class, intent).setup().get();
        assertEquals(100, progress(again));
    }

    @Test
    public void listeningAndDictationLessonsDownloadThenPlay() {
        servers.start();
        // Listening test 1 saves its audio as a file named 1, and dictation lesson 3 saves its
        // audio as nghe_nang_cao_3.mp3. Each lesson is played once its download is complete.
        File test = playable(lessonFile("listen", "1"));
        List_Listen listen = Robolectric.buildActivity(List_Listen.class, listeningTest("1")).setup().get();
        Servers.await(() -> progress(listen) == 100 && test.length() == served("audio/lesson2.mp3"));
        listen.findViewById(R.id.btn_play).performClick();
        assertEquals(R.drawable.btn_pause, background(listen, R.id.btn_play));

        File dictation = playable(lessonFile("listen", "nghe_nang_cao_3.mp3"));
        clickDictationLesson();
        // List_Story_Tow is built without an intent, because the lesson it opens is the clicked
        // item set in Global.
        List_Story_Tow lesson = Robolectric.setupActivity(List_Story_Tow.class);
        Servers.await(() -> progress(lesson) == 100 && dictation.length() == served("audio/lesson1.mp3"));
        lesson.findViewById(R.id.btn_play).performClick();
        assertEquals(R.drawable.btn_pause, background(lesson, R.id.btn_play));
    }

    static Intent listeningTest(String id) {
        return new Intent().putExtra(Listen_Fragment.ID_ARTICAL, id);
    }

    static Intent conversation(String id) {
        return new Intent().putExtra(List_Story.ID_ARTICAL_SHORT_CONVERSATION, id);
    }

    /** Makes the third dictation lesson the one that List_Story_Tow opens. */
    static void clickDictationLesson() {
        Global global = (Global) RuntimeEnvironment.getApplication();
        // The third item of Global's list gets the bang nghe_nang_cao. The tests below expect its
        // audio under the name nghe_nang_cao_3.mp3.
        ListViewItems item = global.getListViewItems().get(2);
        item.setBang("nghe_nang_cao");
        global.set_click_itm(item);
    }

    @Test
    public void downloadsThatBreakOffAreNeitherKeptNorShownDone() {
        // startBroken starts the stub server so that transfers break off. Because AsyncTasks run
        // inline, every download has ended by the time the main looper is idle.
        servers.startBroken();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        List_Listen listen = Robolectric.buildActivity(List_Listen.class, listeningTest("1")).setup().get();
        List_Story story = Robolectric.buildActivity(List_Story.class, conversation("1")).setup().get();
        clickDictationLesson();
        List_Story_Tow dictation = Robolectric.setupActivity(List_Story_Tow.class);
        shadowOf(Looper.getMainLooper()).idle();
        // No lesson reaches 100, and none of the three audio files is left on disk.
        for (Activity lesson : new Activity[]{listen, story, dictation}) assertTrue(progress(lesson) < 100);
        assertFalse(lessonFile("listen", "1").exists());
        assertFalse(lessonFile("listen", "conversation_1.mp3").exists());
        assertFalse(lessonFile("listen", "nghe_nang_cao_3.mp3").exists());

        // The PDF download fails as well: after confirming, the latest dialog is the ask dialog
        // again, and no PDF is saved.
        story.findViewById(R.id.btn_pdf).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download pdf file !", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
        assertFalse(lessonFile("pdfs", "lesson1.pdf").exists());
    }

    @Test
    public void leavingLessonsOfflineReleasesTheirPlayersAndStopsWaitingForTheNetwork() throws InterruptedException {
        servers.start();
        // Every player is recorded, without strict mode. Each lesson opens offline and is
        // destroyed at once, and all the players must then reach END.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        java.util.List<ShadowMediaPlayer> players = new java.util.ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo connected = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(manager);
        network.setActiveNetworkInfo(null);
        Robolectric.buildActivity(List_Listen.class, listeningTest("1")).setup().pause().stop().destroy();
        Robolectric.buildActivity(List_Story.class, conversation("1")).setup().pause().stop().destroy();
        clickDictationLesson();
        Robolectric.buildActivity(List_Story_Tow.class).setup().pause().stop().destroy();
        Servers.await(() -> players.stream().allMatch(player -> player.getState() == ShadowMediaPlayer.State.END));

        // After the network returns, 1.5 s of real time and an idle pass give any leftover wait a
        // chance to start a download. No file appears, so the destroyed lessons stopped waiting.
        network.setActiveNetworkInfo(connected);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lessonFile("listen", "1").exists());
        assertFalse(lessonFile("listen", "conversation_1.mp3").exists());
        assertFalse(lessonFile("listen", "nghe_nang_cao_3.mp3").exists());
    }

    @Test
    public void pdfButtonDownloadsTheLessonPdf() {
        servers.start();
        // Lesson 4 saves its PDF as lesson1.pdf. Confirming the dialog downloads it, and the Pdf
        // downloaded alert follows once the file is complete.
        List_Story lesson = Robolectric.buildActivity(List_Story.class,
                new Intent().putExtra(List_Story.ID_ARTICAL_SHORT_CONVERSATION, "4")).setup().get();
        lesson.findViewById(R.id.btn_pdf).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Download pdf file !", shadowOf(ask).getTitle());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Servers.await(() -> "Pdf downloaded".equals(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
        assertEquals(served("studyenglishvn/pdf/lesson1.pdf"), lessonFile("pdfs", "lesson1.pdf").length());
    }

    @Test
    public void statusCheckAppliesWhatTheServerSays() {
        servers.start();
        // The status response makes the courses button visible and renames it, reveals
        // listenenglish and sets status_app to "1".
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        TextView courses = menu.findViewById(R.id.englishcourses);
        Servers.await(() -> courses.getVisibility() == View.VISIBLE);
        assertEquals("Classic Audio Books", courses.getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.listenenglish).getVisibility());
        assertEquals("1", menu.status_app);
        while (shadowOf(menu).getNextStartedActivity() != null) ;
        // The empty loop drained the intents started during setup, so the next intent read is the
        // one from the courses click.
        courses.performClick();
        assertEquals("market://details?id=studyenglishvn.com.classicaudiobooks", shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
