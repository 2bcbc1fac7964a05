/*
 * Stand-in for MobadsPermissionSettings of the Baidu mobads SDK, com.baidu.mobads.sdk.api (supplied
 * by the vendor, not served by any registry): only the members the app calls. The SDK starts but
 * loads no ad: a splash load answers onAdFailed("no fill"), posted on the main looper.
 */
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allow) {
    }

    public static void setPermissionLocation(boolean allow) {
    }

    public static void setPermissionStorage(boolean allow) {
    }

    public static void setPermissionAppList(boolean allow) {
    }
}
