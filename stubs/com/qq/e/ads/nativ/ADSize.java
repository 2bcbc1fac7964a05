/*
 * Stand-in for ADSize of the Tencent GDT ad SDK, com.qq.e (not served by any registry): only the
 * members the app calls. The SDK starts but loads no ad: every load answers onNoAD with a "no fill"
 * AdError, posted on the main looper.
 */
package com.qq.e.ads.nativ;

/**
 * Size of a template ad in dp; AUTO_HEIGHT lets the height follow the ad.
 */
public class ADSize {
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int widthDp, int heightDp) {
    }
}
