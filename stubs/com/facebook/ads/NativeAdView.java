package com.facebook.ads;

/** Stand-in for Facebook Audience Network's NativeAdView: ad services are not rebuilt here. */
public class NativeAdView {
    public enum Type { HEIGHT_400 }
}
