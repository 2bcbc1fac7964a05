/*
 * Shows splash ads through the GDT SplashAD SDK as one AdsPlat implementation. Callers take the
 * shared instance and call init first to set the SDK channel and app id. They then call showAd,
 * which handles only Splash slots and passes them to loadSplash. loadSplash builds a listener that
 * forwards SDK events to the caller's AdsListener and logs analytics events. It then builds the
 * SDK ad with or without the skip view, depending on slot.duration.
 */
package com.briletec.libads.model

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.managers.GDTADManager
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.util.AdError
import com.briletec.libutil.AppUtil
import com.briletec.libutil.UMUtil

class AdsPlatGdt private constructor() : AdsPlat() {

    private var isInitialized: Boolean = false

    private fun loadSplash(context: Context, slot: AdsSlot, listener: AdsListener, container: ViewGroup, skipContainer: TextView?, logoView: View?) {
        //logo
        if (logoView != null) logoView.visibility = if (slot.fullScreen == true) View.GONE else View.VISIBLE
        val splashListener = object : SplashADListener {
            override fun onADDismissed() = listener.onDismiss()
            override fun onNoAD(adError: AdError) {
                UMUtil.onEvent(context, "c_ads_gdt_fail")
                val errorCode: String = adError.errorMsg
                // When the error message contains either listed code, onFail receives
                // AdsPlatType.Gdt; every other error passes null.
                val needNextRes = if (errorCode.contains("112001") || errorCode.contains("102006")) true else false
                listener.onFail(if (needNextRes) AdsPlatType.Gdt else null)
            }

            override fun onADPresent() {
            }

            override fun onADClicked() {
                UMUtil.onEvent(context, "c_ads_gdt_click")
                // The container is cleared before the listener hears of the click, so the ad view
                // leaves the layout.
                container.removeAllViews()
                listener.onClick()
            }

            override fun onADTick(l: Long) = Unit
            override fun onADExposure() {
                // With a duration of -1 no ticker is started; any other value drives showTicker on
                // the skip view.
                if (slot.duration != -1) showTicker(skipView = skipContainer, duration = slot.duration, adsListener = listener)
                UMUtil.onEvent(context, "c_ads_gdt_show")
                listener.onShow()
            }

            override fun onADLoaded(expireTimestamp: Long) {
                UMUtil.onEvent(context, "c_ads_gdt_fill")
            }
        }
        try {
            // A duration of -1 builds the ad without the skip view; otherwise skipContainer is
            // handed to the SDK. Both branches pass a fetch delay of 5000.
            if (slot.duration == -1) {
                val splashAd = SplashAD(context, slot.slotId, splashListener, 5000)
                splashAd.fetchAndShowIn(container)
            } else {
                val splashAd = SplashAD(context, skipContainer, slot.slotId, splashListener, 5000)
                splashAd.fetchAndShowIn(container)
            }
            UMUtil.onEvent(context, "c_ads_gdt_request")
        } catch (e: Exception) {
            listener.onFail(null)
        }
    }

    companion object {

        private var instance: AdsPlatGdt? = null

        fun getInstance(): AdsPlatGdt {
            // The instance is created on the first call and reused after that.
            if (instance == null) synchronized(AdsPlatGdt::class.java) { instance = AdsPlatGdt() }
            return instance!!
        }
    }

    fun init(context: Context) {
        // Later calls return early, so channel and SDK setup run only once per instance.
        if (isInitialized) return
        isInitialized = true
        //广告渠道来源
        GlobalSetting.setChannel(when (AppUtil.getChannelName(context)) {
            "百度" -> 1
            "头条" -> 2
            "广点通" -> 3
            "搜狗" -> 4
            "应用宝" -> 9
            "小米" -> 10
            "OPPO" -> 6
            "VIVO" -> 7
            "华为" -> 8
            "金立" -> 11
            "百度助手" -> 12
            "魅族" -> 13
            else -> 999
        })
        //广点通初始化
        GDTADManager.getInstance().initWith(context, AdsPlatType.Gdt.appId ?: "YOUR_GDT_APP_ID")
    }

    override fun showAd(context: Context, slot: AdsSlot, listener: AdsListener, container: ViewGroup, skipContainer: TextView?, logoView: View?) {
        when (slot.type) {
            // Other slot types are ignored and the listener is never called.
            AdsSlotType.Splash -> loadSplash(context, slot, listener, container, skipContainer, logoView)
            else -> Unit
        }
    }
}
