/*
 * Shows one lesson in a scrolling Base_Story: onCreate asks lesson() for the view, which by
 * default reads a short_conversation row by the row id in the intent; subclasses such as
 * List_Detail override lesson() to read elsewhere.
 */
package cysanex.com.toictest;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;

import java.io.IOException;

import cysanex.com.conversation.Base_Story;

/**
 * Plays one conversation, story or easy reading (its row id under MESSAGE_CONVERSATION).
 */
public class List_Story extends Activity {
    public static final String ID_ARTICAL_SHORT_CONVERSATION = "com.example.toictest.MESSAGE_CONVERSATION";
    Base_Story story;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // getActionBar may return null; the exception is ignored and the screen shows without
            // an action bar.
            getActionBar().hide();
        } catch (Exception ignored) {
        }
        story = lesson();
        ScrollView scroll = new ScrollView(this);
        scroll.addView(story);
        setContentView(scroll);
    }

    /** The lesson the intent names, in a Base_Story. */
    protected Base_Story lesson() {
        String row_id = getIntent().getStringExtra(ID_ARTICAL_SHORT_CONVERSATION);
        DatabaseHandler_Short_Conversation_Mahoa db = new DatabaseHandler_Short_Conversation_Mahoa(this);
        try {
            // createDataBase must run before openDataBase; a failure becomes an Error.
            db.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        db.openDataBase();
        Short_Conversation conversation = db.get_short_conversation(row_id);
        db.close();
        // E.g. row id 3 gives the label 3. and the file name conversation_3.mp3.
        return new Base_Story(this, null, row_id + ".", conversation.getLink_audio(), conversation.getNoi_dung(),
                "conversation_" + row_id + ".mp3", conversation.getTitle());
    }

    @Override
    protected void onDestroy() {
        story.co_audio = 0;
        super.onDestroy();
    }
}
