package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest: ad services are not rebuilt here. */
public class AdRequest {
    public static class Builder {
        /**
         * Builds an empty request, while the real Builder also collects keywords, extras and
         * targeting.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
