/*
 * Stand-in for AdListener of the Huawei ads SDK, com.huawei.hms:ads-lite (served only by Huawei's
 * own repository): only the members the app calls. The SDK starts but loads no ad: every load
 * answers its failure callback with a "no fill" code, posted on the main looper.
 */
package com.huawei.hms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdLeave() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
