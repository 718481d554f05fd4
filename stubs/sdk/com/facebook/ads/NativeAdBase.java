package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Facebook Audience Network SDK's common base of NativeAd and NativeBannerAd (not
 * served here). loadAd delivers one stand-in ad at once, whose texts say that it is a stand-in.
 */
public abstract class NativeAdBase implements Ad {
    private NativeAdListener listener;

    public NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads at once, inside loadAd; the SDK reports later.
     */
    public void loadAd() {
        listener.onAdLoaded(this);
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return "Stand-in ad";
    }

    public String getAdSocialContext() {
        return "Stand-in ad network";
    }

    public String getSponsoredTranslation() {
        return "Sponsored (stand-in)";
    }

    public String getAdCallToAction() {
        return "Stand-in action";
    }

    public boolean hasCallToAction() {
        return true;
    }
}
