/*
 * Exposes methods to page JavaScript under the name TextSelection; a selected word is ignored,
 * errors go to standard error, and log text goes to the verbose log.
 */
package com.welvotor.dictionarylibrary;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class TextSelectionListener {
    public static final String INTERFACE_NAME = "TextSelection";

    @JavascriptInterface
    public void jsSelectWord(String word) {
    }

    @JavascriptInterface
    public void jsError(String errorMsg) {
        System.err.println("Javascript error: " + errorMsg);
    }

    @JavascriptInterface
    public void showLog(String errorMsg) {
        Log.v("javascript", errorMsg);
    }
}
