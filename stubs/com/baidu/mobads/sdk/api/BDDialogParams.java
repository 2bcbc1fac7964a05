/*
 * Stand-in for BDDialogParams of the Baidu mobads SDK, com.baidu.mobads.sdk.api (supplied by the
 * vendor, not served by any registry): only the members the app calls. The SDK starts but loads no
 * ad: a splash load answers onAdFailed("no fill"), posted on the main looper.
 */
package com.baidu.mobads.sdk.api;

public class BDDialogParams {
    private BDDialogParams() {
    }

    public static class Builder {
        public Builder setDlDialogType(int type) {
            return this;
        }

        public Builder setDlDialogAnimStyle(int style) {
            return this;
        }

        public BDDialogParams build() {
            return new BDDialogParams();
        }
    }
}
