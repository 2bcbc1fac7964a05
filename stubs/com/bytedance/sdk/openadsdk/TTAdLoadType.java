/*
 * Stand-in for TTAdLoadType of the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk (not served by
 * any registry): only the members the app calls. The SDK starts but loads no ad; see TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
