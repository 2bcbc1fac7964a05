/*
 * Stand-in for InterstitialAd of the Huawei ads SDK, com.huawei.hms:ads-lite (served only by
 * Huawei's own repository): only the members the app calls. The SDK starts but loads no ad: every
 * load answers its failure callback with a "no fill" code, posted on the main looper.
 */
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam param) {
        final AdListener listener = adListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(AdParam.NO_AD);
            }
        });
    }

    public void show(Activity activity) {
    }
}
