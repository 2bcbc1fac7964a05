/*
 * Stand-in for WindAdOptions of the Sigmob ad SDK, com.sigmob.windad (not served by any registry):
 * only the members the app calls. The SDK starts but loads no ad: a splash load answers
 * onSplashAdFailToLoad with a "no fill" WindAdError, posted on the main looper.
 */
package com.sigmob.windad;

public class WindAdOptions {
    public WindAdOptions(String appId, String appKey, boolean usePersonalizedAdvertising) {
    }
}
