package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.startapp.android.publish.ads.splash.SplashConfig;

/**
 * Stand-in for the StartApp SDK's StartAppAd (not served here), doing nothing. It is built in a
 * field initialiser, before the activity is attached, so the constructor leaves the Context alone.
 */
public class StartAppAd {
    public StartAppAd(Context context) {
    }

    /**
     * Shows no splash, unlike StartApp.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
    }

    public void onBackPressed() {
    }
}
