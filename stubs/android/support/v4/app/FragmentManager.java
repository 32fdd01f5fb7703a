package android.support.v4.app;

/** Stand-in for the Android support library's FragmentManager: hands on to the platform's FragmentManager. */
public class FragmentManager {
    final android.app.FragmentManager platform;

    /**
     * Wraps the platform manager, unlike the support library, whose FragmentManager is abstract
     * and runs fragments itself.
     */
    public FragmentManager(android.app.FragmentManager platform) {
        this.platform = platform;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platform.beginTransaction());
    }
}
