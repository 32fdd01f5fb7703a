/*
 * Decides when to ask for a rating, keeping the first start time, a start count and an opt-out
 * flag in SharedPreferences. onStart must run on each start for the count to grow;
 * showRateDialogIfNeeded then shows the dialog once both thresholds of the current Config are met
 * and the user has not opted out. Rating or refusing sets the opt-out, while Later clears the date
 * and count so both start again.
 */
package cysanex.com.toictest;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.concurrent.TimeUnit;

/**
 * Asks the user to rate the app once it has been installed for some days and started some times.
 */
public class RateThisApp {
    private static final String PREF_NAME = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";

    /**
     * Default thresholds: 7 days since the first start and 10 starts; init swaps them.
     */
    private static Config sConfig = new Config(7, 10);

    public static class Config {
        final int criteriaInstallDays;
        final int criteriaLaunchTimes;

        public Config(int criteriaInstallDays, int criteriaLaunchTimes) {
            this.criteriaInstallDays = criteriaInstallDays;
            this.criteriaLaunchTimes = criteriaLaunchTimes;
        }
    }

    public static void init(Config config) {
        sConfig = config;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Counts this start, and remembers the first one as the install date. */
    public static void onStart(Context context) {
        SharedPreferences pref = prefs(context);
        SharedPreferences.Editor editor = pref.edit();
        // 0 means no date is stored yet, so only the first start after install or after Later
        // records the time.
        if (pref.getLong(KEY_INSTALL_DATE, 0) == 0) {
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        // The count and the date are written together in one apply.
        editor.putInt(KEY_LAUNCH_TIMES, pref.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    public static boolean showRateDialogIfNeeded(Context context) {
        SharedPreferences pref = prefs(context);
        // With no stored date the default is now, so installed is 0 and the day test fails unless
        // criteriaInstallDays is 0. Example: with the defaults, a first start 8 days ago and 10
        // starts shows the dialog; 6 days or 9 starts does not.
        long installed = System.currentTimeMillis() - pref.getLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        if (!pref.getBoolean(KEY_OPT_OUT, false)
                && pref.getInt(KEY_LAUNCH_TIMES, 0) >= sConfig.criteriaLaunchTimes
                && installed >= TimeUnit.DAYS.toMillis(sConfig.criteriaInstallDays)) {
            showRateDialog(context);
            return true;
        }
        return false;
    }

    public static void showRateDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String packageName = context.getPackageName();
                        try {
                            // Tries the store app first; if no activity handles that URI, the web
                            // store page opens.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                        }
                        // Opting out once the store opens keeps the dialog from showing again.
                        prefs(context).edit().putBoolean(KEY_OPT_OUT, true).apply();
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Removing both keys restarts the count: the next onStart records a new
                        // first start, so the dialog waits the full days and starts again.
                        prefs(context).edit().remove(KEY_INSTALL_DATE).remove(KEY_LAUNCH_TIMES).apply();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        prefs(context).edit().putBoolean(KEY_OPT_OUT, true).apply();
                    }
                })
                .show();
    }
}
