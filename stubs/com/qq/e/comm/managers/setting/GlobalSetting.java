/*
 * Stand-in for GlobalSetting of the Tencent GDT ad SDK, com.qq.e (not served by any registry): only
 * the members the app calls. The SDK starts but loads no ad: every load answers onNoAD with a "no
 * fill" AdError, posted on the main looper.
 */
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static void setChannel(int channel) {
    }
}
