package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK class of this name (not served here): only the members the app calls. */
public class AdRequest {
    public static class Builder {
        /**
         * Device ignored, unlike the SDK.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
