package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' InterstitialAd: ad services are not rebuilt here, so it never loads an ad. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Always false, and the listener is dropped, unlike the real class, which loads ads and calls
     * back.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
