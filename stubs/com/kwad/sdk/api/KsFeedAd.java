/*
 * Stand-in for KsFeedAd of the Kuaishou ad SDK, com.kwad.sdk.api (not served by any registry): only
 * the members the app calls. The SDK starts but loads no ad: every load answers onError with a "no
 * fill" code, posted on the main looper.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/**
 * A loaded feed ad. Never handed out here, since no ad loads.
 */
public interface KsFeedAd {
    View getFeedView(Context context);

    void setVideoSoundEnable(boolean enable);

    void setAdInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
