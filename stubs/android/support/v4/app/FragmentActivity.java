package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the Android support library's FragmentActivity: a platform Activity. */
public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
