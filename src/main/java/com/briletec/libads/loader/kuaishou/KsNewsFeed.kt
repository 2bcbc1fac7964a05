/*
 * Requests Kuaishou feed ads for a slot and passes each returned ad view to an AdsListener as a
 * cached preload. load picks a light or dark slot id and builds a KsScene with a clamped ad count.
 * It registers a load callback, and on success that callback wires one shared interaction callback
 * onto every ad. All callbacks read adsListener when they fire, so resetListener redirects them.
 * destroy and the activity-gone checks clear that reference, which stops any further
 * notifications. No SDK object is kept, so destroy only drops the stored slot and listener.
 */
package com.briletec.libads.loader.kuaishou

import android.app.Activity
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.util.Util
import com.tencent.bugly.crashreport.CrashReport

/**
 * Description : 信息流广告
 */
class KsNewsFeed : AdsShower {
    /**
     * Set at the start of load, so the slot stays set even if setup later throws. destroy clears
     * it.
     */
    private var adsSlot: AdsSlot? = null
    var adsListener: AdsListener? = null
    private val requestId = Util.requestId()

    /**
     * Requests feed ads and hands each returned view to the listener. Setup exceptions are
     * reported to Bugly and to the listener as a failure.
     */
    internal fun load(
        activity: Activity, slot: AdsSlot, listener: AdsListener, isDarkTheme: Boolean
    ) {
        try {
            this.adsSlot = slot
            this.adsListener = listener
            // A single instance is shared by every ad in the returned list. Clicks and shows from
            // any of them reach the same listener.
            val adInteractionListener: KsFeedAd.AdInteractionListener =
                object : KsFeedAd.AdInteractionListener {
                    override fun onAdClicked() {
                        if (activity.isDestroyed || activity.isFinishing) {
                            destroy()
                            return
                        }
                        Util.umEvent(activity, AdsPlatType.KuaiShou, "c_ads_%s_click")
                        adsListener?.onClick()
                    }

                    override fun onAdShow() {
                        if (activity.isDestroyed || activity.isFinishing) {
                            destroy()
                            return
                        }
                        Util.umEvent(activity, AdsPlatType.KuaiShou, "c_ads_%s_show")
                        adsListener?.onShowed()
                    }

                    // The download-tip and dislike callbacks only run the teardown check. They
                    // send no event and notify no one.
                    override fun onDownloadTipsDialogShow() {
                        if (activity.isDestroyed || activity.isFinishing) {
                            destroy()
                            return
                        }
                    }

                    override fun onDownloadTipsDialogDismiss() {
                        if (activity.isDestroyed || activity.isFinishing) {
                            destroy()
                            return
                        }
                    }

                    override fun onDislikeClicked() {
                        if (activity.isDestroyed || activity.isFinishing) {
                            destroy()
                            return
                        }
                    }
                }
            val feedAdListener: KsLoadManager.FeedAdListener = object : KsLoadManager.FeedAdListener {
                override fun onError(code: Int, msg: String?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.KuaiShou, "c_ads_%s_fail")
                    // Only these four codes report the platform to onFailed. Other codes,
                    // including 99999, pass null.
                    val isConfigError: Boolean = arrayOf(
                        310003, 320003, 330003, 40003
                    ).contains(code)
                    adsListener?.onFailed(if (isConfigError) AdsPlatType.KuaiShou else null)
                }

                override fun onFeedAdLoad(list: List<KsFeedAd>?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        // onError repeats the activity check. In this case it calls destroy and
                        // returns, so the listener hears nothing.
                        onError(99999, "Activity is finishing")
                        return
                    }
                    if (list.isNullOrEmpty()) {
                        // A null or empty list becomes onError(99999). With the activity alive,
                        // that logs the failure and calls onFailed(null).
                        onError(99999, "KsFeedAd equal NULL")
                        return
                    }

                    // onFilled fires once per load, before the ads are handed over. It does not
                    // fire once per ad.
                    Util.umEvent(activity, AdsPlatType.KuaiShou, "c_ads_%s_fill")
                    adsListener?.onFilled()

                    // Each ad gets the sound setting and the shared interaction callback, and then
                    // its view is passed with the slot to onPreloadCached.
                    list.forEach {
                        // sound is off unless mute is explicitly false
                        it.setVideoSoundEnable(!(slot.mute ?: true))
                        it.setAdInteractionListener(adInteractionListener)
                        adsListener?.onPreloadCached(slot, it.getFeedView(activity)!!)
                    }
                }
            }
            val slotId =
                if (isDarkTheme && !slot.darkId.isNullOrEmpty()) slot.darkId else slot.slotId
            // The id must parse as a Long. Otherwise the exception is caught below, no request is
            // made and the listener is told of the failure.
            val loadSlotId = slotId!!.toLong()
            val width = slot.width
            val count = slot.count
            val scene = KsScene.Builder(loadSlotId).width(width).adNum(
                if (1 <= count && count < 4) count else 1
            ).build()
            val loadManager = KsAdSDK.getLoadManager()!!
            loadManager.loadConfigFeedAd(scene, feedAdListener)

            // The request event and onRequest happen after loadConfigFeedAd is called. They are
            // skipped if any earlier step throws.
            Util.umEvent(activity, AdsPlatType.KuaiShou, "c_ads_%s_request")
            this.adsListener?.onRequest()
            if (slot.preload) {
                this.adsListener?.onPreloadStart()
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            // Unlike the banner loader, a setup exception is also reported to the listener, as a
            // failure with no platform.
            adsListener?.onFailed(null)
        }
    }

    override fun resetListener(listener: AdsListener) {
        this.adsListener = listener
    }

    override fun getAdsSlot(): AdsSlot? {
        return adsSlot
    }

    /**
     * Only the references are dropped. Ads already handed out keep their views and the shared
     * interaction callback.
     */
    override fun destroy() {
        try {
            adsSlot = null
            adsListener = null
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }
}
