/*
 * Stand-in for SplashView of the Huawei ads SDK, com.huawei.hms:ads-lite (served only by Huawei's
 * own repository): only the members the app calls. The SDK starts but loads no ad: every load
 * answers its failure callback with a "no fill" code, posted on the main looper.
 */
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.hms.ads.AdParam;

/**
 * The splash ad's view; it stays empty.
 */
public class SplashView extends RelativeLayout {
    public SplashView(Context context) {
        super(context);
    }

    public void setAudioFocusType(int type) {
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
    }

    public void setSloganResId(int resId) {
    }

    public void setLogo(View logo) {
    }

    public void load(String adId, int orientation, AdParam param, final SplashAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(AdParam.NO_AD);
            }
        });
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
