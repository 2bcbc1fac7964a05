/*
 * Shows Huawei splash ads through the HMS Ads SDK as one shared AdsPlat implementation. Callers
 * get the instance from getInstance, call init with a context, then call showAd. showAd stores the
 * listener in the inherited adsListener field and sends Splash and SplashVideo slots to
 * loadSplash. loadSplash builds a SplashView in the given container and wires load and display
 * callbacks that report an event through UMUtil and forward to adsListener. Exceptions from init
 * or splash setup are posted to CrashReport instead of being thrown.
 */
package com.briletec.libads.plat

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.HwAds
import com.huawei.hms.ads.splash.SplashAdDisplayListener
import com.huawei.hms.ads.splash.SplashView
import com.huawei.openalliance.ad.inter.HiAd
import com.briletec.libads.R
import com.briletec.libads.helper.DeviceUtil
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.model.AdsSlotType
import com.briletec.libapputil.UMUtil
import com.tencent.bugly.crashreport.CrashReport

class AdsPlatHuaWei private constructor() : AdsPlat() {
    /**
     * Set only by a fully successful init, so repeated init calls skip the SDK setup.
     */
    private var isInitialized = false

    private fun loadSplash(
        context: Context,
        adsSlot: AdsSlot,
        adContainer: ViewGroup,
        countdownTextView: TextView?,
        logoImageView: View?
    ) {
        // fullScreen true hides the logo view, while false or null shows it.
        logoImageView?.visibility = if (adsSlot.fullScreen == true) View.GONE else View.VISIBLE
        var addedView: SplashView? = null
        try {
            // The callbacks read adsListener when they fire, so they reach whichever listener
            // showAd stored last.
            val adDisplayListener: SplashAdDisplayListener = object : SplashAdDisplayListener() {
                override fun onAdShowed() {
                    UMUtil.onEvent(context, "c_ads_huawei_show")
                    adsListener?.onShowed()
                }

                override fun onAdClick() {
                    // A click empties the whole container, which also takes out the splash view.
                    adContainer.removeAllViews()
                    UMUtil.onEvent(context, "c_ads_huawei_click")
                    adsListener?.onClick()
                }
            }
            val listener: SplashView.SplashAdLoadListener = object : SplashView.SplashAdLoadListener() {
                override fun onAdLoaded() {
                    UMUtil.onEvent(context, "c_ads_huawei_fill")
                    adsListener?.onFilled()
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    UMUtil.onEvent(context, "c_ads_huawei_fail")
                    adsListener?.onFailed()
                }

                override fun onAdDismissed() {
                    adsListener?.onDismiss()
                }
            }
            val adParam = AdParam.Builder().build()
            val adSplashView = SplashView(context)
            adSplashView.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            adContainer.addView(adSplashView)
            // Recorded so the catch block can detach the view if a later setup step throws.
            addedView = adSplashView
            if (adsSlot.type == AdsSlotType.SplashVideo) {
                // Only video splash slots set an audio focus type, and other types keep the SDK
                // default.
                adSplashView.setAudioFocusType(1)
            }
            adSplashView.setAdDisplayListener(adDisplayListener)
            adSplashView.setSloganResId(R.mipmap.image_welcome)
            // Only a null fullScreen hands the logo to the SDK, so with false the logo stays
            // visible but is not passed in.
            if (adsSlot.fullScreen == null) adSplashView.setLogo(logoImageView)
            // Loading starts after both listeners and the slogan are set, and onRequest is
            // reported only once load returns without throwing.
            adSplashView.load(adsSlot.slotId, 1, adParam, listener)
            UMUtil.onEvent(context, "c_ads_huawei_request")
            adsListener?.onRequest()
        } catch (e: java.lang.Exception) {
            CrashReport.postCatchedException(e)
            // A view added before the failure is taken out again.
            addedView?.let { adContainer.removeView(it) }
            adsListener?.onFailed()
        }
    }

    fun init(context: Context) {
        if (isInitialized) {
            return
        }
        try {
            // On other devices this returns without setting the flag, so every later init call
            // checks the device again.
            if (!DeviceUtil.isHuaWei()) {
                return
            }
            HwAds.init(context)
            HiAd.getInstance(context).enableUserInfo(true)
            HiAd.getInstance(context).initLog(true, Log.INFO)
            // Reached only after all three SDK calls succeed, so a thrown exception leaves the
            // flag false and the next init retries.
            isInitialized = true
        } catch (e: java.lang.Exception) {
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
        @DrawableRes logoRes: Int?
    ) {
        super.adsListener = listener
        // Slot types other than the two splash types do nothing and call no listener method.
        when (slot.type) {
            AdsSlotType.Splash, AdsSlotType.SplashVideo -> {
                loadSplash(context, slot, container, skipView, logoView)
            }

            else -> {}
        }
    }

    override fun destroy() {

    }

    companion object {
        private var instance: AdsPlatHuaWei? = null

        @Synchronized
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
