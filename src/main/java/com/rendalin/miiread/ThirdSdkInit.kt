/*
 * Starts the UMUtil analytics and share SDK, then Bugly crash reporting, tagging both with the
 * same channel name.
 */
package com.rendalin.miiread

import android.content.Context
import com.briletec.bookread.data.ConfKeys
import com.briletec.libapputil.AppUtil
import com.briletec.libapputil.UMUtil
import com.tencent.bugly.crashreport.CrashReport

/**
 * As a Function0, an instance can be passed wherever a no-argument lambda is expected; calling it
 * runs setup.
 */
internal class ThirdSdkInit(private val context: Context) : Function0<Unit> {

    override fun invoke() {
        setup()
    }

    private fun setup() {
        var channel = AppUtil.getChannelName(context)
        // When no channel name can be resolved, this fixed label is used, and the same value goes
        // to both UMUtil and Bugly's appChannel.
        if (channel == null) {
            channel = "内测"
        }
        UMUtil.init(context, ConfKeys.UMENG_APPID, channel, false)
        UMUtil.setPlatformWx("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET")
        UMUtil.setPlatformQQ("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        // Bugly startup exceptions are swallowed so app startup carries on; UMUtil has already
        // been initialised by this point.
        try {
            CrashReport.initCrashReport(context, ConfKeys.BUGLY_APPID, true, CrashReport.UserStrategy(context).also {
                it.appChannel = channel
                it.appVersion = AppUtil.getVerName(context)
                it.appPackageName = context.packageName
                it.isBuglyLogUpload = true
            })
        } catch (e: Exception) {
        }
    }
}
