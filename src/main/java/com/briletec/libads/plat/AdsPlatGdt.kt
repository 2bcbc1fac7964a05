package com.briletec.libads.plat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.qq.e.comm.util.AdError
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.model.AdsSlotType
import com.briletec.libapputil.AppUtil
import com.briletec.libapputil.UMUtil
import com.tencent.bugly.crashreport.CrashReport

internal class AdsPlatGdt private constructor() : AdsPlat() {

    /**
     * Maps the channel name from AppUtil to the integer passed to GlobalSetting.setChannel, so
     * "OPPO" gives 6 and any unlisted name gives 999.
     */
    private fun getChannel(context: Context) = when (AppUtil.getChannelName(context)) {
        "百度" -> 1
        "头条" -> 2
        "应用宝" -> 3
        "搜狗" -> 4
        "OPPO" -> 6
        "VIVO" -> 7
        "华为" -> 8
        "小米" -> 10
        "金立" -> 11
        "百度助手" -> 12
        "魅族" -> 13
        "Apple" -> 14 //苹果市场
        else -> 999
    }

    private var isInitialized = false
    fun init(context: Context) {
        // The flag is set only after both SDK calls return, so if either throws, the exception is
        // reported and a later init call tries again.
        if (isInitialized) return
        try {
            GlobalSetting.setChannel(getChannel(context))
            // Falls back to a fixed app id when AdsPlatType.Gdt has no appId.
            GDTAdSdk.init(context, AdsPlatType.Gdt.appId ?: "1110208762")
            isInitialized = true
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    private fun loadSplash(
        context: Context,
        slot: AdsSlot,
        container: ViewGroup,
        logoView: View?,
        @DrawableRes logoRes: Int? = null
    ) {
        // The logo view is hidden only when fullScreen is true, so a null fullScreen is treated
        // like a normal splash.
        logoView?.visibility = if (slot.fullScreen == true) View.GONE else View.VISIBLE
        try {
            val listener = object : SplashADListener {
                override fun onADDismissed() {
                    adsListener?.onDismiss()
                }

                override fun onNoAD(error: AdError) {
                    UMUtil.onEvent(context, "c_ads_gdt_fail")
                    // The failure counts as a forbid case when the message contains either code or
                    // the error code is in the listed set.
                    val isForbid =
                        error.errorMsg.contains("112001")
                                || error.errorMsg.contains("102006")
                                || error.errorCode in arrayOf(
                            5013, //对不起，该媒体操作状态为暂停/关闭/审核不通过，无法拉取广告
                            5018, //对不起，该媒体在此地域暂无广告填充
                            5019  //该媒体未配置底价，无法拉取广告
                        )
                    // The listener gets the Gdt platform type only for forbid cases and null for
                    // every other failure.
                    adsListener?.onFailed(if (isForbid) AdsPlatType.Gdt else null)
                }

                override fun onADTick(millisUntilFinished: Long) {
                }

                override fun onADExposure() {
                    UMUtil.onEvent(context, "c_ads_gdt_show")
                    adsListener?.onShowed()
                }

                override fun onADLoaded(expireTimestamp: Long) {
                    UMUtil.onEvent(context, "c_ads_gdt_fill")
                    adsListener?.onFilled()
                }

                override fun onADClicked() {
                    // The container is emptied before the click is reported.
                    container.removeAllViews()
                    UMUtil.onEvent(context, "c_ads_gdt_click")
                    adsListener?.onClick()
                }

                override fun onADPresent() {}
            }
            // The fourth argument is the fetch delay in milliseconds.
            val ad = SplashAD(context, slot.slotId, listener, 5000)
            if (slot.fullScreen == true) {
                // A developer logo is set only on the full-screen path, and only when a resource
                // is given.
                if (logoRes != null) ad.setDeveloperLogo(logoRes)
                ad.fetchFullScreenAndShowIn(container)
            } else
                ad.fetchAndShowIn(container)

            // The request is reported after the fetch starts, and the fill, show and dismiss
            // events arrive later through the listener.
            UMUtil.onEvent(context, "c_ads_gdt_request")
            adsListener?.onRequest()
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            // Any exception while setting up the ad reports a failure with no platform type.
            adsListener?.onFailed(null)
        }
    }


    override fun showAd(
        context: Context, slot: AdsSlot, listener: AdsListener,
        container: ViewGroup, skipView: TextView?, logoView: View?, logoRes: Int?
    ) {
        // The shared instance holds a single listener, so a later showAd call redirects callbacks
        // from an earlier ad to the new listener.
        adsListener = listener
        // For any slot type other than Splash, no ad is loaded and no callback fires.
        if (slot.type == AdsSlotType.Splash)
            loadSplash(context, slot, container, logoView, logoRes)
    }

    override fun destroy() {
        //nothing to destroy
    }

    companion object {
        /**
         * Creates the single instance lazily on first call, and callers then share it along with
         * its listener and init flag.
         */
        @Synchronized
        fun getInstance(): AdsPlatGdt {
            if (instance == null)
                synchronized(AdsPlatGdt::class) { instance = AdsPlatGdt() }
            return instance!!
        }

        private var instance: AdsPlatGdt? = null
    }
}
