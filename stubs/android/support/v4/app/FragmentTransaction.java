package android.support.v4.app;

/** Stand-in for the Android support library's FragmentTransaction: hands on to the platform's FragmentTransaction. */
public class FragmentTransaction {
    final android.app.FragmentTransaction platform;

    FragmentTransaction(android.app.FragmentTransaction platform) {
        this.platform = platform;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        platform.replace(containerViewId, fragment);
        return this;
    }

    /**
     * This needs API 24, where the platform added commitNow. The support library's version also
     * works on older releases.
     */
    public void commitNow() {
        platform.commitNow();
    }
}
