/*
 * Robolectric tests for PromoteApp, a dialog that advertises another app. Either the JSON in PROMO
 * or a promo fetched from the stub server (behind the Servers rule) fills the dialog's title,
 * description and image. The promote button opens the promoted app's store page, or launches an
 * app from its groups once one is installed. Cancel closes the dialog and finishes the activity,
 * while finish closes only the dialog. install registers a launcher activity with Robolectric's
 * package manager, so install checks in the code under test see the package; other test classes
 * reuse it.
 */
package com.welvotor.dictionarylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Servers;

@RunWith(RobolectricTestRunner.class)
public class PromoteAppTest {
    @Rule
    public final Servers servers = new Servers();

    /**
     * A single promo entry. Its description holds HTML, which the dialog shows as plain text
     * ("Learn words"). groups lists the packages whose presence changes what the promote button
     * does.
     */
    static final String PROMO = "[{\"package\":\"com.example.promoted\",\"image\":\"/images/promoted.png\","
            + "\"title\":\"Promoted App\",\"description\":\"Learn <b>words</b>\","
            + "\"groups\":[\"com.example.lite\",\"com.example.pro\"]}]";

    /**
     * Registers a ResolveInfo for the package's MAIN/LAUNCHER intent, which is how a launchable
     * installed app appears to the package manager. The activity name is built from the package
     * name.
     */
    static void install(Activity activity, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), info);
    }

    @Test
    public void dialogShowsThePromotedAppAndItsButtonsWork() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PromoteApp promote = new PromoteApp(activity);
        promote.init(PROMO);
        promote.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Promoted App", ((TextView) dialog.findViewById(R.id.appTitle)).getText().toString());
        assertEquals("Learn words", ((TextView) dialog.findViewById(R.id.appDescription)).getText().toString());

        // With no app from groups installed, promote opens the store page of the promoted package.
        // After com.example.pro is installed, the same button starts that package, while install
        // still goes to the store page.
        dialog.findViewById(R.id.promote).performClick();
        assertEquals("market://details?id=com.example.promoted", shadowOf(activity).getNextStartedActivity().getDataString());
        install(activity, "com.example.pro");
        dialog.findViewById(R.id.promote).performClick();
        assertEquals("com.example.pro", shadowOf(activity).getNextStartedActivity().getPackage());
        dialog.findViewById(R.id.install).performClick();
        assertEquals("market://details?id=com.example.promoted", shadowOf(activity).getNextStartedActivity().getDataString());

        // Dismissing and finishing go through the main looper, so it is idled before the check.
        dialog.findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing() && activity.isFinishing());
    }

    @Test
    public void offlineShowKeepsTheDefaultDialog() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A null active network makes the device look offline, so show keeps the default dialog.
        // Its title is empty, and install falls back to the store page of the default package.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PromoteApp promote = new PromoteApp(activity);
        promote.init(null);
        promote.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("", ((TextView) dialog.findViewById(R.id.appTitle)).getText().toString());
        dialog.findViewById(R.id.install).performClick();
        assertEquals("market://details?id=com.welvotor.ieltsvocabularies",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // finish closes the dialog but leaves the host activity running, unlike the cancel button
        // in the test above.
        promote.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing() && !activity.isFinishing());
    }

    @Test
    public void showFetchesThePromoForThisApp() {
        // With the stub server up, init(null) makes show fetch the promo itself. The title is
        // filled in asynchronously, so the test polls with Servers.await instead of asserting at
        // once.
        servers.start();
        Activity activity = Robolectric.setupActivity(Activity.class);
        PromoteApp promote = new PromoteApp(activity);
        promote.init(null);
        promote.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.appTitle);
        Servers.await(() -> title.getText().length() > 0);
        assertEquals("IELTS Vocabularies", title.getText().toString());
        ImageView image = dialog.findViewById(R.id.promoteImage);
        // A 100x100 off-screen canvas gives the drawable somewhere to draw. The wait ends when the
        // drawable reports an intrinsic width of 96, the width the test expects of the served
        // image.
        Canvas screen = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        Servers.await(() -> {
            image.getDrawable().draw(screen); // Ion loads the image once its drawable is drawn
            return image.getDrawable().getIntrinsicWidth() == 96;
        });
        dialog.findViewById(R.id.promote).performClick();
        assertEquals("market://details?id=com.welvotor.ieltsvocabularies", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
