package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** Stand-in for the Facebook Audience Network SDK class of this name (not served here): only the members the app calls. */
public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Ignores views, unlike SDK.
     */
    public void registerViewForInteraction(View view, AdIconView adIconView, List<View> clickableViews) {
    }
}
