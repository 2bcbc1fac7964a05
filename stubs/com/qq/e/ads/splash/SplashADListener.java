/*
 * Stand-in for SplashADListener of the Tencent GDT ad SDK, com.qq.e (not served by any registry):
 * only the members the app calls. The SDK starts but loads no ad: every load answers onNoAD with a
 * "no fill" AdError, posted on the main looper.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
