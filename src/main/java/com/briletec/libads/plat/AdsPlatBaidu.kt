/*
 * Shows Baidu splash ads for the shared ad layer. init sets up the Baidu SDK once per instance,
 * turning on its device-ID, location, storage and app-list permission flags. showAd stores the
 * listener and sends splash slots to loadSplash, which builds a SplashAd and shows it in the
 * caller's container. SDK callbacks are passed on to that listener and logged as analytics events.
 * SDK exceptions go to the crash reporter instead of being thrown, and callers reach the class
 * through the getInstance singleton.
 */
package com.briletec.libads.plat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.model.AdsSlotType
import com.briletec.libapputil.AppUtil
import com.briletec.libapputil.UMUtil
import com.tencent.bugly.crashreport.CrashReport

class AdsPlatBaidu private constructor() : AdsPlat() {
    /**
     * Set only after SDK init finishes, so if init throws, the flag stays false and a later call
     * tries again.
     */
    private var isInitialized = false

    fun init(context: Context) {
        if (isInitialized) {
            return
        }

        try {
            MobadsPermissionSettings.setPermissionReadDeviceID(true)
            MobadsPermissionSettings.setPermissionLocation(true)
            MobadsPermissionSettings.setPermissionStorage(true)
            MobadsPermissionSettings.setPermissionAppList(true)

            BDAdConfig.Builder()
                .setAppName(AppUtil.getAppName(context))
                .setAppsid(AdsPlatType.Baidu.appId ?: "YOUR_BAIDU_APP_ID")
                .setDialogParams(
                    BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0)
                        .build()
                ).build(context).init()

            isInitialized = true
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun showAd(
        context: Context,
        slot: AdsSlot,
        listener: AdsListener,
        container: ViewGroup,
        skipView: TextView?,
        logoView: View?,
        logoRes: Int?
    ) {
        // Kept on the shared instance, so a later showAd call replaces the listener that earlier
        // ads' callbacks report to.
        this.adsListener = listener
        // Only splash slots load anything; any other slot type returns without calling the
        // listener.
        when (slot.type) {
            AdsSlotType.Splash -> loadSplash(context, slot, container, skipView, logoView)

            else -> {}
        }
    }

    private fun loadSplash(
        context: Context,
        slot: AdsSlot,
        container: ViewGroup,
        skipView: TextView?,
        logoView: View?
    ) {
        // A full-screen slot hides the caller's logo view and other slots show it; a null logoView
        // skips this.
        logoView?.visibility = if (slot.fullScreen == true) View.GONE else View.VISIBLE

        try {
            val parameters = RequestParameters.Builder()
                .addExtra("timeout", "5000")
                .addExtra("use_dialog_frame", "true")
                .build()

            // loadAndShow both loads the ad and places it in container; the callbacks below report
            // its progress.
            SplashAd(context, slot.slotId, parameters, object : SplashInteractionListener {
                override fun onAdDismissed() {
                    adsListener?.onDismiss()
                }

                override fun onAdCacheSuccess() {}

                override fun onAdCacheFailed() {}

                override fun onAdPresent() {
                    UMUtil.onEvent(context, "c_ads_baidu_show")
                    adsListener?.onShowed()
                }

                override fun onAdClick() {
                    // Clears the ad out of the container when the user taps it, before the click
                    // is reported.
                    container.removeAllViews()
                    UMUtil.onEvent(context, "c_ads_baidu_click")
                    adsListener?.onClick()
                }

                override fun onLpClosed() {}

                override fun onADLoaded() {
                    UMUtil.onEvent(context, "c_ads_baidu_fill")
                    adsListener?.onFilled()
                }

                override fun onAdFailed(message: String?) {
                    UMUtil.onEvent(context, "c_ads_baidu_fail")
                    adsListener?.onFailed()
                }
            }).loadAndShow(container)

            // The request event and onRequest run only after loadAndShow has returned.
            UMUtil.onEvent(context, "c_ads_baidu_request")
            adsListener?.onRequest()
        } catch (e: Exception) {
            // An exception while building or starting the ad is reported and turned into onFailed,
            // so the caller still gets a result.
            CrashReport.postCatchedException(e)
            adsListener?.onFailed()
        }
    }

    /**
     * Nothing is released here, because the SplashAd object is not kept in a field.
     */
    override fun destroy() {}

    companion object {
        /**
         * Created on the first getInstance call and then reused for every later call.
         */
        private var instance: AdsPlatBaidu? = null

        @Synchronized
        fun getInstance(): AdsPlatBaidu {
            if (instance == null) {
                synchronized(AdsPlatBaidu::class.java) {
                    instance = AdsPlatBaidu()
                }
            }

            return instance!!
        }
    }
}
