/*
 * Shows Sigmob splash ads through one shared AdsPlat instance taken from getInstance. init starts
 * the Sigmob SDK once with the app id and key. showAd stores the caller's listener and, for splash
 * slots only, requests an ad and shows it in the given container. Each SDK callback is logged as
 * an analytics event and passed on to that listener. Exceptions go to the crash reporter and
 * become a failure with no platform.
 */
package com.briletec.libads.plat

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sigmob.windad.Splash.WindSplashAD
import com.sigmob.windad.Splash.WindSplashADListener
import com.sigmob.windad.Splash.WindSplashAdRequest
import com.sigmob.windad.WindAdError
import com.sigmob.windad.WindAdOptions
import com.sigmob.windad.WindAds
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.model.AdsSlotType
import com.briletec.libapputil.UMUtil
import com.tencent.bugly.crashreport.CrashReport

class AdsPlatSigmob private constructor() : AdsPlat() {

    companion object {
        private var instance: AdsPlatSigmob? = null

        /**
         * The whole method is synchronized, so concurrent first calls still build only one
         * instance.
         */
        @Synchronized
        fun getInstance(): AdsPlatSigmob {
            if (instance == null) {
                synchronized(AdsPlatSigmob::class.java) {
                    instance = AdsPlatSigmob()
                }
            }
            return instance!!
        }
    }

    /**
     * Set only after startWithOptions succeeds, so a failed init can be retried by a later call.
     */
    private var isInitialized = false

    private fun loadSplash(context: Context, slot: AdsSlot, adContainer: ViewGroup, skipText: TextView?, skipLayout: View?) {
        // In showAd this view is the one passed as logoView. It is hidden only when fullScreen is
        // true; null or false leaves it visible.
        skipLayout?.visibility = if (slot.fullScreen == true) View.GONE else View.VISIBLE
        try {
            val listener = object : WindSplashADListener {
                override fun onSplashAdSuccessPresent() {
                    UMUtil.onEvent(context, "c_ads_sigmob_show")
                    adsListener?.onShowed()
                }

                override fun onSplashAdSuccessLoad() {
                    UMUtil.onEvent(context, "c_ads_sigmob_fill")
                    adsListener?.onFilled()
                }

                override fun onSplashAdFailToLoad(error: WindAdError?, adids: String?) {
                    UMUtil.onEvent(context, "c_ads_sigmob_fail")
                    // Only these error codes report the failure as coming from Sigmob
                    val errArr = listOf(200000, 500420, 500432, 500433, 500473)
                    // A null error gives a null code, which is not in the list, so onFailed
                    // receives null.
                    adsListener?.onFailed(if (errArr.contains(error?.errorCode)) AdsPlatType.Sigmob else null)
                }

                override fun onSplashClosed() {
                    adsListener?.onDismiss()
                }

                override fun onSplashAdClicked() {
                    // The ad views are cleared before the listener hears of the click.
                    adContainer.removeAllViews()
                    UMUtil.onEvent(context, "c_ads_sigmob_click")
                    adsListener?.onClick()
                }
            }
            val request = WindSplashAdRequest(slot.slotId, null, null)
            request.setDisableAutoHideAd(true)
            request.setFetchDelay(5000)
            // A context that is not an Activity throws here; the catch reports it and the failure,
            // and onRequest is then never sent.
            WindSplashAD(context as Activity, request, listener).loadAdAndShow(adContainer)
            // Any callback the SDK fires before loadAdAndShow returns reaches the listener ahead
            // of onRequest.
            UMUtil.onEvent(context, "c_ads_sigmob_request")
            adsListener?.onRequest()
        } catch (ex: Exception) {
            CrashReport.postCatchedException(ex)
            adsListener?.onFailed(null)
        }
    }

    fun init(context: Context) {
        if (isInitialized) return
        try {
            // If the platform type has no id or key, these fixed literals are passed to the SDK.
            val appId = AdsPlatType.Sigmob.appId ?: "YOUR_SIGMOB_APP_ID"
            val appKey = AdsPlatType.Sigmob.appKey ?: "YOUR_SIGMOB_APP_KEY"
            val options = WindAdOptions(appId, appKey, false)
            WindAds.sharedAds().startWithOptions(context, options)
            isInitialized = true
        } catch (ex: Exception) {
            CrashReport.postCatchedException(ex)
        }
    }

    override fun destroy() {}

    override fun showAd(context: Context, slot: AdsSlot, listener: AdsListener, container: ViewGroup, skipView: TextView?, logoView: View?, logoRes: Int?) {
        // The listener is kept on the shared instance, so a later showAd call redirects callbacks
        // from any ad still pending.
        this.adsListener = listener
        // Other slot types return without calling the listener at all.
        if (slot.type == AdsSlotType.Splash) {
            loadSplash(context, slot, container, skipView, logoView)
        }
    }
}
