package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook Audience Network's NativeAdsManager: ad services are not rebuilt here, so no ad ever loads. */
public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
    }

    public void loadAds(NativeAdBase.MediaCacheFlag flag) {
    }
}
