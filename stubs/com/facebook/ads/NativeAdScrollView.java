package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** Stand-in for Facebook Audience Network's NativeAdScrollView: ad services are not rebuilt here, so it stays empty. */
public class NativeAdScrollView extends LinearLayout {
    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
    }
}
