/*
 * Plays one speaking lesson by replacing lesson(), which List_Story's onCreate calls, so the
 * layout and cleanup stay in List_Story.
 */
package cysanex.com.toictest;

import java.io.IOException;

import cysanex.com.conversation.Base_Story;

/**
 * Plays one speaking lesson (its id under List.EXTRA_MESSAGE).
 */
public class List_Detail extends List_Story {

    @Override
    protected Base_Story lesson() {
        String id = getIntent().getStringExtra(List.EXTRA_MESSAGE);
        DatabaseHandler_Speaking_Basic_MaHoa db = new DatabaseHandler_Speaking_Basic_MaHoa(this);
        try {
            db.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        db.openDataBase();
        // parseInt throws when the id extra is missing or not a number; get(0) throws when no
        // lesson has the id.
        Speaking_Basic lesson = db.get_speaking_basic(Integer.parseInt(id)).get(0);
        db.close();
        // E.g. id 5 gives the label 5. and the file name speaking_5.mp3.
        return new Base_Story(this, null, id + ".", lesson.getLink_audio(), lesson.getNoi_dung(),
                "speaking_" + id + ".mp3", lesson.getTitle());
    }
}
