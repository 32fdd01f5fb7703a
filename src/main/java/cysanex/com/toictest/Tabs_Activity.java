/*
 * A base screen that shows its pages as a row of buttons over one content area. A subclass calls
 * show_tabs after onCreate has set the layout, passing an adapter and one title per page. Each
 * button then swaps the matching fragment into the pager area.
 */
package cysanex.com.toictest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A screen of tabs: a button for each page of its adapter, the picked page's fragment below them.
 */
public class Tabs_Activity extends FragmentActivity {
    FragmentPagerAdapter adapter;

    /** The pages of a screen whose tabs are fixed fragments. */
    static class Pages extends FragmentPagerAdapter {
        /**
         * Each page is a single fragment instance that is reused whenever its tab is picked again.
         */
        final Fragment[] pages;

        Pages(FragmentManager fm, Fragment... pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public Fragment getItem(int position) {
            return pages[position];
        }

        @Override
        public int getCount() {
            return pages.length;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tabs);
        try {
            // getActionBar can return null, for example under a theme without an action bar, and
            // the catch absorbs the resulting exception.
            getActionBar().hide();
        } catch (Exception ignored) {
        }
    }

    protected void show_tabs(FragmentPagerAdapter adapter, String... titles) {
        this.adapter = adapter;
        LinearLayout bar = (LinearLayout) findViewById(R.id.tab_bar);
        // titles needs at least getCount entries, or titles[i] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            Button tab = new Button(this);
            tab.setText(titles[i]);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show_page(page);
                }
            });
            bar.addView(tab);
        }
        // Opens the first page, so the adapter needs at least one page.
        show_page(0);
    }

    public void show_page(int page) {
        // commitNow applies the replace at once rather than queueing it.
        getSupportFragmentManager().beginTransaction().replace(R.id.pager, adapter.getItem(page)).commitNow();
    }
}
