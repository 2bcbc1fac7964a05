/*
 * Stand-in for CSJSplashAd of the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk (not served by
 * any registry): only the members the app calls. The SDK starts but loads no ad; see TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A rendered splash ad. Never handed out here, since no ad loads.
 */
public interface CSJSplashAd {
    View getSplashView();

    int getInteractionType();

    void hideSkipButton();

    void startClickEye();

    void setSplashAdListener(SplashAdListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
