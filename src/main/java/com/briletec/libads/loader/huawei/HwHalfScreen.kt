/*
 * Wraps a Huawei HMS interstitial ad behind the AdsShower interface, loading it for a slot and
 * passing its lifecycle callbacks on to an AdsListener along with analytics events. load stores
 * the slot and listener, builds the ad with the slot's id and a callback object, then starts the
 * request. When the ad loads, it is shown at once unless the slot is a preload, in which case the
 * listener learns it is cached and a later preloadShow displays it. Every callback first checks
 * that the activity is still alive and otherwise calls destroy, which clears the slot, listener
 * and ad.
 */
package com.briletec.libads.loader.huawei

import android.app.Activity
import android.view.ViewGroup
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.InterstitialAd
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.util.Util
import com.tencent.bugly.crashreport.CrashReport

class HwHalfScreen : AdsShower {
    private var adsListener: AdsListener? = null
    private var adsSlot: AdsSlot? = null
    private var adsAd: InterstitialAd? = null
    private val requestId = Util.requestId()

    internal fun load(activity: Activity, slot: AdsSlot, listener: AdsListener) {
        try {
            this.adsSlot = slot
            this.adsListener = listener
            val showListener = object : AdListener() {
                override fun onAdLoaded() {
                    // The ad can finish loading after the user has left the screen, and a
                    // finishing or destroyed activity cannot host it, so state is dropped instead.
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        Util.umEvent(activity, AdsPlatType.HuaWei, "c_ads_%s_fill")
                        adsListener?.onFilled()
                        // A preload only reports the cached slot and keeps the ad in adsAd for
                        // preloadShow.
                        if (slot.preload) {
                            adsListener?.onPreloadCached(slot)
                        } else {
                            // adsAd was set before loadAd, so it is null here only if destroy ran
                            // in between, and then nothing is shown.
                            adsAd?.show(activity)
                        }
                    } else {
                        destroy()
                    }
                }

                override fun onAdFailed(p0: Int) {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        Util.umEvent(activity, AdsPlatType.HuaWei, "c_ads_%s_fail")
                        adsListener?.onFailed()
                    } else {
                        destroy()
                    }
                }

                override fun onAdClosed() {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        adsListener?.onDismiss()
                    } else {
                        destroy()
                    }
                }

                // Leave and open events are not forwarded to the listener; they only trigger
                // cleanup when the activity is gone.
                override fun onAdLeave() {
                    if (!activity.isDestroyed && !activity.isFinishing) {

                    } else {
                        destroy()
                    }
                }

                override fun onAdOpened() {
                    if (!activity.isDestroyed && !activity.isFinishing) {

                    } else {
                        destroy()
                    }
                }

                override fun onAdClicked() {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        Util.umEvent(activity, AdsPlatType.HuaWei, "c_ads_%s_click")
                        adsListener?.onClick()
                    } else {
                        destroy()
                    }
                }

                override fun onAdImpression() {
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        Util.umEvent(activity, AdsPlatType.HuaWei, "c_ads_%s_show")
                        adsListener?.onShowed()
                    } else {
                        destroy()
                    }
                }

            }
            // The request uses default parameters, and the callback object is attached before
            // loadAd so the load result reaches it.
            val param = AdParam.Builder().build()
            val ad = InterstitialAd(activity)
            this.adsAd = ad
            ad.adId = slot.slotId
            ad.adListener = showListener
            ad.loadAd(param)
            Util.umEvent(activity, AdsPlatType.HuaWei, "c_ads_%s_request")
            adsListener?.onRequest()

            if (slot.preload) {
                adsListener?.onPreloadStart()
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun preloadShow(activity: Activity, container: ViewGroup?): Boolean {
        try {
            // True means the show call was posted to the UI thread, not that the ad appeared. With
            // no stored ad or a dead activity, state is cleared and false is returned.
            if (!activity.isDestroyed && !activity.isFinishing && adsAd != null) {
                activity.runOnUiThread {
                    adsAd?.show(activity)
                }
                return true
            }
            destroy()
            return false
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            destroy()
            return false
        }
    }

    /**
     * Callbacks that arrive later go to the new listener until destroy clears it.
     */
    override fun resetListener(listener: AdsListener) {
        this.adsListener = listener
    }

    /**
     * Only drops references, so callbacks arriving afterwards reach no listener and adsAd?.show
     * does nothing.
     */
    override fun destroy() {
        try {
            adsSlot = null
            adsListener = null
            adsAd = null
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun getAdsSlot(): AdsSlot? = adsSlot
}
