/*
 * Requests GDT template feed ads through NativeExpressAD and hands each rendered ad view to the
 * listener. load picks the slot id, width and count, then starts the request. onADLoaded keeps
 * every returned view in adsViews and renders it; onRenderSuccess passes each view out through
 * onPreloadCached, and onADClosed hands it back through onDismiss before releasing it. As with the
 * interstitial, once the activity is finishing or destroyed, each callback destroys this shower
 * instead of reporting. adsViews is the one list of live views, which destroy releases and clears,
 * and resetListener lets a later owner take over the events.
 */
package com.briletec.libads.loader.gdt

import android.app.Activity
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.util.Util
import com.briletec.libapputil.ScreenUtil
import com.tencent.bugly.crashreport.CrashReport

/**
 * Description : 信息流广告（模板）
 */
class GdtNewsFeed : AdsShower {
    private var adsSlot: AdsSlot? = null
    /**
     * Public and replaced by resetListener. Callbacks read it at event time, and destroy sets it
     * to null, so later events report to no one.
     */
    var adsListener: AdsListener? = null
    /**
     * Views stay here until onADClosed removes one or destroy releases them all.
     */
    private val adsViews = ArrayList<NativeExpressADView>()
    private val requestId = Util.requestId()

    /**
     * Requests feed ads and renders each one; every rendered view goes to the listener through
     * onPreloadCached, and a closed one comes back through onDismiss(view). Setup exceptions are
     * reported to Bugly and swallowed, with no listener callback.
     */
    internal fun load(activity: Activity, slot: AdsSlot, listener: AdsListener, isDarkTheme: Boolean) {
        try {
            this.adsSlot = slot
            this.adsListener = listener
            val adListener = object : NativeExpressAD.NativeExpressADListener {
                override fun onADLoaded(list: List<NativeExpressADView>?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    // A null or empty list counts as a failure with no platform named, unlike a
                    // render failure.
                    if (list.isNullOrEmpty()) {
                        Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_fail")
                        adsListener?.onFailed()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_fill")
                    adsListener?.onFilled()
                    // One fill event covers the whole batch. Each view then renders on its own and
                    // reports success or failure separately.
                    list.forEach {
                        adsViews.add(it)
                        it.render()
                    }
                }

                override fun onRenderFail(view: NativeExpressADView?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    adsListener?.onFailed(AdsPlatType.Gdt)
                }

                override fun onRenderSuccess(view: NativeExpressADView?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    // A null view returns without reporting anything.
                    adsListener?.onPreloadCached(slot, view ?: return)
                }

                override fun onADExposure(view: NativeExpressADView?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_show")
                    adsListener?.onShowed()
                }

                override fun onADClicked(view: NativeExpressADView?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_click")
                    adsListener?.onClick()
                }

                override fun onADClosed(view: NativeExpressADView?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    val closed = view ?: return
                    // The caller takes the view out of its list; it is released after that.
                    adsListener?.onDismiss(closed)
                    adsViews.remove(closed)
                    closed.destroy()
                }

                override fun onADLeftApplication(view: NativeExpressADView?) {}

                override fun onNoAD(adError: AdError) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_fail")
                    // This uses the same classification as the interstitial. For example,
                    // errorCode 4004 reports Gdt, while any code and message outside the list
                    // reports null.
                    val isConfigError = adError.errorMsg.contains("112001") || adError.errorMsg.contains("102006") ||
                        arrayOf(5013, 5018, 5019, 4004).contains(adError.errorCode)
                    adsListener?.onFailed(if (isConfigError) AdsPlatType.Gdt else null)
                }
            }
            // The dark-theme id is used only when it is non-empty. The width is in pixels (300
            // when unset) and the SDK takes dp; the height follows the ad.
            val posId = if (isDarkTheme && !slot.darkId.isNullOrEmpty()) slot.darkId!! else slot.slotId
            // A width of 0 or less becomes 300 before px2dp converts it.
            val width = ScreenUtil.px2dp(if (slot.width > 0) slot.width else 300)
            // A count outside 1..3 becomes 1: a configured 0 or 5 requests one ad, and 2 requests
            // two.
            val count = if (slot.count in 1..3) slot.count else 1
            // The NativeExpressAD object is not kept; its results reach this shower only through
            // adListener.
            NativeExpressAD(activity, ADSize(width, ADSize.AUTO_HEIGHT), posId, adListener).loadAD(count)
            Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_request")
            adsListener?.onRequest()
            if (slot.preload) {
                adsListener?.onPreloadStart()
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun getAdsSlot(): AdsSlot? = adsSlot

    override fun resetListener(listener: AdsListener) {
        this.adsListener = listener
    }

    override fun destroy() {
        try {
            adsSlot = null
            adsListener = null
            // This also releases views already handed to the listener through onPreloadCached that
            // were never closed.
            adsViews.forEach { it.destroy() }
            adsViews.clear()
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }
}
