/*
 * Runs GDTAdSdk as an AdsLoader. init sets a channel code derived from the app's channel name,
 * then initialises the SDK. isInitialized is set as soon as that call returns without throwing,
 * with no callback involved. showAd checks that flag and the slot type, then dispatches five slot
 * types to Gdt* showers. The flag is the only state, and destroy has nothing to release.
 */
package com.briletec.libads.loader

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import com.briletec.libads.loader.gdt.GdtBanner
import com.briletec.libads.loader.gdt.GdtFullScreen
import com.briletec.libads.loader.gdt.GdtHalfScreen
import com.briletec.libads.loader.gdt.GdtNewsFeed
import com.briletec.libads.loader.gdt.GdtSplash
import com.briletec.libads.model.AdsListener
import com.briletec.libads.model.AdsPlatType
import com.briletec.libads.model.AdsSlot
import com.briletec.libads.model.AdsSlotType
import com.briletec.libapputil.AppUtil
import com.tencent.bugly.crashreport.CrashReport
import java.security.InvalidParameterException

/**
 * 广点通广告加载
 */
class AdsGdt private constructor() : AdsLoader() {
    companion object {
        /**
         * One shared instance means a single isInitialized flag for every caller.
         */
        private var instance: AdsGdt? = null

        @Synchronized
        fun getInstance(): AdsGdt {
            if (instance == null) {
                synchronized(AdsGdt::class.java) {
                    instance = AdsGdt()
                }
            }
            return instance!!
        }
    }

    private var isInitialized: Boolean = false

    /**
     * Maps the channel name by exact, case-sensitive match, with 999 for anything unlisted.
     * Example: "OPPO" gives 6, while "oppo" gives 999.
     */
    private fun getChannel(context: Context): Int {
        return when (AppUtil.getChannelName(context)) {
            "百度" -> 1
            "头条" -> 2
            "应用宝" -> 3
            "搜狗" -> 4
            "华为" -> 8
            "金立" -> 11
            "魅族" -> 13
            "小米" -> 10
            "OPPO" -> 6
            "VIVO" -> 7
            "百度助手" -> 12
            "Apple" -> 14
            else -> 999
        }
    }

    fun init(context: Context) {
        if (isInitialized) return
        try {
            // The channel is set before GDTAdSdk.init, so the SDK has it from the start.
            GlobalSetting.setChannel(getChannel(context))
            GDTAdSdk.init(
                context,
                AdsPlatType.Gdt.appId ?: throw InvalidParameterException("AppId is empty.")
            )
            // Reached only if init did not throw. A missing app id throws first, the exception
            // goes to CrashReport and a later init call tries again.
            isInitialized = true
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
        }
    }

    override fun isInitialized(): Boolean {
        return isInitialized
    }

    /**
     * RewardVideo is not in this list, so showAd returns null for reward slots on this platform.
     */
    override fun isSupport(slotType: AdsSlotType): Boolean {
        return arrayOf(
            AdsSlotType.Banner,
            AdsSlotType.Splash,
            AdsSlotType.HalfScreen,
            AdsSlotType.FullScreen,
            AdsSlotType.NewsFeed
        ).contains(slotType)
    }

    override fun showAd(
        activity: Activity,
        slot: AdsSlot,
        listener: AdsListener,
        container: ViewGroup?,
        skipView: TextView?,
        logoView: View?,
        @DrawableRes logoRes: Int?,
        isDarkTheme: Boolean
    ): AdsShower? {
        var shower: AdsShower? = null
        if (!isInitialized || !isSupport(slot.type)) return null
        // Hides the logo only when fullScreen is true, and does so before dispatch, for every
        // supported type.
        logoView?.visibility = if (slot.fullScreen == true) View.GONE else View.VISIBLE // logo
        when {
            slot.type === AdsSlotType.Banner -> {
                shower = GdtBanner()
                (shower as GdtBanner).load(activity, slot, listener, container)
            }
            // Only the splash shower gets logoView and logoRes; skipView is not passed to any
            // shower here.
            slot.type === AdsSlotType.Splash -> {
                shower = GdtSplash()
                (shower as GdtSplash).load(
                    activity,
                    slot,
                    listener,
                    container,
                    logoView,
                    logoRes
                )
            }
            slot.type === AdsSlotType.HalfScreen -> {
                shower = GdtHalfScreen()
                (shower as GdtHalfScreen).load(activity, slot, listener)
            }
            slot.type === AdsSlotType.FullScreen -> {
                shower = GdtFullScreen()
                (shower as GdtFullScreen).load(activity, slot, listener)
            }
            slot.type === AdsSlotType.NewsFeed -> {
                shower = GdtNewsFeed()
                (shower as GdtNewsFeed).load(activity, slot, listener, isDarkTheme)
            }
            else -> {
            }
        }
        return shower
    }

    /**
     * Holds no listeners or registrations, so there is nothing to release, and isInitialized stays
     * as it was.
     */
    override fun destroy() {
    }
}
