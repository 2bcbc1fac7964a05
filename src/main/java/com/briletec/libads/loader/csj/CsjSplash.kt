/*
 * Loads a CSJ splash ad through TTAdSdk and either puts its view straight into a container or
 * hands it back as a preload to be shown later with preloadShow. load() stores the slot and
 * listener, then sends a single-ad request whose render-success callback keeps the CSJSplashAd and
 * attaches the show, click and close listener. Every callback first checks whether the activity is
 * finishing and calls destroy() instead of reporting. The inner SplashPlus and SplashPlusListener
 * classes handle the SDK's click-eye callbacks, and their support flag is what needShowPlus reads.
 */
package com.briletec.libads.loader.csj

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.briletec.libads.loader.AdsCsj
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.util.AdsSplashPlus
import com.briletec.libads.util.Util
import com.briletec.libapputil.ScreenUtil
import com.tencent.bugly.crashreport.CrashReport

/**
 * Holds one splash request at a time: adsSlot, adsListener and adsAd are set by load() and the
 * render callback, and cleared by destroy().
 */
internal class CsjSplash : AdsShower {
    private val requestId = Util.requestId()
    private var adsSlot: AdsSlot? = null
    private var adsAd: CSJSplashAd? = null
    private var adsListener: AdsListener? = null
    private var splashPlus: SplashPlus? = null

    /**
     * Clears the slot and listener first, so later callbacks have nobody to report to, then
     * detaches the ad's view from whatever parent it was added to.
     */
    override fun destroy() {
        try {
            adsSlot = null
            adsListener = null
            // With no ad or no splash view the method returns early, and adsAd is then left as it
            // was.
            val ad = adsAd ?: return
            val adSplashView = ad.splashView ?: return
            val parent = adSplashView.parent
            if (parent != null) {
                (parent as? ViewGroup)?.removeView(adSplashView)
            }
            adsAd = null
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun getAdsSlot(): AdsSlot? {
        return adsSlot
    }

    /**
     * Only a slot loaded with preload set to true counts; with no slot loaded this is false.
     */
    override fun isSupportPreload(): Boolean {
        return adsSlot?.preload == true
    }

    /**
     * The activity, container and skip view are captured by the callbacks below, so they must stay
     * valid until the ad closes or fails.
     */
    internal fun load(
        activity: Activity,
        slot: AdsSlot,
        listener: AdsListener,
        container: ViewGroup?,
        skipView: TextView?,
        logoView: View?
    ) {
        try {
            adsSlot = slot
            adsListener = listener

            val splashListener = object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(ad: CSJSplashAd?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }

                    // A duration of -1 turns the ticker off; otherwise the skip view is passed
                    // only when tick is true, and the click-eye animation starts only when the
                    // ticker ends with tick set.
                    if (slot.duration != -1L) {
                        AdsCsj.getInstance().showTicker(
                            if (slot.tick == true) skipView else null,
                            slot.duration, listener
                        ) {
                            // 结束后开始动画序列
                            if (slot.tick == true) adsAd?.startClickEye()
                        }
                    }
                    // The skip view is shown only when this class drives the countdown itself
                    // (tick true), matching hideSkipButton() in the render callback.
                    skipView?.visibility = if (slot.tick == true) View.VISIBLE else View.GONE

                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_show")

                    adsListener?.onShowed(slot.tick == true)
                }

                override fun onSplashAdClick(ad: CSJSplashAd?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }

                    // A click clears the container and turns off click-eye support, so
                    // needShowPlus reports false afterwards.
                    container?.removeAllViews()
                    splashPlus?.isSupportPlus = false

                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_click")

                    adsListener?.onClick()
                }

                override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }

                    adsListener?.onDismiss()
                }
            }

            val splashAdListener = object : TTAdNative.CSJSplashAdListener {
                // Nothing is done here, because the ad is only used once it has rendered.
                override fun onSplashLoadSuccess() {}

                override fun onSplashLoadFail(error: CSJAdError?) {
                    // Error code 23 goes to onTimeout, which reports a dismiss instead of a
                    // failure; any other code, or a null error, goes to onError.
                    if (error != null && error.code == 23) onTimeout() else onError(error?.code, error?.msg)
                }

                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                    if (error != null && error.code == 23) onTimeout() else onError(error?.code, error?.msg)
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    // Failures here use code 99999, which is not in onError's list, so onFailed
                    // receives null.
                    if (activity.isDestroyed || activity.isFinishing) {
                        onError(99999, "Activity is finishing")
                        return
                    }

                    if (ad == null) {
                        onError(99999, "CSJSplashAd equal NULL")
                        return
                    }

                    adsAd = ad

                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_fill")

                    adsListener?.onFilled()

                    val view = ad.splashView
                    // With tick set, the SDK's own skip button is hidden and the skip view passed
                    // to load() takes its place.
                    if (slot.tick == true) ad.hideSkipButton()
                    ad.setSplashAdListener(splashListener)
                    // Download-type ads get the shared download listener
                    if (ad.interactionType == 4) {
                        ad.setDownloadListener(
                            AdsCsj.getInstance().getDownloadListener(activity, listener)
                        )
                    }

                    // A preload does not touch the container; the listener gets the slot and view,
                    // and preloadShow attaches it later.
                    if (slot.preload) {
                        adsListener?.onPreloadCached(slot, view)
                    } else {
                        container?.removeAllViews()
                        container?.addView(view)
                    }
                }

                private fun onTimeout() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }

                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_fail")
                    adsListener?.onDismiss()
                }

                // Example: code 40024 calls onFailed(AdsPlatType.Csj), while code 50000 or a null
                // code calls onFailed(null).
                private fun onError(code: Int?, msg: String?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }

                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_fail")

                    // Only these error codes report the platform type with the failure
                    adsListener?.onFailed(
                        if (code in arrayOf(-8, 40024, 40026, 40042, 20001)) AdsPlatType.Csj else null
                    )
                }
            }

            val ad = AdSlot.Builder().apply {
                setCodeId(slot.slotId)
                setSupportDeepLink(true)
                // The requested image size is the full screen size in pixels, taken from
                // ScreenUtil.
                setImageAcceptedSize(
                    ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity)
                )
                setAdLoadType(if (slot.preload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)
                // Exactly one ad is requested per load.
                setAdCount(1)
            }.build()

            // 5000 is passed as the load timeout in milliseconds; if the SDK reports code 23 when
            // it runs out, that path ends in onDismiss instead of onFailed.
            TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(ad, splashAdListener, 5000)

            Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_request")

            adsListener?.onRequest()

            // Reporting happens after the request is sent, so onRequest and onPreloadStart come
            // after loadSplashAd returns.
            if (slot.preload) adsListener?.onPreloadStart()
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            // Any exception during setup is reported as a failure with no platform type.
            adsListener?.onFailed(null)
        }
    }

    /**
     * This is false while splashPlus is null or support has not been confirmed.
     */
    override fun needShowPlus(): Boolean {
        return splashPlus?.isSupportPlus == true
    }

    /**
     * Returns true only once the view has been queued onto the UI thread; a finishing activity or
     * a missing view destroys the ad and returns false.
     */
    override fun preloadShow(activity: Activity, container: ViewGroup?): Boolean {
        try {
            val ad = adsAd
            val view = ad?.splashView
            return if (activity.isDestroyed || activity.isFinishing || view == null) {
                destroy()
                false
            } else {
                // The view is removed from its old parent before being added, because a view that
                // already has a parent cannot be added to another ViewGroup.
                activity.runOnUiThread {
                    (view.parent as? ViewGroup)?.removeAllViews()
                    container?.removeAllViews()
                    container?.addView(view)
                }
                true
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            destroy()
            return false
        }
    }

    /**
     * This replaces the listener that later callbacks report to, for example when a preloaded ad
     * is shown for a different caller.
     */
    override fun resetListener(listener: AdsListener) {
        this.adsListener = listener
    }

    inner class SplashPlusListener(
        val activity: Activity,
        val slot: AdsSlot,
        val requestId: String
    ) : ISplashClickEyeListener {

        /**
         * Example: with isSupport false, the plus flags are cleared and false is returned; with
         * isSupport true, the result is whatever slot.plus already holds, so null gives false.
         */
        override fun isSupportSplashClickEye(isSupport: Boolean): Boolean {
            splashPlus?.isSupportPlus = isSupport
            if (!isSupport) {
                slot.plus = false
                splashPlus?.clearInfo()
            }
            return slot.plus == true
        }

        override fun onSplashClickEyeAnimationStart() {
            Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_show_plus")

            // With plusSamePage the small view is shown on this page and dismiss waits until it
            // closes; otherwise the finish handler runs at once.
            if (slot.plusSamePage) startSplashAnimationStart()
            else onSplashClickEyeAnimationFinish()
        }

        override fun onSplashClickEyeAnimationFinish() {
            if (splashPlus?.isSupportPlus != true) {
                splashPlus?.clearInfo()
                return
            }

            // Without plusSamePage the splash is dismissed now; with it, only the stored info is
            // cleared, since startSplashAnimationStart reports the dismiss.
            if (!slot.plusSamePage) adsListener?.onDismiss() else splashPlus?.clearInfo()
        }

        private fun startSplashAnimationStart() {
            splashPlus?.showPlusView(activity) {
                adsListener?.onDismiss()
            }
        }
    }

    /**
     * Adapts the base AdsSplashPlus to a TTSplashAd: clicking the small view removes it, and
     * ending the animation is forwarded to the SDK.
     */
    inner class SplashPlus : AdsSplashPlus() {
        override fun plusViewBindClick() {
            ttSplashAd()?.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {
                    plusViewRemoveAll()
                }

                override fun onAdShow(view: View?, type: Int) {}

                override fun onAdSkip() {}

                override fun onAdTimeOver() {}
            })
        }

        override fun plusViewAnimationFinish() {
            ttSplashAd()?.splashClickEyeAnimationFinish()
        }

        /**
         * The SDK gives the click-eye size in dp as width and height; if it gives nothing, the
         * base class computes the size.
         */
        override fun computePlusViewSize() {
            val doubleArray = ttSplashAd()?.splashClickEyeSizeToDp
            if (doubleArray == null) {
                super.computePlusViewSize()
            } else {
                // Example: a size of [120.0, 200.0] becomes dp2px(120) by dp2px(200) pixels.
                plusViewWidth = ScreenUtil.dp2px(doubleArray[0].toFloat()).toInt()
                plusViewHeight = ScreenUtil.dp2px(doubleArray[1].toFloat()).toInt()
            }
        }

        /**
         * The base class's splashAd is used only when it is a TTSplashAd; otherwise null is
         * returned and each caller above does nothing.
         */
        private fun ttSplashAd(): TTSplashAd? {
            return if (splashAd is TTSplashAd) splashAd as TTSplashAd else null
        }
    }
}
