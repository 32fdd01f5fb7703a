package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener: ad services are not rebuilt here, so no ad ever loads. */
public class AdListener {
    /**
     * Only three callbacks here, unlike Google Mobile Ads' AdListener, which also declares
     * onAdClosed and onAdFailedToLoad.
     */
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }
}
