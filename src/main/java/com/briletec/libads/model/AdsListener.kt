package com.briletec.libads.model

import android.view.View

/**
 * Events of one ad request, in the order a loader reports them: request, preload, fill, show,
 * click, dismiss. Every event has an empty default, so a caller overrides only what it needs.
 */
interface AdsListener {
    fun onRequest() {}

    fun onPreloadStart() {}

    /**
     * A preloaded ad is ready. Feed and splash loaders hand over the ad's view; the others pass
     * none and show it later through AdsShower.preloadShow.
     */
    fun onPreloadCached(slot: AdsSlot, container: View? = null) {}

    fun onFilled() {}

    fun onShowed(hasVideo: Boolean = false) {}

    fun onClick() {}

    fun onDownload() {}

    fun onDismiss() {}

    /**
     * A feed ad asked to be removed; view is the ad view that was handed over in onPreloadCached.
     */
    fun onDismiss(view: View?) {}

    /**
     * failedPlat is set when the platform itself refused the slot (no fill, closed or misconfigured
     * slot), so the caller may retry on another platform; null for any other failure.
     */
    fun onFailed(failedPlat: AdsPlatType? = null) {}

    fun onRetryRequest(failedPlat: AdsPlatType?) {}

    fun onRewardVerify(rewardVerify: Boolean, rewardName: String?, rewardAmount: Int) {}

    fun onFinish() {}
}
