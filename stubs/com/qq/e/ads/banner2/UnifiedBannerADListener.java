/*
 * Stand-in for UnifiedBannerADListener of the Tencent GDT ad SDK, com.qq.e (not served by any
 * registry): only the members the app calls. The SDK starts but loads no ad: every load answers
 * onNoAD with a "no fill" AdError, posted on the main looper.
 */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
