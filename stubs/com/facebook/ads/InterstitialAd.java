package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook Audience Network's InterstitialAd: ad services are not rebuilt here, so it never loads an ad. */
public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean show() {
        return false;
    }
}
