package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK class of this name (not served here): only the members the app calls. */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
