/*
 * Stand-in for the StartApp ad SDK (outside code, not rebuilt here): it takes the calls the app
 * makes and does nothing, so no ad network is reached.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /**
     * This ignores appId, unlike the real SDK, which starts with it.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
