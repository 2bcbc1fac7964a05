/*
 * Stand-in for TTNativeExpressAd of the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk (not
 * served by any registry): only the members the app calls. The SDK starts but loads no ad; see
 * TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * A loaded template ad. Never handed out here, since no ad loads.
 */
public interface TTNativeExpressAd {
    void render();

    void destroy();

    int getInteractionType();

    void setSlideIntervalTime(int intervalMs);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    TTAdDislike getDislikeDialog(Activity activity);

    void showInteractionExpressAd(Activity activity);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
