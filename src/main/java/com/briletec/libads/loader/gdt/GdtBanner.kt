/*
 * Shows a Tencent GDT banner inside an optional container and reports its lifecycle to an
 * AdsListener. load stores the slot and listener, builds a UnifiedBannerView with an anonymous
 * callback object, sizes and attaches it, and then starts loading. Each SDK callback first checks
 * whether the activity is gone. If it is, the callback calls destroy and stops. Otherwise it logs
 * an analytics event and forwards to whichever listener is current at that moment. resetListener
 * can therefore redirect callbacks that come later, and destroy silences them.
 */
package com.briletec.libads.loader.gdt

import android.app.Activity
import android.view.ViewGroup
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.util.Util
import com.tencent.bugly.crashreport.CrashReport

/**
 * Description : Banner广告
 */
class GdtBanner : AdsShower {
    /**
     * Set by load and cleared by destroy. getAdsSlot returns null before load and after destroy.
     */
    private var adsSlot: AdsSlot? = null
    var adsListener: AdsListener? = null
    private val requestId = Util.requestId()
    private var bannerView: UnifiedBannerView? = null
    /**
     * Exceptions thrown during setup are only posted to Bugly. The listener gets no onFailed call,
     * and onRequest is skipped if the exception happens before it.
     */
    internal fun load(activity: Activity, slot: AdsSlot, listener: AdsListener, container: ViewGroup?) {
        try {
            this.adsSlot = slot
            this.adsListener = listener
            val bannerADListener: UnifiedBannerADListener = object : UnifiedBannerADListener {
                override fun onNoAD(adError: AdError) {
                    // Once the activity is finishing or destroyed, the banner is torn down and the
                    // listener is not told of the failure.
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_fail")
                    val errorMsg = adError.errorMsg
                    // The listener receives AdsPlatType.Gdt only when the message contains one of
                    // the two listed codes or the numeric code is in the array. Any other error
                    // passes null.
                    val isConfigError = errorMsg.contains("112001") || errorMsg.contains("102006") ||
                        arrayOf(5013, 5018, 5019, 4004).contains(adError.errorCode)
                    adsListener?.onFailed(
                        if (isConfigError) AdsPlatType.Gdt else null
                    )
                }

                override fun onADReceive() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_fill")
                    adsListener?.onFilled()
                }

                override fun onADExposure() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_show")
                    adsListener?.onShowed()
                }

                override fun onADClosed() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    adsListener?.onDismiss()
                }

                override fun onADClicked() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_click")
                    adsListener?.onClick()
                }

                // No event or listener call happens here. Only the teardown on a gone activity
                // applies.
                override fun onADLeftApplication() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                }
            }
            val adSize = slot.width
            // The height keeps a fixed 6.4:1 ratio to the width. For example, a width of 640 gives
            // 100.0, which toInt makes 100.
            val adHeight = adSize / 6.4f
            val bannerView = UnifiedBannerView(activity, slot.slotId, bannerADListener)
            this.bannerView = bannerView
            if (slot.interval >= 0) {
                // The interval is divided by 1000 with integer division. For example, 45000 gives
                // 45, which lies in 30..120, so it is applied. 15000 gives 15, so setRefresh is
                // skipped and the SDK's own setting stays. Any value from 0 to 999 gives 0, which
                // is passed on.
                val refreshInterval = slot.interval / 1000
                if (refreshInterval == 0 || 30 <= refreshInterval && refreshInterval < 121) {
                    bannerView.setRefresh(refreshInterval)
                }
            }
            // With a null container the view is still created and loaded, but it is not attached
            // here.
            container?.addView(bannerView, ViewGroup.LayoutParams(adSize, adHeight.toInt()))
            bannerView.loadAD()
            Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_request")
            this.adsListener?.onRequest()
            // onPreloadStart is only signalled after onRequest, and only for slots marked preload.
            if (slot.preload) {
                this.adsListener?.onPreloadStart()
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun resetListener(listener: AdsListener) {
        this.adsListener = listener
    }

    override fun getAdsSlot(): AdsSlot? {
        return adsSlot
    }

    /**
     * Destroys the banner view and clears the references. Later SDK callbacks then reach no listener.
     */
    override fun destroy() {
        try {
            bannerView?.destroy()
            bannerView = null
            adsSlot = null
            adsListener = null
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }
}
