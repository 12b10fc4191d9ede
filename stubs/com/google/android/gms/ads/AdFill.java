// Test control for the ad SDK stand-ins (not part of the real SDK): by default no ad ever fills.
// Tests switch fills on here; every ad callback is still posted to the main looper.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public final class AdFill {
    /** true: a banner load calls the listener's f() (loaded) instead of c(3). */
    public static boolean banner;
    /** true: an interstitial load makes a() true and calls f(); f() on the ad then shows and closes it. */
    public static boolean interstitial;
    /** true: a rewarded load makes a() true and calls C0(); d() then plays it through to D0() and r0(). */
    public static boolean rewarded;

    /** true: native loads deliver an ad with the content below, else they fail with c(3). */
    public static boolean nativeFill;
    public static String nativeHeadline;
    public static String nativeBody;
    public static String nativeCallToAction;
    public static Drawable nativeIcon;
    public static String nativePrice;
    public static String nativeStore;
    public static String nativeAdvertiser;
    public static Double nativeStarRating;

    private AdFill() {
    }

    /** Native loads from now on deliver an ad with these texts and icon (null icon: no icon). */
    public static void nativeAd(String headline, String body, String callToAction, Drawable icon) {
        nativeAd(headline, body, callToAction, icon, null, null, null, null);
    }

    /** Same, with the optional price, store, advertiser and star rating (each may be null). */
    public static void nativeAd(String headline, String body, String callToAction, Drawable icon,
                                String price, String store, String advertiser, Double starRating) {
        nativeFill = true;
        nativeHeadline = headline;
        nativeBody = body;
        nativeCallToAction = callToAction;
        nativeIcon = icon;
        nativePrice = price;
        nativeStore = store;
        nativeAdvertiser = advertiser;
        nativeStarRating = starRating;
    }

    /** Back to the default: nothing fills. */
    public static void reset() {
        banner = false;
        interstitial = false;
        rewarded = false;
        nativeFill = false;
        nativeHeadline = null;
        nativeBody = null;
        nativeCallToAction = null;
        nativeIcon = null;
        nativePrice = null;
        nativeStore = null;
        nativeAdvertiser = null;
        nativeStarRating = null;
    }
}
