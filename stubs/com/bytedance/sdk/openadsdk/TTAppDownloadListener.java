/*
 * Stand-in for TTAppDownloadListener of the Pangle (CSJ) ad SDK, com.bytedance.sdk.openadsdk (not
 * served by any registry): only the members the app calls. The SDK starts but loads no ad; see
 * TTAdSdk.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
