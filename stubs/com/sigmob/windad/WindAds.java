/*
 * Stand-in for WindAds of the Sigmob ad SDK, com.sigmob.windad (not served by any registry): only
 * the members the app calls. The SDK starts but loads no ad: a splash load answers
 * onSplashAdFailToLoad with a "no fill" WindAdError, posted on the main looper.
 */
package com.sigmob.windad;

import android.content.Context;

public class WindAds {
    private static final WindAds INSTANCE = new WindAds();

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    /** Starts the SDK; it always succeeds. */
    public boolean startWithOptions(Context context, WindAdOptions options) {
        return true;
    }
}
