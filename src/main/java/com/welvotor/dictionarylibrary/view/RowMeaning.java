/*
 * Builds a dictionary row from Gson JSON: a main meaning shown as plain text and a short list of
 * sub meanings rendered as HTML. Both constructors inflate the row layout, and setPhrase then
 * fills or hides its parts. Each sub meaning gets its own TextView, which CustomSpanWordUtils.init
 * sets up with the dialog. Texts already shown are kept in a list that persists for the life of
 * the view.
 */
package com.welvotor.dictionarylibrary.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welvotor.dictionarylibrary.CustomSpanWordUtils;
import com.welvotor.dictionarylibrary.DictionaryDialogGlobe;
import com.welvotor.dictionarylibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row showing a main meaning and up to a few distinct sub meanings.
 */
public class RowMeaning extends LinearLayout {

    Context mContext;
    /**
     * Never cleared, so if setPhrase is called again on the same row, any sub meaning text from an
     * earlier call is skipped as a duplicate.
     */
    List<String> subm = new ArrayList<>();

    public RowMeaning(Context context) {

        super(context);
        this.mContext = context;
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view is what lets setPhrase find mainMeaning, mainMeaningwrapper and
        // subMeanings by id.
        li.inflate(R.layout.row_meaning, this, true);


    }

    public RowMeaning(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.mContext = context;

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.row_meaning, this, true);


    }

    /**
     * pMeaning needs a "text" member; pSubM must be an array of objects that each have a "text"
     * string.
     */
    public void setPhrase(JsonObject pMeaning, JsonElement pSubM, DictionaryDialogGlobe dicDialog) {

        if (pMeaning != null) {

            TextView textView = (TextView) findViewById(R.id.mainMeaning);
            textView.setText(pMeaning.get("text").getAsString());

        } else {
            // With no main meaning, the whole wrapper is hidden rather than left showing empty
            // text.
            findViewById(R.id.mainMeaningwrapper).setVisibility(GONE);
        }

        LinearLayout subMLayout = (LinearLayout) findViewById(R.id.subMeanings);

        if (pSubM != null) {

            JsonArray arraySub = pSubM.getAsJsonArray();
            int viewCount = 0;
            for (int z = 0; z < arraySub.size(); z++) {


                if (arraySub.get(z) != null) {

                    JsonObject object = arraySub.get(z).getAsJsonObject();

                    TextView subMtextView = new TextView(getContext());
                    subMtextView.setBackgroundResource(R.drawable.border_bottom);

                    // Duplicates are matched on the raw string before HTML rendering, so two
                    // entries "a" and "a" produce one view.
                    if (subm != null && subm.contains(object.get("text").getAsString())) continue;

                    subm.add(object.get("text").getAsString());

                    subMtextView.setText(Html.fromHtml(object.get("text").getAsString()));

                    subMLayout.addView(subMtextView);

                    CustomSpanWordUtils.init(subMtextView, dicDialog);

                    viewCount++;
                }

                // After the fourth added view, viewCount is 4, so at most four sub meanings are
                // shown.
                if(viewCount > 3) break;

            }
        }
    }
}
