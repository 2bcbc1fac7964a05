/*
 * Stand-in for KsFullScreenVideoAd of the Kuaishou ad SDK, com.kwad.sdk.api (not served by any
 * registry): only the members the app calls. The SDK starts but loads no ad: every load answers
 * onError with a "no fill" code, posted on the main looper.
 */
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * A loaded full-screen video. Never handed out here, since no ad loads.
 */
public interface KsFullScreenVideoAd {
    boolean isAdEnable();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
