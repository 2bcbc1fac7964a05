/*
 * Loads one express banner through the TTAdSdk native API and places it into a caller-supplied
 * container once it renders. load stores the slot and listener, builds two callback objects and
 * sends the request; the SDK then calls the load listener, which keeps the ad, attaches the
 * interaction listener and starts rendering. Every SDK callback first checks the activity and
 * tears the banner down with destroy if it is finishing or destroyed. AdsListener is reached
 * through the mutable adsListener field, so resetListener and destroy change who hears later
 * callbacks. Exceptions are reported to CrashReport rather than thrown.
 */
package com.briletec.libads.loader.csj

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.briletec.libads.loader.AdsCsj
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.util.Util
import com.briletec.libapputil.ScreenUtil
import com.tencent.bugly.crashreport.CrashReport

class CsjBanner : AdsShower {
    private val requestId = Util.requestId()

    private var adsSlot: AdsSlot? = null
    override fun getAdsSlot() = adsSlot
    internal var adsListener: AdsListener? = null
    private var expressAd: TTNativeExpressAd? = null

    /**
     * Clears the slot and listener before destroying the ad, so any callback that arrives
     * afterwards finds adsListener null and notifies nobody.
     */
    override fun destroy() {
        try {
            adsSlot = null
            adsListener = null
            expressAd?.destroy()
            expressAd = null
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * Returns right after queuing the request; fill, render and click results arrive later through
     * the callbacks. A malformed ratio such as "a:b" makes toInt throw, which the outer catch
     * reports, and the request is never sent.
     */
    internal fun load(activity: Activity,
             slot: AdsSlot,
             listener: AdsListener,
             container: ViewGroup?) {
        try {
            this.adsSlot = slot
            this.adsListener = listener
            val showListener = object : TTNativeExpressAd.AdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_click")
                    adsListener?.onClick()
                }

                override fun onAdShow(view: View?, type: Int) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_show")
                    adsListener?.onShowed()
                }

                override fun onRenderFail(view: View?, msg: String?, code: Int) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    adsListener?.onFailed(AdsPlatType.Csj)
                }

                override fun onRenderSuccess(view: View?,
                                             width: Float,
                                             height: Float) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    // Clears the container first so the banner replaces, rather than stacks on,
                    // any earlier banner view; a null container means the rendered view is never
                    // attached.
                    container?.removeAllViews()
                    container?.addView(view)
                }

                override fun onAdDismiss() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                }
            }
            val loadListener = object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, msg: String?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_fail")
                    // A code in this list is passed on as onFailed(AdsPlatType.Csj); any other
                    // code, including the internal 99999, is passed on as onFailed(null).
                    val isNetError = arrayOf(
                        -8, 40024, 40026, 40042, 20001
                    ).contains(code)
                    adsListener?.onFailed(if (!isNetError) null else AdsPlatType.Csj)
                }

                override fun onNativeExpressAdLoad(adList: List<TTNativeExpressAd>?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        // Routed through onError, whose own activity check then calls destroy, so
                        // no failure reaches the listener.
                        onError(99999, "Activity is finishing")
                        return
                    }
                    val ad = adList?.firstOrNull()
                    if (ad == null) {
                        onError(99999, "TTNativeExpressAd equal NULL")
                        return
                    }
                    expressAd = ad
                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_fill")
                    adsListener?.onFilled()
                    // Carousel timing is applied only above 100; for example, 0 or 50 leaves the
                    // SDK default in place.
                    if (slot.interval > 100) {
                        ad.setSlideIntervalTime(slot.interval)
                    }
                    ad.setExpressInteractionListener(showListener)
                    // interaction type 4 needs a download listener
                    if (ad.interactionType == 4) {
                        // Given the listener passed to load, not the current adsListener, so a
                        // later resetListener does not reach download callbacks.
                        ad.setDownloadListener(AdsCsj.getInstance().getDownloadListener(activity, listener))
                    }
                    ad.getDislikeDialog(activity).setDislikeInteractionCallback(object :
                        TTAdDislike.DislikeInteractionCallback {
                        override fun onShow() {}
                        // Choosing any dislike option reports a dismiss; the banner view itself
                        // stays in the container.
                        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                            adsListener?.onDismiss()
                        }

                        override fun onCancel() {}
                    })
                    ad.render()
                }
            }
            // Sizes are in pixels and are converted to dp for the SDK. With no usable ratio the
            // size stays 300x75. With ratio "16:9" and slot.width 600, width is 600 and height is
            // 600f / 16 * 9 = 337.5, truncated to 337; a slot.width of 50 or less keeps width 300.
            var width: Int
            var height: Int
            width = 300
            height = 75
            val ratio = slot.ratio?.split(":")
            if (null != ratio && ratio.size == 2) {
                width = if (slot.width > 50) slot.width else width
                height = (width.toFloat() / ratio[0].toInt() * ratio[1].toInt()).toInt()
            }
            val adSlot = AdSlot.Builder()
                .setCodeId(slot.slotId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(ScreenUtil.px2dp(width).toFloat(), ScreenUtil.px2dp(height).toFloat())
                .setAdLoadType(
                    if (slot.preload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD
                )
                .setAdCount(1)
                .build()
            TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, loadListener)
            Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_request")
            // Reported after the request is handed to the SDK, so onRequest follows the call that
            // starts loading.
            adsListener?.onRequest()
            if (slot.preload) {
                adsListener?.onPreloadStart()
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * Swaps the receiver of later callbacks; objects already built in load keep the listener they
     * were given.
     */
    override fun resetListener(listener: AdsListener) {
        this.adsListener = listener
    }
}
