/*
 * Stand-in for SplashAD of the Tencent GDT ad SDK, com.qq.e (not served by any registry): only the
 * members the app calls. The SDK starts but loads no ad: every load answers onNoAD with a "no fill"
 * AdError, posted on the main looper.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        noFill();
    }

    public void fetchAndShowIn(ViewGroup container) {
        noFill();
    }

    public void fetchFullScreenAdOnly() {
        noFill();
    }

    public void fetchFullScreenAndShowIn(ViewGroup container) {
        noFill();
    }

    public void showAd(ViewGroup container) {
    }

    public void showFullScreenAd(ViewGroup container) {
    }

    public void setDeveloperLogo(int logoRes) {
    }

    public void zoomOutAnimationFinish() {
    }

    private void noFill() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no fill"));
            }
        });
    }
}
