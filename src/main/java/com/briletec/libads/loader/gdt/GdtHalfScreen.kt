/*
 * Loads and shows one GDT interstitial through UnifiedInterstitialAD, turning the SDK's callbacks
 * into AdsListener events and analytics events. load stores the slot and listener, builds the ad
 * around a listener object and requests it. When the ad arrives it is either shown at once or, for
 * a preload slot, reported as cached and shown later by preloadShow. requestAd and showAd are the
 * two hooks a subclass overrides to change the ad's form. Each callback first checks the activity,
 * and if it is finishing or destroyed the callback destroys this shower instead of reporting.
 * destroy clears the slot, the listener and the ad, so events that arrive after it reach no
 * listener.
 */
package com.briletec.libads.loader.gdt

import android.app.Activity
import android.view.ViewGroup
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.util.Util
import com.tencent.bugly.crashreport.CrashReport

/**
 * Description : 插屏广告（半屏）
 */
open class GdtHalfScreen : AdsShower {
    private var adsSlot: AdsSlot? = null
    /**
     * Public, and swapped by resetListener. Callbacks read it when each event happens, so they
     * report to the newest listener rather than the one load was given.
     */
    var adsListener: AdsListener? = null
    private var adsAd: UnifiedInterstitialAD? = null
    private val requestId = Util.requestId()

    /**
     * Loads one interstitial. It is shown as soon as it arrives, or, for a preload slot, kept for
     * preloadShow. Any exception is reported to Bugly and swallowed, so the listener then gets no
     * callback.
     */
    internal fun load(activity: Activity, slot: AdsSlot, listener: AdsListener) {
        try {
            this.adsSlot = slot
            this.adsListener = listener
            val adListener = object : UnifiedInterstitialADListener {
                override fun onADReceive() {
                    // Once the activity is gone, the ad is dropped instead of being shown.
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_fill")
                    adsListener?.onFilled()
                    // A preload slot only reports the cached ad; showing it waits for preloadShow.
                    if (slot.preload) {
                        adsListener?.onPreloadCached(slot)
                    } else {
                        adsAd?.let { showAd(it, activity) }
                    }
                }

                override fun onVideoCached() {}

                override fun onNoAD(adError: AdError) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_fail")
                    // The same codes as the banner and splash mark a platform failure.
                    val isConfigError = adError.errorMsg.contains("112001") || adError.errorMsg.contains("102006") ||
                        arrayOf(5013, 5018, 5019, 4004).contains(adError.errorCode)
                    // The platform is passed to onFailed only for a config error; any other
                    // failure passes null. For example, errorCode 5013 reports Gdt, while a
                    // failure with another code and neither message number reports null.
                    adsListener?.onFailed(if (isConfigError) AdsPlatType.Gdt else null)
                }

                override fun onADOpened() {}

                override fun onADExposure() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_show")
                    adsListener?.onShowed()
                }

                override fun onADClicked() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_click")
                    adsListener?.onClick()
                }

                override fun onADLeftApplication() {}

                override fun onADClosed() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    adsListener?.onDismiss()
                }

                override fun onRenderSuccess() {}

                override fun onRenderFail() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    // A render failure always reports the platform, unlike onNoAD, which checks
                    // the error first.
                    adsListener?.onFailed(AdsPlatType.Gdt)
                }
            }
            // adsAd is assigned before requestAd runs, so the receive callback can find the ad to
            // show it.
            adsAd = UnifiedInterstitialAD(activity, slot.slotId, adListener)
            adsAd?.let { requestAd(it) }
            Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_request")
            adsListener?.onRequest()
            // Preload slots also report onPreloadStart; it pairs with onPreloadCached when the ad
            // arrives.
            if (slot.preload) {
                adsListener?.onPreloadStart()
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    /** Requests the ad; [GdtFullScreen] requests the full-screen video form. */
    protected open fun requestAd(ad: UnifiedInterstitialAD) = ad.loadAD()

    protected open fun showAd(ad: UnifiedInterstitialAD, activity: Activity) = ad.show()

    override fun getAdsSlot(): AdsSlot? = adsSlot

    /**
     * Preload is supported only while a slot is set and marked preload, so this is false after
     * destroy.
     */
    override fun isSupportPreload(): Boolean = adsSlot?.preload == true

    /**
     * Returns true once the show is posted to the UI thread, not once it appears. A finishing
     * activity or a missing ad destroys this shower and returns false.
     */
    override fun preloadShow(activity: Activity, container: ViewGroup?): Boolean {
        try {
            if (activity.isDestroyed || activity.isFinishing || adsAd == null) {
                destroy()
                return false
            }
            // adsAd is read again inside the posted block, so a destroy that runs before the block
            // shows nothing.
            activity.runOnUiThread {
                adsAd?.let { showAd(it, activity) }
            }
            return true
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            destroy()
            return false
        }
    }

    override fun resetListener(listener: AdsListener) {
        this.adsListener = listener
    }

    /**
     * Repeated calls only reassign nulls, because adsAd is already null after the first call.
     */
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
}
