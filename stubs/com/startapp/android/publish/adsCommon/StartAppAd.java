/*
 * Stand-in for the StartApp ad SDK (outside code, not rebuilt here): no splash, no interstitial,
 * and showAd shows no ad, so the screen that was opened stays in front.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    /**
     * This is empty, unlike the real SDK, which shows an ad.
     */
    public static void showAd(Context context) {
    }
}
