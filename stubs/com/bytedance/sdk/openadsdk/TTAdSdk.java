/*
 * Stand-in for TTAdSdk of the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk (not served by any
 * registry): only the members the app calls. The SDK starts but loads no ad; see TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * init succeeds; every load through the ad manager's TTAdNative then answers "no fill" through
 * the listener's failure callback, posted on the main looper, as the SDK does when no ad fills.
 */
public class TTAdSdk {
    /** The SDK's error code for "no ad to fill the request". */
    static final int NO_FILL = 20001;
    static final String NO_FILL_MSG = "no fill";

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new NoFillAdNative();
        }
    };

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        if (callback != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    callback.success();
                }
            });
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static class NoFillAdNative implements TTAdNative {
        @Override
        public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onSplashLoadFail(new CSJAdError(NO_FILL, NO_FILL_MSG));
                }
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                }
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                }
            });
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            noExpressAd(listener);
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            noExpressAd(listener);
        }

        @Override
        public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            noExpressAd(listener);
        }

        private void noExpressAd(final NativeExpressAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(NO_FILL, NO_FILL_MSG);
                }
            });
        }
    }
}
