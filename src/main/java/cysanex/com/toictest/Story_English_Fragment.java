/*
 * Activity that shows a single Stories tab, a lesson list built from MainActivity's story ids and
 * titles.
 */
package cysanex.com.toictest;

import android.os.Bundle;

/**
 * Stories.
 */
public class Story_English_Fragment extends Tabs_Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // List_Story and its ID_ARTICAL_SHORT_CONVERSATION key are passed to the factory.
        show_tabs(new Pages(getSupportFragmentManager(),
                Lesson_List_Fragment.newInstance(MainActivity.val_mang_id_story, MainActivity.val_mang_title_story, List_Story.class, List_Story.ID_ARTICAL_SHORT_CONVERSATION)),
                "Stories");
    }
}
