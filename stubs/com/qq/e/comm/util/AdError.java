/*
 * Stand-in for AdError of the Tencent GDT ad SDK, com.qq.e (not served by any registry): only the
 * members the app calls. The SDK starts but loads no ad: every load answers onNoAD with a "no fill"
 * AdError, posted on the main looper.
 */
package com.qq.e.comm.util;

public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
