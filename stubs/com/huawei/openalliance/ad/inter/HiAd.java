/*
 * Stand-in for HiAd (com.huawei.openalliance.ad.inter) of the Huawei ads SDK, com.huawei.hms:ads-
 * lite (served only by Huawei's own repository): only the members the app calls. The SDK starts but
 * loads no ad: every load answers its failure callback with a "no fill" code, posted on the main
 * looper.
 */
package com.huawei.openalliance.ad.inter;

import android.content.Context;

public class HiAd {
    private static final HiAd INSTANCE = new HiAd();

    public static HiAd getInstance(Context context) {
        return INSTANCE;
    }

    public void enableUserInfo(boolean enable) {
    }

    public void initLog(boolean enable, int level) {
    }
}
