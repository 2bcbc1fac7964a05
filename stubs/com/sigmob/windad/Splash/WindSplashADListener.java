/*
 * Stand-in for WindSplashADListener (com.sigmob.windad.Splash) of the Sigmob ad SDK,
 * com.sigmob.windad (not served by any registry): only the members the app calls. The SDK starts
 * but loads no ad: a splash load answers onSplashAdFailToLoad with a "no fill" WindAdError, posted
 * on the main looper.
 */
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {
    void onSplashAdSuccessPresent();

    void onSplashAdSuccessLoad();

    void onSplashAdFailToLoad(WindAdError error, String placementId);

    void onSplashClosed();

    void onSplashAdClicked();
}
