package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' banner AdView: ad services are not rebuilt here. */
public class AdView {
}
