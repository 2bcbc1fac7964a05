/*
 * Stand-in for UnifiedInterstitialAD of the Tencent GDT ad SDK, com.qq.e (not served by any
 * registry): only the members the app calls. The SDK starts but loads no ad: every load answers
 * onNoAD with a "no fill" AdError, posted on the main looper.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/**
 * An interstitial: half-screen (loadAD/show) or full-screen video (loadFullScreenAD/showFullScreenAD).
 */
public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        noFill();
    }

    public void loadFullScreenAD() {
        noFill();
    }

    public void show() {
    }

    public void showFullScreenAD(Activity activity) {
    }

    public void destroy() {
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
