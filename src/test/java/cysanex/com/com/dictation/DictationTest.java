/*
 * Robolectric tests for the dictation screens: the two menus (MainActivity3 and MainActivity),
 * lesson lists, the lesson screen, the rate prompt, a progress list adapter and the status check
 * against the stub server. The helpers click a view, read the intent the shadow activity recorded
 * and build the target activity from that intent, so each test follows the same path as a user
 * tap. State is shared through the Global application, whose menu, lesson and liked lists decide
 * what Story_Detail shows. The rate prompt keeps its state in SharedPreferences.
 */
package cysanex.com.com.dictation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import cysanex.com.toictest.HelloJni;
import cysanex.com.toictest.R;
import esl.Base_Story_esl;
import stubserver.Servers;

@RunWith(RobolectricTestRunner.class)
public class DictationTest {
    @Rule
    public final Servers servers = new Servers();


    /** Clicks a view and starts the activity that the click asked for. */
    static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        from.findViewById(id).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Screen title of a lesson list, held in the tieu_de view.
     */
    static String title(Activity list) {
        return ((TextView) list.findViewById(R.id.tieu_de)).getText().toString();
    }

    static ListView lessons(Activity list) {
        return list.findViewById(R.id.story_detail_lisview);
    }

    /**
     * The lesson list's adapter holds ListViewItems, and getTieu_de gives the text of a row.
     */
    static String row(Activity list, int position) {
        return ((ListViewItems) lessons(list).getAdapter().getItem(position)).getTieu_de();
    }

    /**
     * Share and email go through a chooser, and the real intent is the EXTRA_INTENT inside it. The
     * assertion fails if the next started intent is not a chooser.
     */
    static Intent chooserTarget(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void menuButtonsOpenTheirLessonsAndTheirActions() {
        MainActivity3 menu = Robolectric.setupActivity(MainActivity3.class);
        // Each chapter or level button opens Story_Detail3 with its own range. Chapter 2 starts at
        // dictation 41 with 40 rows, level 4 starts at listening 327 with 86 rows, and level 6 has
        // listening 571 as its 90th row (position 89).
        Story_Detail3 chapter = open(menu, R.id.chapter2, Story_Detail3.class);
        assertEquals("By Dictation - Chapter 2", title(chapter));
        assertEquals(40, lessons(chapter).getAdapter().getCount());
        assertEquals("Dictation 41: A Day at Work", row(chapter, 0));
        Story_Detail3 level = open(menu, R.id.level4, Story_Detail3.class);
        assertEquals("By Listening - Level 4", title(level));
        assertEquals(86, lessons(level).getAdapter().getCount());
        assertEquals("Listening 327: Travel Plans", row(level, 0));
        Story_Detail3 level6 = open(menu, R.id.level6, Story_Detail3.class);
        assertEquals("Listening 571: A Day at Work", row(level6, 89));

        // The share text names this app's package, and more apps opens another app's store page.
        menu.findViewById(R.id.btn_share).performClick();
        assertTrue(chooserTarget(menu).getStringExtra(Intent.EXTRA_TEXT).contains("id=cysanex.com.toictest"));
        menu.findViewById(R.id.btn_more_app).performClick();
        assertEquals("market://details?id=studyenglishvn.com.classicaudiobooks", shadowOf(menu).getNextStartedActivity().getDataString());
        // About opens HelloJni from the other package. Its email button sends a chooser whose
        // first recipient is the contact mailbox.
        HelloJni about = open(menu, R.id.btn_about, HelloJni.class);
        about.findViewById(R.id.email).performClick();
        Intent mail = chooserTarget(about);
        assertEquals("contact@app.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(((TextView) about.findViewById(R.id.text_about)).getText().toString().startsWith("Listen English Full Audio"));

        // The rate button opens the rate dialog on demand, whatever the start count and install
        // date tested below.
        menu.findViewById(R.id.btn_rate_app).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Rate this app", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());

        // On the exit dialog, yes opens this app's store page and keeps the menu open, while no
        // finishes the activity.
        menu.findViewById(R.id.btn_exit).performClick();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.btn_yes).performClick();
        assertEquals("market://details?id=cysanex.com.toictest", shadowOf(menu).getNextStartedActivity().getDataString());
        assertFalse(menu.isFinishing());
        menu.findViewById(R.id.btn_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void rateDialogWaitsForADayAndFiveStarts() {
        // The first five starts show no dialog. The install date saved under rta_install_date in
        // the RateThisApp preferences is then moved back to test the one-day limit.
        for (int start = 1; start <= 5; start++) {
            Robolectric.setupActivity(MainActivity3.class);
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("RateThisApp", 0);
        // Example: moving the date back by 86,400,000 − 60,000 ms leaves it one minute short of a
        // day, so the sixth start still shows nothing. Moving it back the last 60,000 ms makes the
        // seventh start show the dialog.
        pref.edit().putLong("rta_install_date", pref.getLong("rta_install_date", 0) - Duration.ofDays(1).toMillis() + 60000).commit();
        Robolectric.setupActivity(MainActivity3.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
        pref.edit().putLong("rta_install_date", pref.getLong("rta_install_date", 0) - 60000).commit();
        MainActivity3 menu = Robolectric.setupActivity(MainActivity3.class);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Rate this app", shadowOf(rate).getTitle());
        // The positive button opens the store page. Its handler runs through the main looper,
        // which is why the looper is idled first.
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=cysanex.com.toictest", shadowOf(menu).getNextStartedActivity().getDataString());
        // reset clears the recorded latest dialog, so the last check sees only what the next start
        // does. After a rating, no dialog comes back.
        ShadowDialog.reset();
        Robolectric.setupActivity(MainActivity3.class);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void dictationMenuOpensEachRangeAboutAndExit() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        // MainActivity opens Story_Detail instead. Chapter 3 starts at dictation 81 with 40 rows,
        // and level 2 starts at listening 117 with 107 rows.
        Story_Detail lessons = open(menu, R.id.lession_3, Story_Detail.class);
        assertEquals("Chapter 3", title(lessons));
        assertEquals(40, lessons(lessons).getAdapter().getCount());
        assertEquals("Dictation 81: A Day at Work", row(lessons, 0));
        Story_Detail level = open(menu, R.id.level_2, Story_Detail.class);
        assertEquals("By Listening Level 2", title(level));
        assertEquals(107, lessons(level).getAdapter().getCount());
        assertEquals("Listening 117: Travel Plans", row(level, 0));

        // The about panel starts hidden, and the first click shows it. The second click collapses
        // it with an animation that the test steps to time 0 and then past its duration. Only
        // after the end is the panel GONE.
        View about = menu.findViewById(R.id.layout_chua_about);
        assertEquals(View.GONE, about.getVisibility());
        menu.findViewById(R.id.btn_about).performClick();
        assertEquals(View.VISIBLE, about.getVisibility());
        menu.findViewById(R.id.btn_about).performClick();
        Animation collapse = about.getAnimation();
        collapse.getTransformation(0, new Transformation());
        collapse.getTransformation(collapse.getDuration() + 1, new Transformation());
        assertEquals(View.GONE, about.getVisibility());

        menu.findViewById(R.id.btn_share).performClick();
        assertTrue(chooserTarget(menu).getStringExtra(Intent.EXTRA_TEXT).startsWith("Learn Engish Throung Dictation"));
        // The exit dialog's positive button finishes the menu once the main looper has run the
        // click.
        menu.findViewById(R.id.btn_exit).performClick();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit Application", shadowOf(exit).getTitle());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void lessonOpensWithItsTextAndLikeChangesTheLikedLists() {
        // Global is the application object. Lesson lists read its menu and lesson settings, and
        // like writes to its liked lists, so this state carries across activities.
        Global global = (Global) RuntimeEnvironment.getApplication();
        Story_Detail list = Robolectric.setupActivity(Story_Detail.class);
        assertEquals("Chapter 1", title(list));
        // Clicking the row at position 1 sends the row id "2" under ID_TRUYEN, and the lesson
        // screen is built from that intent.
        shadowOf(lessons(list)).performItemClick(1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals("2", next.getStringExtra(Story_Detail.ID_TRUYEN));
        ActivityController<List_Story_Tow> controller = Robolectric.buildActivity(List_Story_Tow.class, next).setup();
        List_Story_Tow lesson = controller.get();
        assertEquals("2.   Dictation 2: Travel Plans", ((TextView) lesson.findViewById(R.id.title)).getText().toString());
        TextView text = lesson.findViewById(R.id.text_show_conver);
        assertEquals(View.GONE, text.getVisibility());
        lesson.findViewById(R.id.btn_show_conver).performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        assertTrue(text.getText().toString().startsWith("We travel by train to the sea every summer."));

        // Like toggles its label between Like and Unlike. It adds the lesson to, or removes it
        // from, the dictation liked list only, so the listening list stays empty.
        TextView like = lesson.findViewById(R.id.btn_like);
        assertEquals("Like", like.getText().toString());
        like.performClick();
        assertEquals("Unlike", like.getText().toString());
        ArrayList<ListViewItems> liked = global.get_thich_dictation();
        assertEquals(1, liked.size());
        assertEquals("2", liked.get(0).getRow_id());
        assertEquals(0, global.get_thich_listening().size());

        // With menu "thich" and lesson "dictation", a new Story_Detail lists the liked dictation
        // lessons under the title My Favorite.
        global.setMenu("thich");
        global.setLession("dictation");
        Story_Detail favorites = Robolectric.setupActivity(Story_Detail.class);
        assertEquals("My Favorite", title(favorites));
        assertEquals("Dictation 2: Travel Plans", row(favorites, 0));

        like.performClick();
        assertEquals(0, global.get_thich_dictation().size());

        // The lesson's story view is the first child of layout_story. Its co_audio is 1 while the
        // screen is live and drops to 0 after pause, stop and destroy.
        Base_Story_esl story = (Base_Story_esl) ((ViewGroup) lesson.findViewById(R.id.layout_story)).getChildAt(0);
        assertEquals(1, story.co_audio);
        controller.pause().stop().destroy();
        assertEquals(0, story.co_audio);
    }

    @Test
    public void progressRowsShowWhatTheirItemSays() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ArrayList<NavDrawerItem_progressbar> items = new ArrayList<NavDrawerItem_progressbar>();
        items.add(new NavDrawerItem_progressbar("Lesson 1", R.drawable.btn_play, true, true, "12", false));
        items.add(new NavDrawerItem_progressbar("Lesson 2", R.drawable.btn_pause, false, false, "3", true));
        NavDrawerListAdapter_progress adapter = new NavDrawerListAdapter_progress(activity, items);
        // The first item shows its icon and its counter "12" and hides the progress bar. The
        // second item hides the counter and the icon and shows the progress bar.
        View first = adapter.getView(0, null, null);
        assertEquals("Lesson 1", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertEquals("12", ((TextView) first.findViewById(R.id.counter)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.icon).getVisibility());
        assertEquals(R.drawable.btn_play, shadowOf(((ImageView) first.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.progressBar1).getVisibility());
        View second = adapter.getView(1, null, null);
        assertEquals(View.GONE, second.findViewById(R.id.counter).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.icon).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.progressBar1).getVisibility());
        // Passing the second row's view as convertView checks that a reused view is reset: the
        // counter the second item hid is visible again with the first item's text.
        View reused = adapter.getView(0, second, null);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.counter).getVisibility());
        assertEquals("12", ((TextView) reused.findViewById(R.id.counter)).getText().toString());
    }

    @Test
    public void statusCheckAppliesThePromotedApp() {
        // The status response from the stub server renames the more-apps button and sets
        // status_app to "1".
        servers.start();
        MainActivity3 menu = Robolectric.setupActivity(MainActivity3.class);
        TextView more = menu.findViewById(R.id.btn_more_app);
        Servers.await(() -> "Classic Audio Books".equals(more.getText().toString()));
        assertEquals("1", menu.status_app);
        while (shadowOf(menu).getNextStartedActivity() != null) ;
        // The empty loop drained every intent started during setup, so the intent read next comes
        // from this click.
        more.performClick();
        assertEquals("market://details?id=studyenglishvn.com.classicaudiobooks", shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
