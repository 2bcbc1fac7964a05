/*
 * Stand-in for TTCustomController of the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk (not
 * served by any registry): only the members the app calls. The SDK starts but loads no ad; see
 * TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

/**
 * What the app lets the SDK read from the device.
 */
public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public TTLocation getTTLocation() {
        return null;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }
}
