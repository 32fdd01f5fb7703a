/*
 * Robolectric tests for three helpers. The first is a web view that adds a script to each loaded
 * page and turns taps into a word-selection call. The second stores preferences, shows toasts and
 * checks or launches other apps. The third is a scroll view whose measured height can be capped.
 * Each test builds a bare Activity with Robolectric.setupActivity, drives the view or helper
 * directly, and reads the results back through Robolectric shadows.
 */
package com.welvotor.dictionarylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * Sends one synthetic touch straight to the view's onTouchEvent, bypassing dispatch. Down time
     * and event time both come from the current uptime clock, and a meta state of 0 means no
     * modifier keys are held.
     */
    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void webViewInjectsItsScriptAndSelectsTheTappedWord() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WebViewBase web = new WebViewBase(activity);
        ShadowWebView shadow = shadowOf(web);
        // Base and history URLs are null. The checks read the data the web view actually passed to
        // the shadow, which proves the script was inserted right after the opening head tag and
        // before the page's own title.
        web.loadDataWithBaseURL(null, "<html><head><title>t</title></head><body>word</body></html>", "text/html", "UTF-8", null);
        String data = shadow.getLastLoadDataWithBaseURL().data;
        assertTrue(data.startsWith("<html><head><script>var android = {};"));
        assertTrue(data.endsWith("</script><title>t</title></head><body>word</body></html>"));

        // Registering the listener must expose that same object to the page as a JavaScript
        // interface under INTERFACE_NAME.
        TextSelectionListener listener = new TextSelectionListener();
        web.putTextSelectionListener(listener);
        assertEquals(listener, shadow.getJavascriptInterface(TextSelectionListener.INTERFACE_NAME));

        // A down, move and up that travels 190 pixels counts as a drag: no URL is loaded
        // afterwards, so no selection call reaches the page.
        touch(web, MotionEvent.ACTION_DOWN, 10, 10);
        touch(web, MotionEvent.ACTION_MOVE, 200, 10);
        touch(web, MotionEvent.ACTION_UP, 200, 10);
        assertEquals(null, shadow.getLastLoadedUrl());
        // A down and up at the same point counts as a tap, and the view then loads a javascript:
        // URL that calls selectWordAt in the page script.
        touch(web, MotionEvent.ACTION_DOWN, 40, 60);
        touch(web, MotionEvent.ACTION_UP, 40, 60);
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:android.selection.selectWordAt("));
    }

    @Test
    public void preferencesToastsAndInstalledApps() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        TrungstormsixHelper helper = new TrungstormsixHelper(activity);
        // The int is read back through a fresh helper on the same activity, so the value lives
        // outside the helper object.
        helper.setIntPref("n", 3);
        helper.setBoolPref("b", true);
        helper.setStringPref("s", "text");
        assertEquals(3, new TrungstormsixHelper(activity).getIntPref("n"));
        assertTrue(helper.getBoolPref("b"));
        assertEquals("text", helper.getStringPref("s", null));
        helper.setPrefString("p", "saved");
        assertEquals("saved", helper.getprefString("p", null));
        // After clearPreference the int key is gone, and the caller's default of -1 comes back.
        helper.clearPreference();
        assertEquals(-1, helper.getIntPref("n", -1));

        helper.toast("Saved");
        // The toast has a custom view, so its text is read from the TextView with id text inside
        // that view.
        assertEquals("Saved", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());
        helper.shortToast("Short");
        assertEquals("Short", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString());

        // The package counts as installed only once a launcher activity for it is registered with
        // the shadow package manager. gotoApp then starts an intent restricted to that package.
        assertEquals(false, helper.isAppInstalled("com.example.pro"));
        PromoteAppTest.install(activity, "com.example.pro");
        assertTrue(helper.isAppInstalled("com.example.pro"));
        helper.gotoApp("com.example.pro");
        assertEquals("com.example.pro", shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void maxHeightScrollViewCapsItsHeight() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MaxHeightScrollView scroll = new MaxHeightScrollView(activity);
        View tall = new View(activity);
        tall.setMinimumHeight(5000);
        scroll.addView(tall);
        // Example: with AT_MOST 3000 and a 5000-tall child, the uncapped view fills the 3000
        // limit. After setMaxHeight(100) it measures 100 dp converted to pixels, so the argument
        // is in dp.
        int spec = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST);
        scroll.measure(spec, spec);
        assertEquals(3000, scroll.getMeasuredHeight());
        scroll.setMaxHeight(100);
        scroll.measure(spec, spec);
        assertEquals(ViewUtils.convertDpToPx(100), scroll.getMeasuredHeight());
    }
}
