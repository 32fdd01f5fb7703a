package com.facebook.ads;

/** Stand-in for Facebook Audience Network's NativeAdBase: ad services are not rebuilt here. */
public class NativeAdBase {
    public enum MediaCacheFlag { ALL }
}
