/*
 * Applies one fixed set of WebView settings: zoom off, a wide viewport fitted to the screen, UTF-8
 * text, file and content access, DOM and database storage and JavaScript on, with network images
 * blocked only when the caller asks. Version checks guard the settings that older API levels lack.
 */
package com.rendalin.miiread.ui.view.helper

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView

object WebViewHelper {

    @SuppressLint("SetJavaScriptEnabled", "ObsoleteSdkInt")
    fun init(context: Context, webView: WebView, blockNetworkImage: Boolean = false) {
        val settings = webView.settings
        settings.setSupportZoom(false)
        settings.setAppCacheEnabled(true)
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.blockNetworkImage = blockNetworkImage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources instead of
            // blocking all of them; the setting exists only from Lollipop on.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // If setting text autosizing throws, the layout falls back to NORMAL so that init still
        // completes.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            } else {
                settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            }
        } catch (e: Exception) {
            settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
    }
}
