/*
 * Stand-in for WindSplashAdRequest (com.sigmob.windad.Splash) of the Sigmob ad SDK,
 * com.sigmob.windad (not served by any registry): only the members the app calls. The SDK starts
 * but loads no ad: a splash load answers onSplashAdFailToLoad with a "no fill" WindAdError, posted
 * on the main looper.
 */
package com.sigmob.windad.Splash;

import java.util.Map;

public class WindSplashAdRequest {
    private final String placementId;

    public WindSplashAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setDisableAutoHideAd(boolean disable) {
    }

    public void setFetchDelay(int seconds) {
    }
}
