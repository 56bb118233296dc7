// Stand-in for the Google Mobile Ads SDK (not served here): MobileAds, the SDK's entry point,
// plus the switch with which tests make loads deliver an ad instead of "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static volatile boolean fillForTests;

    private MobileAds() {
    }

    /** Nothing to set up: there is no ad server here. */
    public static void initialize(Context context) {
    }

    /** For tests only: true makes every later load deliver an ad; false (the default) reports no fill. */
    public static void setFillForTests(boolean fill) {
        fillForTests = fill;
    }

    /** Read by the ad stand-ins when a load starts. */
    public static boolean isFillForTests() {
        return fillForTests;
    }
}
