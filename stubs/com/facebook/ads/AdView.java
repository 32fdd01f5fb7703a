package com.facebook.ads;

/** Stand-in for Facebook Audience Network's banner AdView: ad services are not rebuilt here. */
public class AdView {
}
