/*
 * Stand-in for UnifiedInterstitialADListener of the Tencent GDT ad SDK, com.qq.e (not served by any
 * registry): only the members the app calls. The SDK starts but loads no ad: every load answers
 * onNoAD with a "no fill" AdError, posted on the main looper.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onRenderSuccess();

    void onRenderFail();
}
