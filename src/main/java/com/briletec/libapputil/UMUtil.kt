package com.briletec.libapputil

import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

/**
 * UMeng statistics (events) and the keys of the UMeng share platforms.
 */
object UMUtil {

    /**
     * Starts UMeng statistics for this channel. Call it only after the user has agreed to the
     * privacy terms. A failing SDK never stops the app.
     */
    fun init(context: Context, appKey: String, channel: String?, debug: Boolean) {
        try {
            UMConfigure.setLogEnabled(debug)
            UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null)
        } catch (e: Throwable) {
        }
    }

    fun onEvent(context: Context, eventId: String) {
        try {
            MobclickAgent.onEvent(context, eventId)
        } catch (e: Throwable) {
        }
    }

    fun setPlatformWx(appId: String, appSecret: String) {
        PlatformConfig.setWeixin(appId, appSecret)
    }

    fun setPlatformQQ(appId: String, appKey: String) {
        PlatformConfig.setQQZone(appId, appKey)
    }

    /**
     * Told when a share sheet opens and when it is gone again (shared, cancelled or failed).
     */
    interface OnShowCallBack {
        fun onShow()
        fun onDismiss()
    }
}
