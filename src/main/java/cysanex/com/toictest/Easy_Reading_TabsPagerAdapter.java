/*
 * Feeds a pager exactly one page, since getCount reports 1: getItem builds a new
 * Easy_Reading_Fragment_Basic for index 0 and returns null for any other index.
 */
package cysanex.com.toictest;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class Easy_Reading_TabsPagerAdapter extends FragmentPagerAdapter {





    public Easy_Reading_TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {

        switch (index) {
            case 0:

                return new Easy_Reading_Fragment_Basic();


        }

        return null;
    }

    @Override
    public int getCount() {
        return 1;
    }
}
