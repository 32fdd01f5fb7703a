package com.facebook.ads;

/** Stand-in for Facebook Audience Network's NativeAd: ad services are not rebuilt here. */
public class NativeAd {
}
