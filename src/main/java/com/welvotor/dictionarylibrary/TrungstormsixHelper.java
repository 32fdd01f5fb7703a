/*
 * Wraps an Activity to give one place for app-private SharedPreferences storage, opening apps or
 * their store pages, connectivity checks and toasts built from a custom layout. Every preference
 * read or write reopens the preferences file named after the Activity's package in private mode,
 * so values are shared with any other code using that same file. Writes go through commit, which
 * stores them synchronously before the method returns. Instance methods all act through
 * tsActivity, which setActivity can swap later, while the static helpers take their own Context or
 * none.
 */
package com.welvotor.dictionarylibrary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class TrungstormsixHelper {
    private Activity tsActivity;
    /**
     * Static, so these two are shared by every instance and overwritten by each preference call;
     * they only hold meaning inside the method that just set them.
     */
    private static SharedPreferences pref;
    private static SharedPreferences.Editor editor;

    public TrungstormsixHelper(Activity activity) {
        this.tsActivity = activity;
    }

    /**
     * Upper-cases only the first character, e.g. "apple" gives "Apple" and "new york" gives "New
     * york"; any exception, as from a null or empty word, yields "".
     */
    public static String firstUpperCase(String word) {
        try {
            StringBuilder stringBuilder = new StringBuilder(word);
            stringBuilder.setCharAt(0, Character.toUpperCase(stringBuilder.charAt(0)));
            return stringBuilder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Gives the app-specific external files directory when external storage is mounted writable,
     * otherwise the internal files directory; a null context gives null.
     */
    public static String getFileDir(Context context) {
        if (context == null) {
            return null;
        }
        String state = Environment.getExternalStorageState();
        File file = null;
        if (state.equals(Environment.MEDIA_MOUNTED)
                && isExternalStorageWritable())
            file = context.getExternalFilesDir(null);
        else
            file = context.getFilesDir();
        return file.toString();
    }

    /* Checks if external storage is available for read and write */
    public static boolean isExternalStorageWritable() {
        // Only the fully mounted state counts, so a read-only mount reports false.
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Removes every key in this package's preference file, not just those written through this
     * class.
     */
    public void clearPreference() {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        editor = pref.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * A missing key reads as false; the overload lets the caller choose the default.
     */
    public boolean getBoolPref(String name) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        return pref.getBoolean(name, false);
    }

    public boolean getBoolPref(String name, boolean defaultValue) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        return pref.getBoolean(name, defaultValue);
    }

    /**
     * Missing float and int keys read as 0 unless a default is given.
     */
    public float getFloatPref(String name) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        return pref.getFloat(name, 0);
    }

    public float getFloatPref(String name, float defValue) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        return pref.getFloat(name, defValue);
    }

    public int getIntPref(String name) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        return pref.getInt(name, 0);
    }

    public int getIntPref(String name, int defValue) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        return pref.getInt(name, defValue);
    }

    /**
     * Returns a boxed Long; a missing key gives 0.
     */
    public Long getLongPref(String name) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        return pref.getLong(name, 0L);
    }

    public String getStringPref(String name, String defaultValue) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        return pref.getString(name, defaultValue);
    }

    /**
     * Returns null when the key is missing.
     */
    public String getprefString(String key) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        return pref.getString(key, null);
    }

    public String getprefString(String key, String defValue) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        return pref.getString(key, defValue);
    }

    /**
     * Uses the same installed test as isAppInstalled: with no launch intent it opens the store
     * listing through a market URI, falling back to the web store page when no app handles that
     * URI; otherwise it starts the app.
     */
    public void gotoApp(String packagename) {
        if (!isAppInstalled(packagename)) {
            try {
                tsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
            } catch (ActivityNotFoundException anfe) {
                tsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
            }
        } else {
            Intent launch = tsActivity.getPackageManager().getLaunchIntentForPackage(packagename);
            tsActivity.startActivity(launch);
        }
    }

    /**
     * Counts a package as installed only if it has a launch intent, so an installed package
     * without a launcher activity reports false.
     */
    public boolean isAppInstalled(String uri) {
        PackageManager pm = tsActivity.getPackageManager();
        boolean app_installed = false;
        Intent intent = pm.getLaunchIntentForPackage(uri);
        if (intent != null) {
            app_installed = true;
        }
        return app_installed;
    }

    /**
     * Online means there is an active network that reports connected; any exception while asking
     * is logged and treated as offline.
     */
    public boolean isInternetConnected() {
        boolean isOnline = true;
        try {
            ConnectivityManager cm = (ConnectivityManager) tsActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                isOnline = true;
            } else {
                isOnline = false;
            }
        } catch (Exception e) {
            Log.v("error", e.toString());
            isOnline = false;
        }
        return isOnline;
    }

    /**
     * Only the Wi-Fi network's state decides the result; any exception, including a null Wi-Fi
     * NetworkInfo, yields false.
     */
    public boolean isWifi() {
        try {
            ConnectivityManager cm = (ConnectivityManager) tsActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (info.isConnected()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens this developer's store page, falling back to the web page when no app handles the
     * market URI.
     */
    public void otherApps() {
        try {
            tsActivity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://developer?id=Sample+Developer")));
        } catch (ActivityNotFoundException anfe) {
            tsActivity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Developer")));
        }
    }

    /**
     * Same store-then-web fallback as gotoApp's not-installed path, without checking whether the
     * app is installed.
     */
    public void rateUs(String packageName) {
        try {
            tsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            tsActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Later calls, including preference reads and writes, use the new Activity and its package
     * name.
     */
    public void setActivity(Activity activity) {
        this.tsActivity = activity;
    }

    public void setBoolPref(String name, boolean value) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean(name, value);
        editor.commit();
    }

    public void setFloatPref(String name, float value) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        editor = pref.edit();
        editor.putFloat(name, value);
        editor.commit();
    }

    public void setIntPref(String name, int value) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        editor = pref.edit();
        editor.putInt(name, value);
        editor.commit();
    }

    public void setLongPref(String name, Long value) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        editor = pref.edit();
        editor.putLong(name, value);
        editor.commit();
    }

    public void setPrefString(String key, String value) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Stored as an int, 1 for pro and 0 otherwise, under IS_PREMIUM, so readers use
     * getIntPref("IS_PREMIUM") and compare with 1.
     */
    public void setProVersion(boolean isPro) {
        int proValue = 0;
        if (isPro) proValue = 1;
        setIntPref("IS_PREMIUM", proValue);
    }

    /**
     * Behaves the same as setPrefString; both write a string under the given key.
     */
    public void setStringPref(String name, String value) {
        pref = tsActivity.getSharedPreferences(tsActivity.getPackageName(), Activity.MODE_PRIVATE);
        editor = pref.edit();
        editor.putString(name, value);
        editor.commit();
    }

    /**
     * Short toast near the bottom edge, raised by 250 pixels; the layout's root is looked up by id
     * in the current Activity.
     */
    public void shortToast(String message) {
        LayoutInflater inflater = tsActivity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast, (ViewGroup) tsActivity.findViewById(R.id.toast_layout_root));
        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText(message);
        Toast toast = new Toast(tsActivity.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 250);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * The message is a string resource id; it is unboxed, so a null argument throws before the
     * toast is built.
     */
    public void toast(Integer message) {
        LayoutInflater inflater = tsActivity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast, (ViewGroup) tsActivity.findViewById(R.id.toast_layout_root));
        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText(message.intValue());
        Toast toast = new Toast(tsActivity.getApplicationContext());
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Long toast centred horizontally with no offset, same layout as shortToast.
     */
    public void toast(String message) {
        LayoutInflater inflater = tsActivity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast, (ViewGroup) tsActivity.findViewById(R.id.toast_layout_root));
        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText(message);
        Toast toast = new Toast(tsActivity.getApplicationContext());
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
