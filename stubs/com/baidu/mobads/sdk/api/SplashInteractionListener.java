/*
 * Stand-in for SplashInteractionListener of the Baidu mobads SDK, com.baidu.mobads.sdk.api
 * (supplied by the vendor, not served by any registry): only the members the app calls. The SDK
 * starts but loads no ad: a splash load answers onAdFailed("no fill"), posted on the main looper.
 */
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();

    void onAdFailed(String message);

    void onAdPresent();

    void onAdDismissed();

    void onAdClick();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onLpClosed();
}
