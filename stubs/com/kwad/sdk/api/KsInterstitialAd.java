/*
 * Stand-in for KsInterstitialAd of the Kuaishou ad SDK, com.kwad.sdk.api (not served by any
 * registry): only the members the app calls. The SDK starts but loads no ad: every load answers
 * onError with a "no fill" code, posted on the main looper.
 */
package com.kwad.sdk.api;

import android.app.Activity;

/**
 * A loaded interstitial. Never handed out here, since no ad loads.
 */
public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
