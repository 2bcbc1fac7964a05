/*
 * Stand-in for TTAdManager of the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk (not served by
 * any registry): only the members the app calls. The SDK starts but loads no ad; see TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
