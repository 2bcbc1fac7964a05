/*
 * Stand-in for TTAdDislike of the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk (not served by
 * any registry): only the members the app calls. The SDK starts but loads no ad; see TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    void setDislikeInteractionCallback(DislikeInteractionCallback callback);

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
