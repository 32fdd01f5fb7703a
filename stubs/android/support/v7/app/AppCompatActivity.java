package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/** Stand-in for the Android support library's AppCompatActivity: a FragmentActivity with the platform's action bar. */
public class AppCompatActivity extends FragmentActivity {
}
