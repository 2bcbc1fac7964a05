/*
 * Shows a source's login page in a WebView and copies the WebView's cookies for the source address
 * into SourceRepo, so later requests for that source carry the login. startThis passes the source
 * and login addresses as extras, and initView reads them, closing at once if either is missing. It
 * then sets up the WebView with JavaScript and the source's own user agent, and loads the login
 * page. Cookies are saved after every finished page, on the done icon, and when back leaves the
 * first page. onDestroy flushes the cookie store, and currentUrl, kept by the page callbacks, only
 * gates saveCookie.
 */
package com.rendalin.miiread.ui.view.source

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarIconBinding
import com.rendalin.miiread.databinding.SourceLoginActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.view.helper.WebViewHelper
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.briletec.bookread.data.model.source.SourceCookie
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import java.net.URL

/**
 * Shows a source's login page in a WebView. The site's cookies are stored for the source
 * (table source_cookie, keyed by the source URL) after each page and when the user taps done,
 * so the rule engine's requests go out signed in.
 */
class SourceLoginAct : BaseAct<IPresenter>() {

    /**
     * Both extras are required; initView finishes the activity if either is empty.
     */
    companion object {
        private const val KEY_SOURCE_URL = "sourceUrl"
        private const val KEY_LOGIN_URL = "loginUrl"

        fun startThis(activity: Activity, sourceUrl: String, loginUrl: String) {
            val intent = Intent(activity, SourceLoginAct::class.java)
            intent.putExtra(KEY_SOURCE_URL, sourceUrl)
            intent.putExtra(KEY_LOGIN_URL, loginUrl)
            activity.startActivity(intent)
        }
    }

    @BindAppbar(R.layout.appbar_icon, navIcon = R.drawable.ic_nav_back, title = R.string.source_login_title)
    private lateinit var appbar: AppbarIconBinding

    @BindLayout(R.layout.source_login_act)
    private lateinit var layout: SourceLoginActBinding

    /**
     * Stays empty until initView reads the extra, and saveCookie does nothing while it is empty.
     */
    private var sourceUrl: String = ""
    /**
     * Set before the first load and on every page start and finish; saveCookie only checks that it
     * is non-empty.
     */
    private var currentUrl: String? = null

    /**
     * The done icon saves the cookies, shows a toast and closes, even if no page has finished
     * loading.
     */
    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.menu_icon1 -> {
                    saveCookie(currentUrl)
                    toast("登录信息已保存")
                    finish()
                }
            }
        }
    }

    override fun initInjector(): IPresenter? = null

    override fun initImmersionBar() {
        super.initImmersionBar()
        mImmersionBar.statusBarColorInt(Color.TRANSPARENT)
        mImmersionBar.init()
    }

    /** A login URL given relative to the source (e.g. "/login") is resolved against its address. */
    private fun resolveLoginUrl(loginUrl: String): String {
        if (loginUrl.startsWith("http://") || loginUrl.startsWith("https://")) return loginUrl
        return try {
            URL(URL(sourceUrl), loginUrl).toString()
        } catch (e: Exception) {
            loginUrl
        }
    }

    /**
     * Cookies are read for sourceUrl, not for the page address, so only cookies that match the
     * source's own address are stored. The url argument only gates the call, and a null cookie
     * string stores nothing.
     */
    private fun saveCookie(url: String?) {
        if (sourceUrl.isEmpty() || url.isNullOrEmpty()) return
        val cookie = CookieManager.getInstance().getCookie(sourceUrl) ?: return
        SourceRepo.saveCookie(SourceCookie(sourceUrl, cookie))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))
        appbar.viewEvent = viewEvent
        val widgetColor = SkinMgr.getColor(this, "toolbar_widget")
        appbar.toolbar.navigationIcon = getDrawableTint(R.drawable.ic_nav_back, widgetColor)
        appbar.menuIcon1.setImageDrawable(getDrawableTint(R.drawable.ic_check_black_24dp, widgetColor))
        appbar.menuIcon1.visibility = View.VISIBLE
        appbar.menuIcon2.visibility = View.GONE
        appbar.menuIcon3.visibility = View.GONE

        // A missing source address becomes empty, which falls into the early finish below.
        sourceUrl = intent.getStringExtra(KEY_SOURCE_URL) ?: ""
        val loginUrl = intent.getStringExtra(KEY_LOGIN_URL)
        if (sourceUrl.isEmpty() || loginUrl.isNullOrEmpty()) {
            toast("该书源没有登录地址")
            finish()
            return
        }
        // JavaScript is switched on after the helper's setup, so it ends up enabled whatever the
        // helper sets.
        WebViewHelper.init(this, layout.webView)
        layout.webView.settings.javaScriptEnabled = true
        // The user agent is replaced only when the stored source has a non-blank one; otherwise
        // the WebView default stays.
        SourceRepo.getSource(sourceUrl)?.httpUserAgent?.takeIf { it.isNotBlank() }?.let {
            layout.webView.settings.userAgentString = it
        }
        CookieManager.getInstance().setAcceptCookie(true)
        layout.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                currentUrl = url
                super.onPageStarted(view, url, favicon)
            }

            // Each finished page stores the current cookies, so a login that redirects through
            // several pages is caught at the last one. The title falls back to the fixed string
            // when the page has none.
            override fun onPageFinished(view: WebView?, url: String?) {
                currentUrl = url
                saveCookie(url)
                appbar.title.text = view?.title?.takeIf { it.isNotBlank() } ?: getString(R.string.source_login_title)
                super.onPageFinished(view, url)
            }
        }
        // currentUrl is set before loading, so tapping done before any callback still passes
        // saveCookie's check.
        currentUrl = resolveLoginUrl(loginUrl)
        layout.webView.loadUrl(currentUrl!!)
    }

    /**
     * Back walks the WebView history first, and only on the first page does it save cookies and
     * close.
     */
    override fun onBackPressed() {
        if (layout.webView.canGoBack()) {
            layout.webView.goBack()
        } else {
            saveCookie(currentUrl)
            super.onBackPressed()
        }
    }

    /**
     * Flushing writes the in-memory cookies to persistent storage before the activity goes.
     */
    override fun onDestroy() {
        CookieManager.getInstance().flush()
        super.onDestroy()
    }
}
