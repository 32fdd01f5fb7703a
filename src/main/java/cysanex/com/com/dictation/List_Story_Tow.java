/*
 * Shows the lesson that Global holds as the clicked item in a Base_Story_esl view and lets the
 * user like or unlike it. The like button writes the new flag to the lesson's own table through
 * DatabaseHandler_Mix, then updates the item in memory and the button label, so the screen and the
 * database agree.
 */
package cysanex.com.com.dictation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cysanex.com.com.model.DatabaseHandler_Mix;
import cysanex.com.toictest.R;
import esl.Base_Story_esl;

/**
 * Plays the lesson picked in a lesson list, with a like toggle.
 */
public class List_Story_Tow extends BaseActivity {
    Global global;
    ListViewItems item;
    Base_Story_esl story;
    Button btn_like;
    DatabaseHandler_Mix db = new DatabaseHandler_Mix(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_story_tow);
        try {
            // getActionBar returns null when the theme has no action bar; the resulting exception
            // is ignored and the screen shows without one.
            getActionBar().hide();
        } catch (Exception e) {
        }
        global = (Global) getApplicationContext();
        item = global.get_click_itm();
        // The audio name joins table and row id, e.g. table listening and row 12 give
        // listening_12.mp3, so rows with the same id in different tables get different names.
        story = new Base_Story_esl(this, null, item.getRow_id() + ".", item.getLink_mp3(), item.get_text(),
                item.getBang() + "_" + item.getRow_id() + ".mp3", item.getTieu_de());
        ((LinearLayout) findViewById(R.id.layout_story)).addView(story);
        btn_like = (Button) findViewById(R.id.btn_like);
        show_like();
        btn_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anything other than "1", null included, counts as not liked and becomes "1"; "1"
                // becomes "0".
                String thich = "1".equals(item.getThich()) ? "0" : "1";
                db.openDataBase();
                db.update_thich(item.getBang(), item.getRow_id(), thich);
                db.close();
                item.setThich(thich);
                show_like();
            }
        });
    }

    void show_like() {
        btn_like.setText("1".equals(item.getThich()) ? "Unlike" : "Like");
    }

    @Override
    protected void onDestroy() {
        story.co_audio = 0;
        super.onDestroy();
    }
}
