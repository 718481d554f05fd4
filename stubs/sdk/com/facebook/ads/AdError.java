package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK class of this name (not served here): only the members the app calls. */
public class AdError {
    public String getErrorMessage() {
        return "Stand-in ad error";
    }
}
