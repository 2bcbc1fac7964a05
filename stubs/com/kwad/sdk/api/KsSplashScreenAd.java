/*
 * Stand-in for KsSplashScreenAd of the Kuaishou ad SDK, com.kwad.sdk.api (not served by any
 * registry): only the members the app calls. The SDK starts but loads no ad: every load answers
 * onError with a "no fill" code, posted on the main looper.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * A loaded splash ad. Never handed out here, since no ad loads.
 */
public interface KsSplashScreenAd {
    boolean isAdEnable();

    View getView(Context context, SplashScreenAdInteractionListener listener);

    boolean showSplashMiniWindowIfNeeded(Context context, SplashScreenAdInteractionListener listener, Rect rect);

    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
