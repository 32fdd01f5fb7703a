package cysanex.com.com.dictation;

import android.app.Activity;

/**
 * Base of the dictation part's activities.
 */
public class BaseActivity extends Activity {
}
