/*
 * Stand-in for TTSplashAd of the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk (not served by
 * any registry): only the members the app calls. The SDK starts but loads no ad; see TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * The older splash ad type. Never handed out here, since no ad loads.
 */
public interface TTSplashAd {
    void setSplashInteractionListener(AdInteractionListener listener);

    void splashClickEyeAnimationFinish();

    /** Width and height of the shrunk splash, in dp. */
    int[] getSplashClickEyeSizeToDp();

    interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
