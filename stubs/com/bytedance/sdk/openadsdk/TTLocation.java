/*
 * Stand-in for TTLocation of the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk (not served by
 * any registry): only the members the app calls. The SDK starts but loads no ad; see TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

public class TTLocation {
    public TTLocation(double latitude, double longitude) {
    }
}
