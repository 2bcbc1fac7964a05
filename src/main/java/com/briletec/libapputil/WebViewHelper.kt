/*
 * Offers two independent WebView helpers: one wipes cookies and web storage for the whole process,
 * choosing the cookie API by Android version, and one applies a fixed set of settings to a WebView
 * passed in.
 */
package com.briletec.libapputil

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView

object WebViewHelper {

    @Suppress("DEPRECATION")
    fun clearCookies(context: Context) {
        // CookieSyncManager.getInstance throws unless createInstance has run first, so this call
        // must come before the pre-API-22 branch below.
        CookieSyncManager.createInstance(context)
        val cm: CookieManager = CookieManager.getInstance()
        cm.setAcceptCookie(true)
        cm.removeSessionCookie()
        // From API 22, cookies are cleared with removeAllCookies and no callback, then flush
        // writes the change to storage; older devices use the deprecated synchronous removal and
        // sync instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            cm.removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            cm.removeAllCookie()
            CookieSyncManager.getInstance().sync()
        }
        // Web storage is cleared as well, so later page loads find neither cookies nor stored site
        // data.
        WebStorage.getInstance().deleteAllData()
    }


    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
    fun init(context: Context, webView: WebView, blockImage: Boolean = false) {
        // The WebView's own settings object is changed in place; blockImage defaults to false, so
        // network images load unless the caller asks otherwise.
        val settings = webView.settings
        //是否支持缩放，默认true
        settings.setSupportZoom(false)
        //启用或禁用缓存
        settings.setAppCacheEnabled(true)
        //将图片缩放至屏幕大小
        settings.setUseWideViewPort(true)
        //将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true)
        //设置是否显示缩放控制按钮
        settings.setBuiltInZoomControls(true)
        //自动加载图片
        settings.setLoadsImagesAutomatically(true)
        //设置编码格式
        settings.defaultTextEncodingName = "UTF-8"
        //启用或禁用访问文件数据
        settings.allowFileAccess = true
        //启用或禁用数据库（super cookies）
        settings.setDatabaseEnabled(true)
        //设置是否启用DOM本地存储机制
        settings.setDomStorageEnabled(true)
        //设置是否允许执行JavaScript脚本
        settings.javaScriptEnabled = true
        //是否阻止网络图片
        settings.blockNetworkImage = blockImage
        //允许同时加载HTTP和HTTPS内容（兼容模式，HTTPS页面中的HTTP脚本不加载）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        //设置布局算法，KitKat及以上使用文字自动缩放
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            } else {
                settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            }
        } catch (t: Exception) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }

    }
}
