package cysanex.com.toictest;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;

import java.io.IOException;

import cysanex.com.conversation.Base_Story;

/**
 * Plays one speaking lesson (its id under List.EXTRA_MESSAGE).
 */
public class List_Detail extends Activity {
    Base_Story story;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            getActionBar().hide();
        } catch (Exception ignored) {
        }
        String id = getIntent().getStringExtra(List.EXTRA_MESSAGE);
        DatabaseHandler_Speaking_Basic_MaHoa db = new DatabaseHandler_Speaking_Basic_MaHoa(this);
        try {
            db.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        db.openDataBase();
        Speaking_Basic lesson = db.get_speaking_basic(Integer.parseInt(id)).get(0);
        db.close();
        story = new Base_Story(this, null, id + ".", lesson.getLink_audio(), lesson.getNoi_dung(),
                "speaking_" + id + ".mp3", lesson.getTitle());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(story);
        setContentView(scroll);
    }

    @Override
    protected void onDestroy() {
        story.co_audio = 0;
        super.onDestroy();
    }
}
