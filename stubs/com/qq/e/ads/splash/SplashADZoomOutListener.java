/*
 * Stand-in for SplashADZoomOutListener of the Tencent GDT ad SDK, com.qq.e (not served by any
 * registry): only the members the app calls. The SDK starts but loads no ad: every load answers
 * onNoAD with a "no fill" AdError, posted on the main looper.
 */
package com.qq.e.ads.splash;

/**
 * A splash listener that also takes part in zoom-out (the splash shrinking into a corner).
 */
public interface SplashADZoomOutListener extends SplashADListener {
    void onZoomOut();

    void onZoomOutPlayFinish();

    boolean isSupportZoomOut();
}
