/*
 * Stand-in for SplashAdDisplayListener of the Huawei ads SDK, com.huawei.hms:ads-lite (served only
 * by Huawei's own repository): only the members the app calls. The SDK starts but loads no ad:
 * every load answers its failure callback with a "no fill" code, posted on the main looper.
 */
package com.huawei.hms.ads.splash;

public class SplashAdDisplayListener {
    public void onAdShowed() {
    }

    public void onAdClick() {
    }
}
