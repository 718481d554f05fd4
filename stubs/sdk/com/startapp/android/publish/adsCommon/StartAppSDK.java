package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Stand-in for the StartApp SDK class of this name (not served here): only the members the app calls, doing nothing. */
public class StartAppSDK {
    /**
     * Sets up nothing, unlike StartApp.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
