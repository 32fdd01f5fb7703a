package com.facebook.ads;

/** Stand-in for Facebook Audience Network's AdError: ad services are not rebuilt here. */
public class AdError {
}
