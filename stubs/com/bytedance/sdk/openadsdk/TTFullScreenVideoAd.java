/*
 * Stand-in for TTFullScreenVideoAd of the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk (not
 * served by any registry): only the members the app calls. The SDK starts but loads no ad; see
 * TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A loaded full-screen video. Never handed out here, since no ad loads.
 */
public interface TTFullScreenVideoAd {
    int getInteractionType();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScene);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
