/*
 * Static helpers that convert dp to pixels using the display metrics of MyApp's instance, and show
 * a toast.
 */
package com.welvotor.dictionarylibrary;

import android.content.Context;
import android.util.TypedValue;
import android.widget.Toast;

public class ViewUtils {
    public static int convertDpToPx(int dp) {
        // The float result is truncated: 3 dp at density 1.5 gives 4.5, returned as 4.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, MyApp.getInstance().getResources().getDisplayMetrics());
        return px;
    }
    public static void showToast(String message, int len, Context context)
    {
        Toast.makeText(context, message, len).show();
    }
}
