/*
 * Shows a single Pronunciation tab listing the lessons from this screen's intent under the
 * pronunciation keys; a lesson opens in List_Detail.
 */
package cysanex.com.toictest;

import android.os.Bundle;

/**
 * Pronunciation lessons.
 */
public class Pronun_English_Fragment extends Tabs_Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show_tabs(new Pages(getSupportFragmentManager(),
                Lesson_List_Fragment.newInstance(MainActivity.val_mang_id_pro_03, MainActivity.val_mang_title_pro_03, List_Detail.class, List.EXTRA_MESSAGE)),
                "Pronunciation");
    }
}
