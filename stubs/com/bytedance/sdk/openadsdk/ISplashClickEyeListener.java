/*
 * Stand-in for ISplashClickEyeListener of the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk (not
 * served by any registry): only the members the app calls. The SDK starts but loads no ad; see
 * TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

/**
 * The splash "click eye" (the splash ad shrinking into a corner when it ends).
 */
public interface ISplashClickEyeListener {
    boolean isSupportSplashClickEye(boolean isSupport);

    void onSplashClickEyeAnimationStart();

    void onSplashClickEyeAnimationFinish();
}
