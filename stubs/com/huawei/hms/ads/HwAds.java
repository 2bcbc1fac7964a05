/*
 * Stand-in for HwAds of the Huawei ads SDK, com.huawei.hms:ads-lite (served only by Huawei's own
 * repository): only the members the app calls. The SDK starts but loads no ad: every load answers
 * its failure callback with a "no fill" code, posted on the main looper.
 */
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static void init(Context context) {
    }
}
