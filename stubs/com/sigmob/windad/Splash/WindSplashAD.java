/*
 * Stand-in for WindSplashAD (com.sigmob.windad.Splash) of the Sigmob ad SDK, com.sigmob.windad (not
 * served by any registry): only the members the app calls. The SDK starts but loads no ad: a splash
 * load answers onSplashAdFailToLoad with a "no fill" WindAdError, posted on the main looper.
 */
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;

    public WindSplashAD(Activity activity, WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdFailToLoad(new WindAdError(-1, "no fill"), request.getPlacementId());
            }
        });
    }
}
