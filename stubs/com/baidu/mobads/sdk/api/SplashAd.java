/*
 * Stand-in for SplashAd of the Baidu mobads SDK, com.baidu.mobads.sdk.api (supplied by the vendor,
 * not served by any registry): only the members the app calls. The SDK starts but loads no ad: a
 * splash load answers onAdFailed("no fill"), posted on the main looper.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String placeId, RequestParameters parameters, SplashInteractionListener listener) {
        this.listener = listener;
    }

    public void loadAndShow(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no fill");
            }
        });
    }
}
