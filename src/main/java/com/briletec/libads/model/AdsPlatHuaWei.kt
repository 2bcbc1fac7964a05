/*
 * Shows Huawei splash ads inside a caller-supplied container and reports their lifecycle to an
 * AdsListener and to analytics events. A single shared instance comes from getInstance, and init
 * sets up the Huawei SDK at most once. showAd passes only splash and splash-video slots on to
 * loadSplash and ignores every other slot type. loadSplash adjusts the skip and logo views, wires
 * display and load callbacks to the listener, adds a full-size SplashView to the container and
 * starts the load.
 */
package com.briletec.libads.model

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.HwAds
import com.huawei.hms.ads.splash.SplashAdDisplayListener
import com.huawei.hms.ads.splash.SplashView
import com.huawei.openalliance.ad.inter.HiAd
import com.briletec.libads.R
import com.briletec.libads.helper.DeviceUtil
import com.briletec.libutil.UMUtil

class AdsPlatHuaWei private constructor() : AdsPlat() {
    /**
     * This flag is set before the device check, so on a non-Huawei device later init calls also
     * return at once without touching the SDK.
     */
    private var isInitialized = false
    fun init(context: Context) {
        if (isInitialized) {
            return
        }
        isInitialized = true
        if (DeviceUtil.isHuaWei()) {
            HwAds.init(context)
            HiAd.getInstance(context).enableUserInfo(true)
            HiAd.getInstance(context).initLog(true, 4)
        }
    }

    private fun loadSplash(
        context: Context,
        slot: AdsSlot,
        listener: AdsListener,
        container: ViewGroup,
        skipView: TextView?,
        logoView: View?
    ) {
        // A duration of -1 makes the skip view fully transparent, and onAdShowed then starts no
        // countdown for it.
        skipView?.alpha = if (slot.duration == -1) 0f else 1f
        // Only fullScreen equal to true hides the logo view; false or null keeps it visible.
        logoView?.visibility = if (slot.fullScreen == true) View.GONE else View.VISIBLE
        val displayListener: SplashAdDisplayListener = object : SplashAdDisplayListener() {
            override fun onAdShowed() {
                if (slot.duration != -1) {
                    // The countdown on the skip view starts only once the ad is actually
                    // displayed, not when loading begins.
                    showTicker(skipView, slot.duration, listener)
                }
                UMUtil.onEvent(context, "c_ads_huawei_show")
                listener.onShow()
            }

            override fun onAdClick() {
                UMUtil.onEvent(context, "c_ads_huawei_click")
                // The container is emptied before the listener hears of the click, so the splash
                // is already gone when onClick runs.
                container.removeAllViews()
                listener.onClick()
            }
        }
        val adLoadListener: SplashView.SplashAdLoadListener = object : SplashView.SplashAdLoadListener() {
            override fun onAdDismissed() {
                listener.onDismiss()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                UMUtil.onEvent(context, "c_ads_huawei_fail")
                // The error code is not passed on, so the listener learns only that loading
                // failed, not why.
                listener.onFail()
            }

            override fun onAdLoaded() {
                UMUtil.onEvent(context, "c_ads_huawei_fill")
            }
        }

        var splashView: SplashView? = null
        try {
            val adParam: AdParam = AdParam.Builder().build()
            splashView = SplashView(context)
            splashView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            container.addView(splashView)
            if (slot.type == AdsSlotType.SplashVideo) {
                splashView.setAudioFocusType(1)
            }
            splashView.setAdDisplayListener(displayListener)
            splashView.setSloganResId(R.mipmap.image_welcome)
            // The logo view is handed to the SplashView only when fullScreen is null. With true or
            // false it stays under the caller's own layout, visible or hidden as set above.
            if (slot.fullScreen == null) {
                splashView.setLogo(logoView)
            }
            // 1 = portrait orientation
            splashView.load(
                slot.slotId,
                1,
                adParam,
                adLoadListener
            )
            // Only logged if building and loading did not throw; on an exception the splash view
            // is taken out of the container and the listener is told of the failure.
            UMUtil.onEvent(context, "c_ads_huawei_request")
        } catch (e: Exception) {
            splashView?.let { container.removeView(it) }
            listener.onFail()
        }
    }

    override fun showAd(
        context: Context,
        slot: AdsSlot,
        listener: AdsListener,
        container: ViewGroup,
        skipView: TextView?,
        logoView: View?
    ) {
        if (slot.type == AdsSlotType.Splash || slot.type == AdsSlotType.SplashVideo) {
            loadSplash(context, slot, listener, container, skipView, logoView)
        }
    }

    companion object {
        private var instance: AdsPlatHuaWei? = null

        /**
         * Builds the instance on the first call and returns that same object on every later call.
         */
        fun getInstance(): AdsPlatHuaWei {
            if (instance == null) {
                synchronized(AdsPlatHuaWei::class.java) {
                    instance = AdsPlatHuaWei()
                }
            }
            return instance!!
        }
    }
}
