/*
 * Loads one express interstitial-style ad through the TTAdSdk API and either shows it as soon as
 * it renders or holds it for a later preloadShow call. load records the slot and listener and
 * sends the request; the load callback keeps the ad in adsAd, attaches the interaction listener
 * and renders it. On render success, the slot's preload flag chooses between showing now and
 * reporting onPreloadCached, after which the owner calls preloadShow. All callbacks call destroy
 * when the activity is finishing or destroyed. Errors go to CrashReport instead of propagating.
 */
package com.briletec.libads.loader.csj

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.sdk.openadsdk.AdSlot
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

class CsjHalfScreen : AdsShower {
    private val requestId = Util.requestId()

    private var adsSlot: AdsSlot? = null
    override fun getAdsSlot() = adsSlot
    internal var adsListener: AdsListener? = null
    /**
     * Set only once a fill arrives; preloadShow treats null as nothing to show.
     */
    internal var adsAd: TTNativeExpressAd? = null
    /**
     * Follows the slot, so it turns false after destroy clears adsSlot.
     */
    override fun isSupportPreload(): Boolean {
        return adsSlot?.preload == true
    }

    override fun destroy() {
        try {
            adsSlot = null
            adsListener = null
            adsAd?.destroy()
            adsAd = null
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * skipView is used only by the countdown started in onAdShow and may be null.
     */
    internal fun load(activity: Activity, slot: AdsSlot, listener: AdsListener, skipView: TextView?) {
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
                    // A duration of -1 disables the countdown on skipView; any other value starts
                    // it with the listener passed to load.
                    if (slot.duration != -1L) {
                        AdsCsj.getInstance().showTicker(skipView, slot.duration, listener)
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

                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    // With preload on, a rendered ad is only cached and reported; it stays unseen
                    // until preloadShow runs.
                    if (slot.preload) {
                        adsListener?.onPreloadCached(slot)
                    } else {
                        adsAd?.showInteractionExpressAd(activity)
                    }
                }

                override fun onAdDismiss() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    adsListener?.onDismiss()
                }
            }
            val loadListener = object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, msg: String?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_fail")
                    // A code in this list is reported as onFailed(AdsPlatType.Csj); any other
                    // code, including the internal 99999 used below, is reported as
                    // onFailed(null).
                    val isNetError = arrayOf(
                        -8, 40024, 40026, 40042, 20001
                    ).contains(code)
                    adsListener?.onFailed(if (!isNetError) null else AdsPlatType.Csj)
                }

                override fun onNativeExpressAdLoad(adList: List<TTNativeExpressAd>?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        // onError repeats the activity check and calls destroy, so the listener
                        // hears nothing.
                        onError(99999, "Activity is finishing")
                        return
                    }
                    val ad = adList?.firstOrNull()
                    if (ad == null) {
                        onError(99999, "TTNativeExpressAd equal NULL")
                        return
                    }
                    adsAd = ad
                    Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_fill")
                    adsListener?.onFilled()
                    // The listener must be attached before render, because onRenderSuccess is what
                    // decides whether to show or cache.
                    adsAd?.setExpressInteractionListener(showListener)
                    // interaction type 4 needs a download listener
                    if (adsAd?.interactionType == 4) {
                        adsAd?.setDownloadListener(AdsCsj.getInstance().getDownloadListener(activity, listener))
                    }
                    adsAd?.render()
                }
            }
            // Pixel sizes converted to dp for the SDK; the default is 300x450. With ratio "2:3"
            // and slot.width 400, height becomes 400f / 2 * 3 = 600; a slot.width of 50 or less
            // keeps 300.
            var width: Int
            var height: Int
            width = 300
            height = 450
            val ratio = slot.ratio?.split(":")
            if (null != ratio && ratio.size == 2) {
                width = if (slot.width > 50) slot.width else width
                height = (width.toFloat() / ratio[0].toInt() * ratio[1].toInt()).toInt()
            }
            // Unlike the banner, no load type is set here, so the preload flag affects only how
            // this class handles the rendered ad.
            val adSlot = AdSlot.Builder()
                .setCodeId(slot.slotId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(ScreenUtil.px2dp(width).toFloat(), ScreenUtil.px2dp(height).toFloat())
                .setAdCount(1)
                .build()
            TTAdSdk.getAdManager().createAdNative(activity).loadInteractionExpressAd(adSlot, loadListener)
            Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_request")
            adsListener?.onRequest()
            if (slot.preload) {
                adsListener?.onPreloadStart()
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * Returns true only when an ad is held and the activity is alive; the show itself is posted to
     * the UI thread, so it happens after this returns. Every false result also destroys this
     * instance, which makes later calls on it return false.
     */
    override fun preloadShow(activity: Activity, container: ViewGroup?): Boolean {
        try {
            if (activity.isDestroyed || activity.isFinishing) {
                destroy()
                return false
            }
            if (adsAd == null) {
                destroy()
                return false
            }
            activity.runOnUiThread {
                adsAd?.showInteractionExpressAd(activity)
            }
            return true
        }catch (e: Exception) {
            CrashReport.postCatchedException(e)
            destroy()
            return false
        }
    }

    /**
     * Later callbacks go to the new listener, but the countdown and download listener keep the one
     * passed to load.
     */
    override fun resetListener(listener: AdsListener) {
        this.adsListener = listener
    }
}
