package android.support.v4.app;

/** Stand-in for the Android support library's FragmentPagerAdapter: one fragment a page. */
public abstract class FragmentPagerAdapter {
    protected final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    public abstract int getCount();
}
