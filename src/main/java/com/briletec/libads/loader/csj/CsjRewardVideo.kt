/*
 * Requests a rewarded video through TTAdSdk and plays it as soon as it loads. load builds the
 * AdSlot and registers a load listener. On a successful load, that listener attaches the
 * interaction listener rewardVideoShow and immediately calls showRewardVideoAd. The interaction
 * callbacks then relay show, click, close, skip, error and reward events to the AdsListener, with
 * reward name and amount from the slot taking priority over the values the SDK reports. Each
 * callback that does work first checks the Activity and calls destroy if it is finishing, which
 * clears the listener so later events are dropped.
 */
package com.briletec.libads.loader.csj

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup

import androidx.annotation.MainThread

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.util.Util
import com.tencent.bugly.crashreport.CrashReport

internal class CsjRewardVideo : AdsShower {
    private val requestId = Util.requestId()

    /**
     * Set by load and cleared by destroy; the callbacks hold their own captured slot rather than
     * reading this field.
     */
    private var adsSlot: AdsSlot? = null
    override fun getAdsSlot() = adsSlot
    /**
     * Read at call time through ?., so destroy or resetListener changes where events go for an ad
     * already in flight.
     */
    var adsListener: AdsListener? = null

    override fun destroy() {
        runCatching {
            adsSlot = null
            adsListener = null
        }.onFailure { CrashReport.postCatchedException(it) }
    }

    override fun isSupportPreload(): Boolean {
        return super.isSupportPreload()
    }

    /**
     * Exceptions during setup are posted to CrashReport and not rethrown, so the listener receives
     * no failure for them.
     */
    internal fun load(activity: Activity, slot: AdsSlot, listener: AdsListener) {
        runCatching {
            adsSlot = slot
            adsListener = listener

            val rewardVideoShow = object: TTRewardVideoAd.RewardAdInteractionListener {
                @MainThread
                override fun onAdShow() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_show")
                    adsListener?.onShowed()
                }

                @MainThread
                override fun onAdVideoBarClick() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_click")
                    adsListener?.onClick()
                }

                @MainThread
                override fun onAdClose() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    // Closing reports onDismiss with no View; skipping below reports the same
                    // event.
                    adsListener?.onDismiss()
                }

                // Only the Activity check runs here; completion is not passed to the listener.
                @MainThread
                override fun onVideoComplete() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                }

                @MainThread
                override fun onVideoError() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    adsListener?.onFailed(AdsPlatType.Csj)
                }

                @MainThread
                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    errorMsg: String?
                ) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    // The slot's values win when they are set. For example, a slot with rewardName
                    // "coins" and rewardAmount 0, given "gold" and 10 by the SDK, reports
                    // ("coins", 10). errorCode and errorMsg are not forwarded.
                    adsListener?.onRewardVerify(rewardVerify, slot.rewardName.takeUnless { it.isNullOrEmpty() } ?: rewardName, if (slot.rewardAmount > 0) slot.rewardAmount else rewardAmount )
                }

                @MainThread
                override fun onSkippedVideo() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    adsListener?.onDismiss()
                }

                // Left empty, so the reward is reported only through onRewardVerify.
                override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                }
            }

            val nativeListener = object: TTAdNative.RewardVideoAdListener {
                @MainThread
                override fun onError(code: Int, message: String?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_fail")
                    // 这些错误码按平台失败上报，其余不带平台
                    val isSupportedError = arrayOf(
                        -8,
                        40024,
                        40026,
                        40042,
                        20001
                    ).contains(code)
                    // Codes in the list report the Csj platform and all others report null; the
                    // 99999 used below is not in the list, so a null ad gives onFailed(null).
                    adsListener?.onFailed(if (isSupportedError) AdsPlatType.Csj else null)
                }

                @MainThread
                override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        onError(99999, "Activity is finishing")
                        return
                    }
                    if (ttRewardVideoAd == null) {
                        onError(99999, "TTRewardVideoAd equal NULL")
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_fill")
                    adsListener?.onFilled()
                    // Set before showing so that the first show callback reaches rewardVideoShow.
                    ttRewardVideoAd.setRewardAdInteractionListener(rewardVideoShow)
                    // A null slot description is sent as an empty scene string.
                    ttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, slot.desc ?: "")
                }

                // Both cache callbacks are empty, because the video is shown on load rather than
                // after caching.
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                }

                override fun onRewardVideoCached() {
                }
            }

            // The template size is a fixed 1 by 1 dp, and the slot's width and count are not used.
            val adSlot = AdSlot.Builder()
                .setCodeId(slot.slotId)
                .setExpressViewAcceptedSize(1f, 1f)//模板视频的大小，单位dp
                .setOrientation(
                    when (slot.orientation) {
                        // Only orientation 1 gives horizontal; any other value, including 0, gives
                        // vertical.
                        1 -> {
                            TTAdConstant.HORIZONTAL
                        }
                        else -> {
                            TTAdConstant.VERTICAL
                        }
                    }
                )
                .setAdLoadType(if (slot.preload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD) // 广告加载类型
                .build()
            TTAdSdk.getAdManager()
                .createAdNative(activity)
                .loadRewardVideoAd(adSlot, nativeListener)
            Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_request")
            adsListener?.onRequest()
            // The preload start is reported only for preload slots, after onRequest.
            if (slot.preload) adsListener?.onPreloadStart()
        }.onFailure { CrashReport.postCatchedException(it) }
    }

    @MainThread
    override fun needShowPlus(): Boolean {
        return super.needShowPlus()
    }

    @MainThread
    override fun preloadShow(activity: Activity, group: ViewGroup?): Boolean {
        return super.preloadShow(activity, group)
    }

    override fun resetListener(listener: AdsListener) {
        // The interaction callbacks read this field, so a video that is already playing reports to
        // the new listener.
        adsListener = listener
    }
}
