/*
 * Activity that shows three speaking tabs: a dedicated first fragment, then two lesson lists built
 * by the same factory from MainActivity's menu 2 and menu 3 values.
 */
package cysanex.com.toictest;

import android.os.Bundle;

/**
 * Speaking lessons of menus 1-3.
 */
public class Speaking_English_Fragment extends Tabs_Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second and third pages differ only in which MainActivity id and title values they
        // pass; both use List_Detail and List.EXTRA_MESSAGE.
        show_tabs(new Pages(getSupportFragmentManager(),
                new Speaking_Fragment_Basic(),
                Lesson_List_Fragment.newInstance(MainActivity.speak_val_mang_id_02, MainActivity.speak_val_mang_title_02, List_Detail.class, List.EXTRA_MESSAGE),
                Lesson_List_Fragment.newInstance(MainActivity.speak_val_mang_id_03, MainActivity.speak_val_mang_title_03, List_Detail.class, List.EXTRA_MESSAGE)),
                "Speaking 1", "Speaking 2", "Speaking 3");
    }
}
