/*
 * Keeps the finder fragment in step with its WebView. When a page starts or finishes it stores
 * that page's cookie under AppConf.referMasterUrl. When a page finishes it also records the URL,
 * shows it in the link bar and shows the back icon only while there is history.
 */
package com.rendalin.miiread.ui.view.host

import android.graphics.Bitmap
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import com.rendalin.miiread.AppConf
import com.briletec.bookread.data.model.source.SourceCookie
import com.briletec.bookread.data.repo.SourceRepo

class FinderWebViewClient(private val cookieManager: CookieManager, private val frag: FinderFrag) :
    WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        val cookie = cookieManager.getCookie(url)
        // If referMasterUrl is null the method returns here, so the URL, link bar and back icon
        // stay unchanged and super is not called.
        SourceRepo.saveCookie(SourceCookie(AppConf.referMasterUrl ?: return, cookie))
        frag.currentUrl = url
        frag.layout.linkBar.linkAddr.setText(url)
        // Only the first finished page is kept, because later pages find the field already set.
        if (frag.firstLoadUrl == null) {
            frag.firstLoadUrl = url
        }
        frag.layout.linkBar.linkIcon1.visibility = if (frag.canGoBack()) View.VISIBLE else View.GONE
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
        val cookie = cookieManager.getCookie(url)
        SourceRepo.saveCookie(SourceCookie(AppConf.referMasterUrl ?: return, cookie))
        super.onPageStarted(view, url, bitmap)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Every http or https URL is loaded in this same view, since https also starts with http;
        // any other scheme, or a null URL, is swallowed by returning true without loading.
        return if (url != null && url.startsWith("http", false) || url != null && url.startsWith("https", false)) {
            view?.loadUrl(url)
            true
        } else {
            true
        }
    }
}
