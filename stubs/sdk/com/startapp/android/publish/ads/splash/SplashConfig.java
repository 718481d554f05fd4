package com.startapp.android.publish.ads.splash;

/** Stand-in for the StartApp SDK class of this name (not served here): only the members the app calls, doing nothing. */
public class SplashConfig {
    public enum Theme { USER_DEFINED }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setCustomScreen(int layoutId) {
        return this;
    }
}
