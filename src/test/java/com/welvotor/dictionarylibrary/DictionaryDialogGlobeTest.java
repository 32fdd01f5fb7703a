/*
 * Robolectric tests that drive the dictionary dialog through its public entry points: tapping word
 * spans in a TextView, translate, the dialog's buttons and the saved-word list screen. They read
 * real layouts and the real dictionary asset, so expected meanings, pronunciations and counts come
 * from that asset's content. One test checks lookup and the unknown-word toast. The other checks
 * that a word added twice is listed once and that tapping its row opens the dialog again.
 */
package com.welvotor.dictionarylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.welvotor.dictionarylibrary.view.VocItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DictionaryDialogGlobeTest {

    /** Taps the span that CustomSpanWordUtils put on the given word. */
    static void tap(TextView text, String word) {
        // The text must have been set with a spannable buffer, or this cast fails.
        Spannable spans = (Spannable) text.getText();
        // Uses the first occurrence of the word, and looks for a span covering its first
        // character.
        int start = text.getText().toString().indexOf(word);
        ClickableSpan[] found = spans.getSpans(start, start + 1, ClickableSpan.class);
        found[0].onClick(text);
    }

    @Test
    public void tappedWordOpensItsMeaningsAndUnknownWordSaysSo() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DictionaryDialogGlobe dic = new DictionaryDialogGlobe(activity);
        TextView text = new TextView(activity);
        // SPANNABLE is needed so CustomSpanWordUtils can attach click spans and tap can read them
        // back.
        text.setText("Hello zzyzx!", TextView.BufferType.SPANNABLE);
        CustomSpanWordUtils.init(text, dic);

        tap(text, "Hello");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("hello", ((TextView) dialog.findViewById(R.id.dicWord)).getText().toString());
        // The pronunciation line is checked by containment, since it also holds "UK" and "US"
        // labels and both values.
        assertTrue(((TextView) dialog.findViewById(R.id.dicPronun)).getText().toString().contains("/həˈloʊ/"));
        LinearLayout meanings = dialog.findViewById(R.id.dicMeanings);
        // "hello" has two meanings in the asset, so two rows are expected.
        assertEquals(2, meanings.getChildCount());
        assertEquals("used as a greeting",
                ((TextView) meanings.getChildAt(0).findViewById(R.id.mainMeaning)).getText().toString());

        // An unknown word shows a toast and leaves the dialog as it was.
        tap(text, "zzyzx");
        assertEquals("\"zzyzx\" is not in the dictionary.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addedWordIsListedAndOpensTheDialog() {
        // Opened before anything is added, so the list must be empty and show its notice.
        ListVocDicActivity empty = Robolectric.setupActivity(ListVocDicActivity.class);
        TextView noData = empty.findViewById(R.id.noData);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertTrue(noData.getText().toString().startsWith("No word is added in the list"));

        Activity activity = Robolectric.setupActivity(Activity.class);
        // Mixed case on purpose: the lookup lower-cases it to "listen".
        new DictionaryDialogGlobe(activity).translate("Listen");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dicAdd).performClick();
        // The second tap must not add a duplicate; the single row asserted below proves it.
        dialog.findViewById(R.id.dicAdd).performClick();
        dialog.findViewById(R.id.dicList).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListVocDicActivity.class.getName(), next.getComponent().getClassName());

        // Builds the list screen from the intent the dialog started, as the app would open it.
        ListVocDicActivity list = Robolectric.buildActivity(ListVocDicActivity.class, next).setup().get();
        ListView lv = list.findViewById(R.id.listVocs);
        assertEquals(View.GONE, ((View) list.findViewById(R.id.noData)).getVisibility());
        assertEquals(1, lv.getAdapter().getCount());
        VocItemView row = (VocItemView) lv.getAdapter().getView(0, null, lv);
        assertEquals("listen /ˈlɪsn/", ((TextView) row.findViewById(R.id.tvVocTitle)).getText().toString());
        // A word added through the dialog is stored with favorite false, so its row shows the
        // outline icon.
        assertEquals(R.drawable.ic_action_favorite_outline,
                shadowOf(((ImageView) row.findViewById(R.id.imgFav)).getDrawable()).getCreatedFromResId());

        // Tapping the row should reopen the dictionary dialog for that word.
        shadowOf(lv).performItemClick(0);
        assertEquals("listen", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dicWord)).getText().toString());
    }
}
