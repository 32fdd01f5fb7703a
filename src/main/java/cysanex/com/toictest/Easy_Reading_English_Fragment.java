/*
 * Shows the easy-reading pages of Easy_Reading_TabsPagerAdapter as tabs under the title Easy
 * Reading.
 */
package cysanex.com.toictest;

import android.os.Bundle;

/**
 * Easy readings.
 */
public class Easy_Reading_English_Fragment extends Tabs_Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show_tabs(new Easy_Reading_TabsPagerAdapter(getSupportFragmentManager()), "Easy Reading");
    }
}
