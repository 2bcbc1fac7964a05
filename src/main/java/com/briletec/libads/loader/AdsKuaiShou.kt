/*
 * Provides one shared loader that starts KsAdSDK once and turns an AdsSlot request into a matching
 * Ks shower object. Callers get the instance with getInstance and call init with a Context before
 * showAd. Until init succeeds, showAd returns null. showAd picks the shower class from the slot
 * type, starts its load at once and returns it, so the caller can later show or destroy it.
 */
package com.briletec.libads.loader

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.briletec.libads.loader.kuaishou.KsFullScreen
import com.briletec.libads.loader.kuaishou.KsHalfScreen
import com.briletec.libads.loader.kuaishou.KsNewsFeed
import com.briletec.libads.loader.kuaishou.KsSplash
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.model.AdsSlotType
import com.briletec.libapputil.AppUtil
import com.tencent.bugly.crashreport.CrashReport
import java.security.InvalidParameterException

class AdsKuaiShou private constructor() : AdsLoader() {

    companion object {
        /**
         * Created on the first getInstance call and never cleared here, so every caller shares one
         * loader.
         */
        private var instance: AdsKuaiShou? = null

        @Synchronized
        fun getInstance(): AdsKuaiShou {
            if (instance == null) {
                synchronized(AdsKuaiShou::class.java) {
                    instance = AdsKuaiShou()
                }
            }
            return instance!!
        }
    }

    /**
     * Set only when KsAdSDK.init returns true. A failed or throwing init leaves it false, so a
     * later init call tries again.
     */
    private var isInitialized = false

    fun init(context: Context) {
        if (isInitialized) return
        try {
            // A null appId throws InvalidParameterException. The catch below reports it to
            // CrashReport instead of passing it up, and isInitialized stays false.
            val sdkConfig = SdkConfig.Builder()
                .appId(AdsPlatType.KuaiShou.appId ?: throw InvalidParameterException("AppId is empty."))
                .appName(AppUtil.getAppName(context))
                .showNotification(true)
                .debug(false)
                .build()
            if (KsAdSDK.init(context, sdkConfig)) isInitialized = true
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun isInitialized() = isInitialized

    /**
     * Only these four slot types get a shower; showAd returns null for any other type.
     */
    override fun isSupport(slotType: AdsSlotType): Boolean {
        return arrayOf(AdsSlotType.Splash, AdsSlotType.HalfScreen, AdsSlotType.FullScreen, AdsSlotType.NewsFeed).contains(slotType)
    }

    override fun showAd(
        activity: Activity,
        slot: AdsSlot,
        listener: AdsListener,
        container: ViewGroup?,
        skipView: TextView?,
        logoView: View?,
        logoRes: Int?,
        isDarkTheme: Boolean
    ): AdsShower? {
        if (!isInitialized) return null
        if (!isSupport(slot.type)) return null
        // The logo view is hidden for full-screen slots; a null fullScreen counts as not full
        // screen, so the logo stays visible.
        logoView?.visibility = if (slot.fullScreen == true) View.GONE else View.VISIBLE
        // Each call builds a new shower, so each request owns its own object; loader stays null if
        // no branch matches.
        var loader: AdsShower? = null
        if (slot.type == AdsSlotType.Banner) {
            // Banner slots load nothing here.
        } else if (slot.type == AdsSlotType.Splash) {
            val ksSplash = KsSplash()
            // Only the splash takes the container, skip view and logo view.
            ksSplash.load(activity, slot, listener, container, skipView, logoView)
            loader = ksSplash
        } else if (slot.type == AdsSlotType.HalfScreen) {
            val ksHalfScreen = KsHalfScreen()
            ksHalfScreen.load(activity, slot, listener)
            loader = ksHalfScreen
        } else if (slot.type == AdsSlotType.FullScreen) {
            val ksFullScreen = KsFullScreen()
            ksFullScreen.load(activity, slot, listener)
            loader = ksFullScreen
        } else if (slot.type == AdsSlotType.NewsFeed) {
            val ksNewsFeed = KsNewsFeed()
            // Only the news feed receives the theme flag.
            ksNewsFeed.load(activity, slot, listener, isDarkTheme)
            loader = ksNewsFeed
        }
        return loader
    }

    override fun destroy() {

    }

}
