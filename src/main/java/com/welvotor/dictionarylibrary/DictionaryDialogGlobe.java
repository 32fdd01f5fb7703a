/*
 * Looks up a word in a JSON dictionary read from the app's assets and shows the entry in one
 * reusable dialog. translateWord and translate normalize the word and fetch its entry; a missing
 * word gets a toast, a found one fills the dialog's word, pronunciation and meaning rows. The last
 * found word and entry stay in fields, so the dialog's buttons act on whatever was shown most
 * recently. addToList stores that word through the greenDAO vocabulary table, and playAudio plays
 * its US recording from a local file or streams it while saving it.
 */
package com.welvotor.dictionarylibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.koushikdutta.ion.Ion;
import com.welvotor.dictionarylibrary.entities.Vocabulary;
import com.welvotor.dictionarylibrary.entities.VocabularyDao;
import com.welvotor.dictionarylibrary.view.RowMeaning;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Locale;

/**
 * Looks a word up in the dictionary asset and shows it in a dialog: pronunciation, meanings,
 * its sound, and a button to add it to the saved word list.
 */
public class DictionaryDialogGlobe implements TranslateWordListenner {
    public static final String DICTIONARY_ASSET = "dictionary.json";
    /**
     * Static, so every instance shares the parsed asset and it is parsed at most once per process.
     */
    private static JsonObject dictionary;

    Activity activity;
    Dialog dialog;
    String word;
    JsonObject entry;
    MediaPlayer player;

    public DictionaryDialogGlobe(Activity activity) {
        this.activity = activity;
    }

    /**
     * Parses the whole asset on first use, and later calls return the cached object. If opening
     * throws an IOException, the cache stays null and the next call tries again.
     */
    private JsonObject getDictionary() throws IOException {
        if (dictionary == null) {
            InputStreamReader reader = new InputStreamReader(activity.getAssets().open(DICTIONARY_ASSET), "UTF-8");
            dictionary = JsonParser.parseReader(reader).getAsJsonObject();
            reader.close();
        }
        return dictionary;
    }

    @Override
    public void translateWord(String word) {
        translate(word);
    }

    public void translate(String word) {
        // Keys are trimmed and lower-cased with a fixed locale, so "  Listen " becomes "listen"
        // whatever the device language is.
        String key = word.trim().toLowerCase(Locale.US);
        try {
            // Gson's getAsJsonObject gives null for an absent key, which the check below treats
            // the same as an unreadable asset.
            entry = getDictionary().getAsJsonObject(key);
        } catch (IOException e) {
            entry = null;
        }
        if (entry == null) {
            ViewUtils.showToast("\"" + word.trim() + "\" is not in the dictionary.", Toast.LENGTH_SHORT, activity);
            return;
        }
        this.word = key;
        // The dialog and its three click listeners are built only for the first word found; later
        // calls reuse it and only refill its views.
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dictionary_dialog);
            ((MaxHeightScrollView) dialog.findViewById(R.id.dicScroll)).setMaxHeight(300);
            dialog.findViewById(R.id.dicSpeak).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playAudio();
                }
            });
            dialog.findViewById(R.id.dicAdd).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addToList();
                }
            });
            dialog.findViewById(R.id.dicList).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(activity, ListVocDicActivity.class));
                }
            });
        }
        dialog.setTitle(key);
        ((TextView) dialog.findViewById(R.id.dicWord)).setText(key);
        ((TextView) dialog.findViewById(R.id.dicPronun)).setText("UK " + text("en_uk_pron") + "   US " + text("en_us_pron"));
        LinearLayout meanings = (LinearLayout) dialog.findViewById(R.id.dicMeanings);
        // Drops the previous word's rows before this entry's meanings are added.
        meanings.removeAllViews();
        for (JsonElement meaning : entry.getAsJsonArray("meanings")) {
            RowMeaning row = new RowMeaning(activity);
            // Each row gets the meaning object, its "sub" member (null when that key is absent)
            // and this object.
            row.setPhrase(meaning.getAsJsonObject(), meaning.getAsJsonObject().get("sub"), this);
            meanings.addView(row);
        }
        dialog.show();
    }

    private String text(String name) {
        // A missing field reads as an empty string, so the pronunciation line still renders with
        // blanks instead of throwing.
        return entry.has(name) ? entry.get(name).getAsString() : "";
    }

    void addToList() {
        VocabularyDao vocabularyDao = new DicApp(activity).getDaoSession().getVocabularyDao();
        // Inserts only when no row holds this word yet, so tapping Add twice leaves one row; the
        // toast below appears either way.
        if (vocabularyDao.queryBuilder().where(VocabularyDao.Properties.Word.eq(word)).count() == 0) {
            vocabularyDao.insert(new Vocabulary(null, word, text("en_uk_pron"), text("en_us_pron"), text("en_us_mp3"), false));
        }
        ViewUtils.showToast("\"" + word + "\" is in your word list.", Toast.LENGTH_SHORT, activity);
    }

    void playAudio() {
        String mp3 = text("en_us_mp3");
        try {
            // The cache path is the app file directory plus the URL's path part. An entry without
            // "en_us_mp3" gives "", and new URL("") throws MalformedURLException, an IOException
            // caught below.
            File file = new File(TrungstormsixHelper.getFileDir(activity) + "/" + new URL(mp3).getFile());
            // Releases the previous player so at most one is held between taps.
            if (player != null) player.release();
            player = new MediaPlayer();
            if (!file.exists()) {
                // cache the file for next time, stream it for now
                file.getParentFile().mkdirs();
                Ion.with(activity).load(mp3).write(file);
                player.setDataSource(mp3);
            } else {
                player.setDataSource(file.getPath());
            }
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
