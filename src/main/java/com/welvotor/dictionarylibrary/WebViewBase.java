/*
 * A WebView that turns a short tap into a word lookup. Each HTML string passed to
 * loadDataWithBaseURL gets a script inserted after its head tag, onTouchEvent tells taps from
 * scrolls, and a tap goes through performClick to setClickSelection, which calls the script's
 * selectWordAt with the tap position divided by screen density. The script widens the point to a
 * word, hands it to window.TextSelection.jsSelectWord, highlights it briefly, and reports errors
 * to jsError. putTextSelectionListener registers the receiving object; until it is set, taps
 * select nothing.
 */
package com.welvotor.dictionarylibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewBase extends WebView {
    private TextSelectionListener textSelectionListener;
    /**
     * Replaced by the real display density in initSettings.
     */
    private float screenDensity = 1.0f;
    /**
     * 20 dp in pixels, e.g. 40 px at density 2; moving further than this on either axis marks the
     * gesture as a scroll.
     */
    private final float scrollConstant;
    private boolean isScroll;
    /**
     * Down position of the current gesture in view pixels, read later by setClickSelection.
     */
    float  xClicPos;
    float yClickPos;
    public WebViewBase(Context context) {
        super(context);
        scrollConstant = getResources().getDisplayMetrics().density * 20;
        initSettings();
    }

    public WebViewBase(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        scrollConstant = getResources().getDisplayMetrics().density * 20;
        initSettings();
    }

    public WebViewBase(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        scrollConstant = getResources().getDisplayMetrics().density * 20;
        initSettings();
    }

    /**
     * Divides by densityDpi / 160, e.g. 300 px on a 480 dpi display becomes 100.
     */
    private float pxToDp(float pos) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int logicalDensity = metrics.densityDpi;
        final float dpi = logicalDensity / 160f;
        return pos /dpi;
    }

    private void setClickSelection() {
        if (null != textSelectionListener) {
            // Both pxToDp calls divide by the same factor, so x ends up as xClicPos /
            // screenDensity, e.g. a tap at 300 px on a density-2 screen sends 150.
            float x = pxToDp(xClicPos) / pxToDp(screenDensity);
            float y = pxToDp(yClickPos) / pxToDp(screenDensity);
            loadUrl("javascript:android.selection.selectWordAt("
                     + x + "," + y
                    + ")");
        }
    }
    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // The script is only inserted when a lowercase "<head>" appears after index 0; a page
        // without it, or starting with it, loads unchanged.
        int posOfHead =data.indexOf("<head>");
        if (posOfHead>0) {
            posOfHead += "<head>".length();
            // In the page, a tap on a link follows its href, taps on audio, input, select or
            // option elements are ignored, and blank words are skipped; each call cancels the
            // previous timer so the highlight clears 500 ms after the latest word.
            String javascriptAdd = "<script>var android = {};android.selection = {};"
                    + "android.selection.clearSelected = function (){"
                    + "window.getSelection().removeAllRanges();};" // 清除选中
                    + "android.selection.timeoutCallBack = 0;android.selection.selectWordAt = function (x, y) {"
                    + "try{"
                    + "window.clearTimeout(android.selection.timeoutCallBack);"
                    + "var selection = window.getSelection();selection.removeAllRanges();"
                    + "var ra = document.caretRangeFromPoint(x, y);"
                    + "var elem = document.elementFromPoint(x, y);"
                    + "var url='';"
                    + "var nodeName = elem.nodeName;"
                    + "if('A' == nodeName){"
                    + "url = elem.href;"
                    + "window.location.href=url;"
                    + "} else if('AUDIO' == nodeName || 'INPUT' == nodeName || 'SELECT' == nodeName|| 'OPTION' == nodeName) {"
                    + "return;"
                    + "}"
                    + "if (null != ra) {ra.expand(\"word\"); var wordd = ra.toString(); if(wordd.trim().length == 0) {return;};"
                    + "window.TextSelection.jsSelectWord(wordd);"
                    + "selection.addRange(ra); "
                    + "android.selection.timeoutCallBack = window.setTimeout(android.selection.clearSelected, 500);"
                    + "}}catch(err){console.log(err.message);window.TextSelection.jsError(err.message);}}"
                    + ";</script>";
            // Inserted right after the head tag so the functions exist before any body script or
            // tap needs them.
            data = data.substring(0, posOfHead)+ javascriptAdd + data.substring(posOfHead, data.length());
        }
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xClicPos = event.getX();
                yClickPos = event.getY();
                isScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x2 = event.getX();
                float y2 = event.getY();
                // mostly horizontal movement: keep the parent from stealing the gesture
                if (Math.abs(x2 - xClicPos) > Math.abs(y2 - yClickPos) + 20) {
                    requestDisallowInterceptTouchEvent(true);
                }
                float dx = Math.abs(event.getX() - xClicPos);
                float dy = Math.abs(event.getY() - yClickPos);
                // Once set, isScroll stays true for the rest of the gesture and is only reset on
                // the next down event.
                if (dx > scrollConstant || dy > scrollConstant) {
                    isScroll = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A gesture that never passed scrollConstant counts as a tap and runs the word
                // selection.
                if (!isScroll) {
                    performClick();
                    return super.onTouchEvent(event);
                }
                break;
        }
        return super.onTouchEvent(event);
    }
    @Override
    public boolean performClick() {
        // Any caller of performClick triggers a selection at the last recorded down position.
        setClickSelection();
        return super.performClick();
    }
    @SuppressLint("SetJavaScriptEnabled")
    protected void initSettings() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        screenDensity = dm.density;
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Long clicks are disabled and consumed so the page's own selection does not appear
        // alongside the tap-based one.
        setLongClickable(false);
        setOnLongClickListener(new LongClickConsumer());
    }

    /** Takes every long click, so the page shows no selection of its own. */
    static class LongClickConsumer implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    }

    /**
     * The object is exposed to scripts on pages loaded after this call, and the script calls
     * window.TextSelection, so INTERFACE_NAME must match that name and registration should come
     * before loading content.
     */
    public void putTextSelectionListener(TextSelectionListener textSelectionListener) {
        this.textSelectionListener = textSelectionListener;
        addJavascriptInterface(textSelectionListener, TextSelectionListener.INTERFACE_NAME);
    }
}
