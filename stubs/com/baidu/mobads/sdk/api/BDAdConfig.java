/*
 * Stand-in for BDAdConfig of the Baidu mobads SDK, com.baidu.mobads.sdk.api (supplied by the
 * vendor, not served by any registry): only the members the app calls. The SDK starts but loads no
 * ad: a splash load answers onAdFailed("no fill"), posted on the main looper.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private BDAdConfig() {
    }

    public void init() {
    }

    public static class Builder {
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}
