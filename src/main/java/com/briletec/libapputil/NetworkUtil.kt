/*
 * Network checks read the active network's capabilities; the object also has a URL pattern test
 * and the messages for the app's error codes. isNetWorkAvailable uses the context kept by init and
 * reports false until init has run. isWifi takes its own context instead.
 */
package com.briletec.libapputil

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Network state and URL checks; [init] keeps the application context. */
object NetworkUtil {
    private var appContext: Context? = null

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    fun isInitialized(): Boolean = appContext != null

    private fun capabilities(context: Context?): NetworkCapabilities? {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        // A missing connectivity service or no active network gives null, which both checks read
        // as false.
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    fun isNetWorkAvailable(): Boolean =
        capabilities(appContext)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun isWifi(context: Context?): Boolean =
        capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true

    /** An http(s) address. */
    fun isUrl(text: String?): Boolean =
        text?.trim()?.matches(Regex("^https?://[^\\s/$.?#].[^\\s]*$", RegexOption.IGNORE_CASE)) == true

    /** The message shown for one of the app's network error codes. */
    fun getErrorTip(code: Int): String = when (code) {
        10001 -> "网络不可用，请检查网络设置"
        10002 -> "连接超时，请稍后重试"
        10003 -> "网络错误，请稍后重试"
        else -> "未知错误($code)"
    }
}
