/*
 * Loads and shows a Kuaishou splash ad through the library's AdsShower interface. load builds a
 * KsScene from the slot and asks KsAdSDK for a splash ad. Its load listener handles fill or
 * failure, then either hands the view to the caller as a preloaded ad or puts it straight into the
 * container. Its interaction listener forwards show, click, dismiss and download events to the
 * current AdsListener. Every callback first checks whether the activity is finishing or destroyed
 * and, if so, clears state through destroy. When the slot sets plus, an inner SplashPlus is
 * registered with AdsMgr so a mini window can be shown on a later page.
 */
package com.briletec.libads.loader.kuaishou

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.briletec.libads.AdsMgr
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.util.AdsSplashPlus
import com.briletec.libads.util.Util
import com.tencent.bugly.crashreport.CrashReport

/**
 * Holds the state of one splash request. load fills the fields, and destroy clears them, after
 * which the preload and plus queries return false.
 */
class KsSplash : AdsShower {
    private val requestId = Util.requestId()
    private var adsSlot: AdsSlot? = null
    private var adsListener: AdsListener? = null
    private var adsAd: KsSplashScreenAd? = null
    private var adsView: View? = null
    private var splashPlus: SplashPlus? = null

    /**
     * True only after load has stored a slot whose preload flag is set. It is false again once
     * destroy clears the slot.
     */
    override fun isSupportPreload(): Boolean {
        return adsSlot != null && adsSlot?.preload == true
    }

    /**
     * Turns false after a click, because onAdClicked clears isSupportPlus, and after destroy.
     */
    override fun needShowPlus(): Boolean {
        return splashPlus != null && splashPlus?.isSupportPlus == true
    }

    override fun getAdsSlot(): AdsSlot? {
        return adsSlot
    }

    /**
     * Every callback reads the adsListener field at the moment it fires, so a caller taking over a
     * preloaded ad gets all later events once it swaps the listener in.
     */
    override fun resetListener(listener: AdsListener) {
        adsListener = listener
    }

    /**
     * Only drops the references held here. Nothing is called on the SDK ad itself.
     */
    override fun destroy() {
        try {
            adsSlot = null
            adsListener = null
            adsAd = null
            adsView = null
            splashPlus = null
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * Attaches a view cached by a preload load. It returns false and clears state if the activity
     * is gone or no view was stored, for example when the ad never filled or destroy already ran.
     * It returns true before the posted UI-thread attach has run.
     */
    override fun preloadShow(activity: Activity, container: ViewGroup?): Boolean {
        try {
            if (activity.isDestroyed || activity.isFinishing || adsView == null) {
                destroy()
                return false
            } else {
                activity.runOnUiThread {
                    container?.removeAllViews()
                    container?.addView(adsView)
                }
                return true
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
        destroy()
        return false
    }

    /**
     * Starts one request. The results arrive later through the two listeners built here, not
     * through a return value.
     */
    internal fun load(
        activity: Activity,
        slot: AdsSlot,
        listener: AdsListener,
        container: ViewGroup?,
        skipView: TextView?,
        logoView: View?,
    ) {
        try {
            this.adsSlot = slot
            this.adsListener = listener

            // Both listeners refer to each other, so they are assigned after being declared
            var mSplashScreenAdInteractionListener: KsSplashScreenAd.SplashScreenAdInteractionListener? = null
            var mSplashScreenAdListener: KsLoadManager.SplashScreenAdListener? = null

            mSplashScreenAdInteractionListener =
                object : KsSplashScreenAd.SplashScreenAdInteractionListener {
                    override fun onAdShowStart() {
                        if (activity.isDestroyed || activity.isFinishing) {
                            destroy()
                            return
                        }
                        Util.umEvent(activity, AdsPlatType.KuaiShou, "c_ads_%s_show")
                        adsListener?.onShowed()
                    }

                    override fun onAdShowError(code: Int, msg: String?) {
                        if (activity.isDestroyed || activity.isFinishing) {
                            destroy()
                            return
                        }
                        // A show error clears the container and is routed through the load
                        // listener's onError, so the fail event and onFailed are reported the same
                        // way as a load failure. The captured var is read when the error fires, by
                        // which time it has been assigned.
                        container?.removeAllViews()
                        mSplashScreenAdListener?.onError(code, msg)
                    }

                    override fun onAdShowEnd() {
                        if (activity.isDestroyed || activity.isFinishing) {
                            destroy()
                            return
                        }
                        adsListener?.onDismiss()
                    }

                    override fun onSkippedAd() {
                        if (activity.isDestroyed || activity.isFinishing) {
                            destroy()
                            return
                        }
                        adsListener?.onDismiss()
                    }

                    override fun onDownloadTipsDialogShow() {
                        if (activity.isDestroyed || activity.isFinishing) {
                            destroy()
                            return
                        }
                        adsListener?.onDownload()
                    }

                    override fun onDownloadTipsDialogDismiss() {
                        if (activity.isDestroyed || activity.isFinishing) {
                            destroy()
                            return
                        }
                    }

                    override fun onDownloadTipsDialogCancel() {
                        if (activity.isDestroyed || activity.isFinishing) {
                            destroy()
                            return
                        }
                    }

                    override fun onAdClicked() {
                        if (activity.isDestroyed || activity.isFinishing) {
                            destroy()
                            return
                        }
                        Util.umEvent(activity, AdsPlatType.KuaiShou, "c_ads_%s_click")
                        adsListener?.onClick()
                        // Once the user clicks, the mini window is disabled, so
                        // showPlusViewInNextPage takes the clearInfo path instead.
                        splashPlus?.isSupportPlus = false
                    }
                }

            mSplashScreenAdListener = object : KsLoadManager.SplashScreenAdListener {
                override fun onError(code: Int, msg: String?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }

                    Util.umEvent(activity, AdsPlatType.KuaiShou, "c_ads_%s_fail")

                    // Only these four codes pass KuaiShou to onFailed. Any other code, including
                    // the 99999 used below, passes null.
                    val needPostReport = arrayOf(310003, 320003, 330003, 40003).contains(code)
                    adsListener?.onFailed(if (needPostReport) AdsPlatType.KuaiShou else null)
                }

                override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        // Reports a finishing activity as a failure rather than silently
                        // destroying, so the listener still hears onFailed.
                        onError(99999, "Activity is finishing")
                        return
                    }

                    if (ad == null) {
                        onError(99999, "KsSplashScreenAd equal NULL")
                        return
                    }

                    // Stored before the enable check, so a disabled ad stays referenced until
                    // destroy.
                    adsAd = ad
                    if (!ad.isAdEnable) {
                        onError(99999, "KsSplashScreenAd is disable")
                        return
                    }

                    Util.umEvent(activity, AdsPlatType.KuaiShou, "c_ads_%s_fill")
                    adsListener?.onFilled()

                    // The view is built with the interaction listener, so show, skip and click
                    // events on it reach the handlers above.
                    val view = ad.getView(activity, mSplashScreenAdInteractionListener)
                    adsView = view
                    // With preload, the view goes to the listener for a later preloadShow.
                    // Otherwise it replaces whatever the container held.
                    if (slot.preload) {
                        adsListener?.onPreloadCached(slot, adsView)
                    } else {
                        container?.removeAllViews()
                        container?.addView(adsView)
                    }

                    // The same plus flag also turned on needShowMiniWindow in the scene. The
                    // SplashPlus is published through AdsMgr so another page can reach it.
                    if (slot.plus == true) {
                        splashPlus = SplashPlus()
                        AdsMgr.splashPlus = splashPlus

                        splashPlus?.isSupportPlus = true
                        splashPlus?.setSplashInfo(
                            this@KsSplash,
                            activity,
                            ad,
                            adsView!!,//不会为空，执行到这一步已经完成初始化
                            slot.plusInRight
                        )
                    }
                }

                override fun onRequestResult(requestCode: Int) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                }
            }

            // The slot id must convert to a Long. If the conversion throws, the catch below
            // reports onFailed(null).
            val adsScene = KsScene
                .Builder(slot.slotId.toLong())
                .needShowMiniWindow(slot.plus == true)
                .build()
            //load
            KsAdSDK.getLoadManager()!!.loadSplashScreenAd(
                adsScene, mSplashScreenAdListener
            )
            // If the load call throws, the request event and onRequest are skipped; the crash is
            // reported and the listener told of the failure.
            Util.umEvent(activity, AdsPlatType.KuaiShou, "c_ads_%s_request")
            this.adsListener?.onRequest()
            if (slot.preload) {
                this.adsListener?.onPreloadStart()
            }
        } catch (e: Exception) {
            // Any exception while wiring or issuing the request ends in onFailed with a null
            // platform.
            CrashReport.postCatchedException(e)
            adsListener?.onFailed(null)
        }
    }

    /**
     * Inner class, so it can call destroy on the owning KsSplash. splashAd comes from the
     * AdsSplashPlus base, filled by setSplashInfo, and is cast back to the Kuaishou type.
     */
    inner class SplashPlus : AdsSplashPlus() {
        private val splashAd2: KsSplashScreenAd?
            get() = splashAd as? KsSplashScreenAd

        override fun showPlusViewInNextPage(activity: Activity) {
            try {
                if (activity.isFinishing || activity.isDestroyed) {
                    this@KsSplash.destroy()
                    return
                }
                // After a click has disabled plus, the stored info is cleared and no window is
                // shown.
                if (!isSupportPlus) {
                    clearInfo()
                    return
                }
                // The window rectangle starts at the truncated distance values and extends by the
                // plus view size. For example, getDistX 600.7 gives left 600, and with
                // plusViewWidth 200, right is 800.
                val rect = Rect()
                rect.left = getDistX().toInt()
                rect.right = rect.left + plusViewWidth
                rect.top = getDistY().toInt()
                rect.bottom = rect.top + plusViewHeight
                splashAd2?.showSplashMiniWindowIfNeeded(
                    activity,
                    object : KsSplashScreenAd.SplashScreenAdInteractionListener {
                        override fun onAdShowStart() {

                        }

                        override fun onAdShowError(p0: Int, p1: String?) {

                        }

                        override fun onAdShowEnd() {

                        }

                        override fun onSkippedAd() {

                        }

                        override fun onDownloadTipsDialogShow() {

                        }

                        override fun onDownloadTipsDialogDismiss() {

                        }

                        override fun onDownloadTipsDialogCancel() {

                        }

                        override fun onAdClicked() {
                            plusViewRemoveAll()
                        }

                    },
                    rect
                )
            } catch (e: Exception) {
                CrashReport.postCatchedException(e)
            }
        }

        override fun plusViewAnimationFinish() {

        }

        override fun plusViewBindClick() {

        }
    }
}
