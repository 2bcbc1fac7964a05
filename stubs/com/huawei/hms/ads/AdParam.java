/*
 * Stand-in for AdParam of the Huawei ads SDK, com.huawei.hms:ads-lite (served only by Huawei's own
 * repository): only the members the app calls. The SDK starts but loads no ad: every load answers
 * its failure callback with a "no fill" code, posted on the main looper.
 */
package com.huawei.hms.ads;

public class AdParam {
    /** The SDK's error code for "no ad to fill the request". */
    public static final int NO_AD = 3;

    private AdParam() {
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
