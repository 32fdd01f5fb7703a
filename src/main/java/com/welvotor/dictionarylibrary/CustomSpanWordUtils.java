/*
 * Makes each word of a TextView's text tappable. init splits the text into segments with a
 * US-locale word BreakIterator and attaches a ClickableSpan, built by getClickableSpan, to each
 * segment that starts with a letter or digit. Tapping a span passes its word to the listener and
 * marks the span selected, so the next redraw paints a light-blue background. It also schedules a
 * runnable 500 ms later that clears the flag and redraws. init casts the TextView's text to
 * Spannable, so that text must already be spannable.
 */
package com.welvotor.dictionarylibrary;

import android.graphics.Color;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.text.BreakIterator;
import java.util.Locale;

public class CustomSpanWordUtils {

  /**
   * Each span holds its own word, selected flag and clear runnable, so highlights on different
   * words stay independent.
   */
  public static ClickableSpan getClickableSpan(String word, TranslateWordListenner listenner) {
    ClickableSpan highlightClickableSpan = new ClickableSpan() {
      final String mWord = word;

      boolean selected = false;

      ClearSelectedRunable cls = new ClearSelectedRunable();

      @Override
      public void onClick(View textView) {
        try {
          System.out.println(""+mWord);
          listenner.translateWord(mWord);
          selected = true;
          textView.invalidate();

          // Removing any pending runnable before posting again restarts the 500 ms window on
          // repeated taps instead of queuing several clears.
          textView.removeCallbacks(cls);
          cls.setView(textView);
          textView.postDelayed(cls, 500);

        } catch (Exception e) {
        }
      }

      @Override
      public void updateDrawState(TextPaint ds) {// override updateDrawState
        ds.setUnderlineText(false); // set to false to remove underline
        // Resetting the flag here means only the first draw after a tap gets the background; the
        // delayed runnable's invalidate then redraws the word without it.
        if (selected) {
          ds.bgColor = Color.parseColor("#a8d1ff");
          selected = false;
        }
      }

      class ClearSelectedRunable implements Runnable {
        private View view;

        @Override
        public void run() {
          selected = false;
          if (view != null) {
            view.invalidate();
          }
        }

        public void setView(View v) {
          view = v;
        }
      };
    };
    return highlightClickableSpan;
  }

  public static void init(TextView mTextView, TranslateWordListenner translateWordListenner) {
    String stringWords = mTextView.getText().toString();
    mTextView.setMovementMethod(LinkMovementMethod.getInstance());
    Spannable spans = (Spannable) mTextView.getText();
    BreakIterator iterator = BreakIterator.getWordInstance(Locale.US);
    iterator.setText(stringWords);
    int start = iterator.first();
    for (int end = iterator.next();
         end != BreakIterator.DONE;
         start = end, end = iterator.next()) {
      String word = stringWords.substring(start, end);
      // Segments for spaces and punctuation get no span; for example, "Hi, you" gives spans on
      // "Hi" and "you" only.
      if (Character.isLetterOrDigit(word.charAt(0))) {
        ClickableSpan clickableSpan = CustomSpanWordUtils.getClickableSpan(word,translateWordListenner);
        spans.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
    }
  }
}
