/*
 * Requests a full-screen video ad from TTAdSdk for one AdsSlot and keeps the loaded ad, so it can
 * be shown at once or later through preloadShow. load builds the request from the slot and the
 * screen size and wires two listeners. CsjFullScreenLoadListener stores the ad in adsAd and then
 * either shows it or reports it cached. CsjFullScreenShowListener is attached as the ad's
 * interaction listener. adsListener can be replaced through resetListener, and later callbacks
 * read from this field go to the new listener.
 */
package com.briletec.libads.loader.csj

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.util.Util
import com.briletec.libapputil.ScreenUtil
import com.tencent.bugly.crashreport.CrashReport

class CsjFullScreen : AdsShower {

    private val requestId = Util.requestId()

    private var adsSlot: AdsSlot? = null
    override fun getAdsSlot() = adsSlot
    /**
     * Internal so the load listener can report fill and failure through it; destroy clears it.
     */
    internal var adsListener: AdsListener? = null
    /**
     * Filled by the load listener after a successful load; preloadShow will not show while it is
     * null.
     */
    internal var adsAd: TTFullScreenVideoAd? = null

    /**
     * A destroyed shower has no slot, so it reports no preload support.
     */
    override fun isSupportPreload(): Boolean {
        val adsSlot = this.adsSlot ?: return false
        return adsSlot.preload
    }

    override fun destroy() {
        try {
            adsSlot = null
            adsListener = null
            adsAd = null
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    internal fun load(activity: Activity, slot: AdsSlot, listener: AdsListener, container: ViewGroup?) {
        try {
            adsSlot = slot
            adsListener = listener
            // The show listener is built first because the load listener attaches it to the ad
            // after loading.
            val showListener = CsjFullScreenShowListener(activity, this, container, slot, listener)
            val loadListener = CsjFullScreenLoadListener(activity, this, slot, showListener, listener)
            val screenSize = ScreenUtil.getScreenSize(activity)
            val screenWidth = screenSize[0]
            val screenHeight = screenSize[1]

            // A slot orientation of 1 becomes 2 for the SDK, and any other value becomes 1. The
            // accepted size is the whole screen converted from px to dp.
            val adSlot = AdSlot.Builder()
                .setCodeId(slot.slotId)
                .setSupportDeepLink(true)
                .setOrientation(if (slot.orientation == 1) 2 else 1)
                .setExpressViewAcceptedSize(
                    ScreenUtil.px2dp(screenWidth).toFloat(),
                    ScreenUtil.px2dp(screenHeight).toFloat()
                )
                .setAdLoadType(if (slot.preload) TTAdLoadType.PRELOAD else TTAdLoadType.LOAD)
                .build()
            val adNative = TTAdSdk.getAdManager().createAdNative(activity)
            adNative.loadFullScreenVideoAd(adSlot, loadListener)
            Util.umEvent(activity, AdsPlatType.Csj, "c_ads_%s_request")
            // onRequest fires as soon as the request is sent. onPreloadStart follows only for
            // preload slots.
            adsListener?.onRequest()
            if (slot.preload == true) adsListener?.onPreloadStart()
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun needShowPlus(): Boolean {
        return super.needShowPlus()
    }

    override fun preloadShow(activity: Activity, container: ViewGroup?): Boolean {
        try {
            // A finishing or destroyed activity, or an ad not yet loaded, destroys this shower and
            // returns false, so the caller knows nothing was shown.
            if (activity.isDestroyed || activity.isFinishing || adsAd == null) {
                destroy()
                return false
            }
            // The show call is posted to the UI thread, so true means the show was scheduled, not
            // that the ad has appeared.
            activity.runOnUiThread {
                adsAd?.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
            }
            return true
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            destroy()
            return false
        }
    }

    override fun resetListener(listener: AdsListener) {
        adsListener = listener
    }

}
