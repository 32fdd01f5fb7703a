/*
 * Three tabs, Level 1 to 3, each listing the listening tests whose ids and titles this screen's
 * intent holds, and opening the tapped test in List_Listen.
 */
package cysanex.com.toictest;

import android.os.Bundle;

/**
 * Listening tests of levels 1-3; a test opens in List_Listen.
 */
public class Listen_Fragment extends Tabs_Activity {
    /**
     * The extra under which Lesson_List_Fragment passes the test id to List_Listen.
     */
    public static final String ID_ARTICAL = "com.example.toictest.ID_ARTICAL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show_tabs(new Pages(getSupportFragmentManager(),
                Lesson_List_Fragment.newInstance(MainActivity.val_mang_id_lis_01, MainActivity.val_mang_title_lis_01, List_Listen.class, ID_ARTICAL),
                Lesson_List_Fragment.newInstance(MainActivity.val_mang_id_lis_02, MainActivity.val_mang_title_lis_02, List_Listen.class, ID_ARTICAL),
                Lesson_List_Fragment.newInstance(MainActivity.val_mang_id_lis_03, MainActivity.val_mang_title_lis_03, List_Listen.class, ID_ARTICAL)),
                "Level 1", "Level 2", "Level 3");
    }
}
