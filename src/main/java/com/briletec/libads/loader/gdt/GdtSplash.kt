/*
 * Wraps the SplashAD SDK so a splash slot can be fetched and shown at once, or fetched now and
 * shown later. load stores the slot, listener and container, builds one SplashADZoomOutListener,
 * creates the SplashAD and then calls either a fetch-only method (preload) or a fetch-and-show
 * method; preloadShow later displays a fetched ad. Each SDK callback first checks whether the
 * activity is gone and, if so, calls destroy instead of reporting. Callbacks report through
 * adsListener and Util.umEvent. When slot.plus is set, onADPresent hands the container's first
 * child to a SplashPlus that is also published as AdsMgr.splashPlus, and the zoom-out callbacks
 * drive it.
 */
package com.briletec.libads.loader.gdt

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADZoomOutListener
import com.qq.e.comm.util.AdError
import com.briletec.libads.AdsMgr
import com.briletec.libads.loader.AdsShower
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.util.AdsSplashPlus
import com.briletec.libads.util.Util
import com.tencent.bugly.crashreport.CrashReport

// 广点通 开屏
// 支持： 开屏、开屏 plus、预加载
class GdtSplash : AdsShower {

    /**
     * Created only in onADPresent when plus mode applies; needShowPlus and the zoom-out callbacks
     * read it, and AdsMgr holds the same instance.
     */
    private var splashPlus: SplashPlus? = null
    private val requestId = Util.requestId()
    /**
     * Assigned in load before any fetch call; preloadShow refuses to show while it is null.
     */
    private var adsAd: SplashAD? = null

    override fun getAdsSlot(): AdsSlot? {
        return adsSlot
    }

    private var adsSlot: AdsSlot? = null
    private var adsListener: AdsListener? = null
    private var showContainer: ViewGroup? = null

    /**
     * Only drops references, without calling anything on the SplashAD; showContainer is left as it
     * is.
     */
    override fun destroy() {
        try {
            adsSlot = null
            adsListener = null
            adsAd = null
            splashPlus = null
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    /**
     * True only after load has stored a slot whose preload flag is set.
     */
    override fun isSupportPreload(): Boolean {
        return adsSlot?.preload == true
    }

    internal fun load(
        activity: Activity,
        slot: AdsSlot,
        listener: AdsListener,
        container: ViewGroup?,
        logoView: View?,
        @DrawableRes logoRes: Int? = null
    ) {
        try {
            adsSlot = slot
            adsListener = listener
            showContainer = container

            val splashADZoomOutListener = object : SplashADZoomOutListener {
                override fun onZoomOut() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }

                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_show_plus")
                    // From here isSupportZoomOut answers true because slot.plus is now set, and
                    // needShowPlus answers true because SplashPlus is marked.
                    splashPlus?.isSupportPlus = true
                    slot.plus = true
                    // With plusSamePage the plus view is animated on this page; otherwise the path
                    // falls through to onZoomOutPlayFinish, which dismisses.
                    if (slot.plusSamePage) {
                        startSplashAnimationStart()
                    } else {
                        onZoomOutPlayFinish()
                    }
                }

                override fun isSupportZoomOut(): Boolean {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        // Still answers from slot.plus even after destroy has cleared the
                        // references.
                        return slot.plus == true
                    }

                    return slot.plus == true
                }

                private fun startSplashAnimationStart() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                    // Closing the plus view dismisses through whichever listener is current at
                    // that moment, so a listener swapped in by resetListener receives it.
                    splashPlus?.showPlusView(activity) {
                        adsListener?.onDismiss()
                    }
                }

                override fun onZoomOutPlayFinish() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }

                    // Only a plus ad on a different page dismisses here; a same-page plus ad or a
                    // non-plus ad just clears the SplashPlus info.
                    if (splashPlus?.isSupportPlus == true) {
                        if (!slot.plusSamePage) {
                            adsListener?.onDismiss()
                        } else {
                            splashPlus?.clearInfo()
                        }
                    } else {
                        splashPlus?.clearInfo()
                    }
                }

                override fun onADClicked() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }

                    // 已进入下一页时只移除 plus 视图
                    if (splashPlus?.inNextPage == true) {
                        splashPlus?.plusViewRemoveAll()
                        return
                    }
                    // Otherwise the splash views are removed and plus is switched off, so
                    // needShowPlus returns false before the click is reported.
                    showContainer?.removeAllViews()
                    splashPlus?.isSupportPlus = false
                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_click")
                    adsListener?.onClick()
                }

                override fun onADDismissed() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }

                    adsListener?.onDismiss()
                }

                override fun onADExposure() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                }

                override fun onADLoaded(expireTimestamp: Long) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }

                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_fill")
                    adsListener?.onFilled()
                    // A preload request also hands back its slot so the caller can show it later
                    // through preloadShow.
                    if (slot.preload) {
                        adsListener?.onPreloadCached(slot)
                    }
                }

                override fun onADPresent() {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }

                    // Plus mode needs the SDK-rendered view as the container's first child;
                    // without that view, or without slot.plus, no SplashPlus is made. adsAd is
                    // already assigned by load at this point.
                    val plusView = showContainer?.getChildAt(0)
                    if (slot.plus == true && plusView != null) {
                        splashPlus = SplashPlus()
                        AdsMgr.splashPlus = splashPlus
                        splashPlus?.setSplashInfo(
                            this@GdtSplash,
                            activity,
                            adsAd!!,
                            plusView,
                            slot.plusInRight
                        )
                    }
                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_show")
                    adsListener?.onShowed()
                }

                override fun onADTick(millisUntilFinished: Long) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }
                }

                override fun onNoAD(error: AdError) {
                    if (activity.isDestroyed || activity.isFinishing) {
                        destroy()
                        return
                    }

                    Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_fail")
                    val msg = error.errorMsg
                    // The failure is blamed on the platform when the message contains either
                    // substring or errorCode is one of the four listed codes. For example,
                    // errorCode 5013 passes AdsPlatType.Gdt, while an unlisted code with neither
                    // substring in the message passes null.
                    val isAdsError =
                        msg.contains("112001") ||
                                msg.contains("102006") ||
                                arrayOf(5013, 5018, 5019, 4004).contains(error.errorCode)
                    val platType = if (isAdsError) AdsPlatType.Gdt else null
                    adsListener?.onFailed(platType)
                }
            }

            // Created before any fetch so that callbacks such as onADPresent can reach it through
            // adsAd.
            adsAd = SplashAD(
                activity,
                slot.slotId,
                splashADZoomOutListener,
                5000
            )

            // fullScreen picks the full-screen fetch methods and sets the developer logo if one
            // was given; preload picks the fetch-only call, leaving the display to preloadShow.
            if (slot.fullScreen == true) {
                logoRes?.let { adsAd?.setDeveloperLogo(it) }
                if (slot.preload) {
                    adsAd?.fetchFullScreenAdOnly()
                } else {
                    adsAd?.fetchFullScreenAndShowIn(container)
                }
            } else {
                if (slot.preload) {
                    adsAd?.fetchAdOnly()
                } else {
                    adsAd?.fetchAndShowIn(container)
                }
            }

            // The request event and onRequest fire only after the fetch call returns; any
            // exception before this point reports onFailed(null) instead.
            Util.umEvent(activity, AdsPlatType.Gdt, "c_ads_%s_request")
            adsListener?.onRequest()
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            adsListener?.onFailed(null)
        }
    }

    override fun needShowPlus(): Boolean = splashPlus?.isSupportPlus == true

    /**
     * Returns true once the show is posted to the UI thread, not once the ad is visible. It
     * returns false and calls destroy when the activity is gone, when no ad was loaded, or when an
     * exception is thrown. Full-screen or normal display follows the stored slot, matching the
     * fetch method that load chose.
     */
    override fun preloadShow(activity: Activity, container: ViewGroup?): Boolean {
        return try {
            if (activity.isDestroyed || activity.isFinishing) {
                destroy()
                false
            } else {
                if (adsAd == null) {
                    destroy()
                    false
                } else {
                    // Replaced so that later onADPresent and onADClicked work on the container the
                    // ad is now shown in.
                    showContainer = container
                    activity.runOnUiThread {
                        if (adsSlot?.fullScreen == true) {
                            adsAd?.showFullScreenAd(container)
                        } else {
                            adsAd?.showAd(container)
                        }
                    }
                    true
                }
            }
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            destroy()
            false
        }
    }

    /**
     * Callbacks read adsListener when they fire, so a preloaded ad reports to the listener set
     * here.
     */
    override fun resetListener(listener: AdsListener) {
        adsListener = listener
    }

    /**
     * Inner so it can be handed the enclosing GdtSplash in setSplashInfo; the SDK object reaches
     * it as the base class's splashAd.
     */
    inner class SplashPlus : AdsSplashPlus() {
        override fun computePlusViewSize() {
            super.computePlusViewSize()
        }

        override fun plusViewBindClick() {
            // 开屏plus 不需要处理其他类型的逻辑
        }

        /**
         * Tells the SDK the zoom-out animation has ended; nothing happens when splashAd is not a
         * SplashAD.
         */
        override fun plusViewAnimationFinish() {
            (splashAd as? SplashAD)?.zoomOutAnimationFinish()
        }

    }

}
