/*
 * Shows three tabs, Extra 1, Extra 2 and Business: the first two list speaking lessons whose ids
 * and titles come from this screen's intent and open them in List_Detail, and the third is
 * Speaking_Fragment_Business.
 */
package cysanex.com.toictest;

import android.os.Bundle;

/**
 * Extra speaking lessons of menus 4, 5 and 7.
 */
public class Extra_English_Fragment extends Tabs_Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show_tabs(new Pages(getSupportFragmentManager(),
                Lesson_List_Fragment.newInstance(MainActivity.speak_val_mang_id_04, MainActivity.speak_val_mang_title_04, List_Detail.class, List.EXTRA_MESSAGE),
                Lesson_List_Fragment.newInstance(MainActivity.speak_val_mang_id_05, MainActivity.speak_val_mang_title_05, List_Detail.class, List.EXTRA_MESSAGE),
                new Speaking_Fragment_Business()),
                "Extra 1", "Extra 2", "Business");
    }
}
