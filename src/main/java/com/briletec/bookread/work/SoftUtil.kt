package com.briletec.bookread.work

import android.content.Context
import com.briletec.libapputil.AppUtil

/**
 * The release channel of this build, from the manifest's CHANNEL_NAME / CHANNEL_CODE meta-data:
 * the internal test channel ("内测"), the store channels, and the fake-hack channel.
 */
object SoftUtil {
    private fun name(context: Context) = AppUtil.getChannelName(context) ?: ""

    private fun code(context: Context) = AppUtil.getChannelCode(context) ?: ""

    fun isChannelInternal(context: Context): Boolean = name(context) == "内测"

    fun isChannelGoogle(context: Context): Boolean =
        name(context).contains("谷歌") || code(context).contains("google_play")

    fun isChannelHuaWei(context: Context): Boolean =
        name(context).contains("华为") || code(context).contains("huawei", true)

    fun isChannelFakeHack(context: Context): Boolean = code(context).contains("fake_hack")
}
