/*
 * Shows a source's web page in a WebView under an appbar with an address bar, and stores the
 * site's cookies against that source as pages start and finish loading. start() passes the
 * FinderRefer in as an extra. initData reads it, installs the WebView client and download
 * handling, then loads the link. initView styles the appbar and link bar from the same refer.
 * currentUrl, updated on each finished page, feeds the address text and the open-in-browser
 * actions; the back key walks WebView history before closing.
 */
package com.rendalin.miiread.ui.view.source

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.rendalin.miiread.AppConf
import com.rendalin.miiread.R
import com.rendalin.miiread.databinding.AppbarSourceReferBinding
import com.rendalin.miiread.databinding.SourceReferActBinding
import com.rendalin.miiread.ui.BaseAct
import com.rendalin.miiread.ui.dlgs.DlgUtil
import com.rendalin.miiread.ui.extra.skin.SkinMgr
import com.rendalin.miiread.ui.mvp.impl.IPresenter
import com.rendalin.miiread.ui.view.helper.WebViewHelper
import com.rendalin.miiread.utils.ui.ThemeUtil
import com.rendalin.miiread.utils.ui.UIDrawableUtil
import com.briletec.bookread.data.RxBus2Tags
import com.briletec.bookread.data.model.source.SourceCookie
import com.briletec.bookread.data.repo.SourceRepo
import com.briletec.bookread.work.SoftUtil
import com.briletec.bookread.work.model.FinderRefer
import com.briletec.libapparch.data.RxBus2
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapputil.ScreenUtil

class SourceReferAct : BaseAct<IPresenter>() {

    companion object {
        private const val KEY_REFER = "KEY_REFER"
        /**
         * Returns without launching when the refer has no link; FLAG_ACTIVITY_NEW_TASK lets a
         * non-activity context start this screen.
         */
        fun start(context: Context, finderRefer: FinderRefer) {
            finderRefer.link.let {
                if (it.isNullOrEmpty()) return
                val intent = Intent(context, SourceReferAct::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra(KEY_REFER, finderRefer)
                context.startActivity(intent)
            }
        }
    }

    @BindLayout(R.layout.source_refer_act)
    private lateinit var layout: SourceReferActBinding

    @BindAppbar(R.layout.appbar_source_refer, navIcon = R.drawable.ic_nav_back, fixStatusBar = false)
    private lateinit var appbar: AppbarSourceReferBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        // May be null when the extra is missing; then the link is null and an empty string is
        // loaded.
        refer = intent.getParcelableExtra(KEY_REFER)

        val cookieManager = CookieManager.getInstance()

        WebViewHelper.init(this, layout.webView)
        layout.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                this@SourceReferAct.hideLoading()
                // The cookie is read for the page actually loaded but saved under the refer's
                // link, so each page in the site overwrites the one saved record for this source.
                if (!url.isNullOrEmpty()) {
                    refer?.link.let { link ->
                        if (!link.isNullOrEmpty()) {
                            val cookie = cookieManager.getCookie(url)
                            SourceRepo.saveCookie(SourceCookie(refer!!.link!!, cookie))
                        }
                    }
                }
                // Records the finished page so the address bar and the open-in-browser actions use
                // where the user navigated to, not the starting link.
                currentUrl = url
                appbar.linkBar.linkAddr.text = url
                // When getViewColor yields a color, the status bar is tinted with it and the
                // immersion bar re-applied; a null leaves it unchanged.
                getViewColor(view)?.let {
                    mImmersionBar.statusBarColorInt(it)
                    mImmersionBar.init()
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Saving at page start too keeps a cookie even for pages that never reach
                // onPageFinished.
                if (!url.isNullOrEmpty()) {
                    refer?.link.let { link ->
                        if (!link.isNullOrEmpty()) {
                            val cookie = cookieManager.getCookie(url)
                            SourceRepo.saveCookie(SourceCookie(refer!!.link!!, cookie))
                        }
                    }
                }
                super.onPageStarted(view, url, favicon)
            }

            // Each error callback hides the loading indicator shown before the first load, so a
            // failed load does not leave it on screen.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                this@SourceReferAct.hideLoading()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                this@SourceReferAct.hideLoading()
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                this@SourceReferAct.hideLoading()
            }

            // The base implementation handles the SslErrorHandler, which by the WebView default
            // cancels the load.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
                this@SourceReferAct.hideLoading()
            }

            // Only http(s) links are loaded in place; other schemes are swallowed
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true for every URL stops the WebView's own handling; http and https
                // links are reloaded here, and the "http" prefix check already matches "https".
                if (!url.isNullOrEmpty() && (url.startsWith("http") || url.startsWith("https"))) {
                    view?.loadUrl(url)
                }
                return true
            }
        }

        layout.webView.setDownloadListener { url, _, _, _, _ ->
            if (SoftUtil.isChannelHuaWei(this)) {
                this.toast("该第三方网站发起了App等下载请求，若您有该下载需求，请点击当前页面底部地址栏，去往第三方浏览器自行操作。")
            } else {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.data = Uri.parse(url)
                startActivity(Intent.createChooser(intent, "请选择浏览器"))
            }
        }

        // Loading is shown before the first request and hidden by onPageFinished or any error
        // callback.
        showLoading()
        currentUrl = refer?.link
        layout.webView.loadUrl(currentUrl ?: "")
    }

    /**
     * Set once from the intent in initData; menu and title actions read it.
     */
    private var refer: FinderRefer? = null
    /**
     * Starts as the refer link and then tracks the last finished page.
     */
    private var currentUrl: String? = null

    override fun initView() {
        super.initView()
        window.decorView.setBackgroundColor(ThemeUtil.background(this))
        appbar.setViewEvent(viewEvent)
        appbar.toolbar.setNavigationIcon(
            getDrawableTint(
                R.drawable.ic_nav_back,
                SkinMgr.getColor(this, "toolbar_widget")
            )
        )
        appbar.toolbar.setNavigationOnClickListener { finish() }
        appbar.title.text = refer?.name
        appbar.menuIcon1.setImageResource(R.drawable.ic_refer_master)
        // The make-master icon is hidden when this link is already the configured refer master
        // page.
        appbar.menuIcon1.visibility = if (refer?.link == AppConf.referMasterUrl) View.GONE else View.VISIBLE

        val color = Color.parseColor("#333333")
        val colorWhite = Color.parseColor("#ffffff")
        val colorEEEEEE = Color.parseColor("#eeeeee")
        appbar.linkBar.setViewEvent(viewEvent)
        appbar.linkBar.setAddrTextColor(color)
        appbar.linkBar.setMenuTextColor(color)
        appbar.linkBar.setMenuPageColor(colorWhite)
        appbar.linkBar.linkIcon1.setImageResource(R.drawable.ic_browser_back)
        appbar.linkBar.linkIcon1.visibility = View.VISIBLE
        appbar.linkBar.linkJump.setBackground(
            UIDrawableUtil.getNormalStrokeRoundRectDrawable(
                0,
                ScreenUtil.dp2px(18f),
                0,
                colorEEEEEE
            )
        )
        // Falls back to a loading message when no URL is known yet.
        appbar.linkBar.linkAddr.text = currentUrl.takeUnless { it.isNullOrEmpty() } ?: "页面加载中..."
    }

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.menu_icon1 -> {
                    // Confirming stores this link as the refer master, turns the master page on,
                    // posts a refresh event for listeners, and closes; it assumes refer and its
                    // link are non-null.
                    DlgUtil.showConfirm(this@SourceReferAct, "提示", "确定聚合页将替换为该网站页面么？", "取消", "替换",
                        submitClick = {
                            AppConf.referMasterOn = true
                            AppConf.referMasterUrl = refer!!.link!!
                            RxBus2.post(RxBus2Tags.ReferMasterRefresh())
                            appbar.menuIcon1.visibility = View.GONE
                            finish()
                        })
                }
                R.id.link_icon1 -> {
                    onBackPressed()
                }
                // The jump button, the link bar and the second menu icon all open the current
                // page, or the refer link if none finished yet, in an external browser chooser.
                R.id.link_jump, R.id.link_bar, R.id.menu_icon2 -> {
                    val intent = Intent()
                    intent.action = "android.intent.action.VIEW"
                    intent.data = Uri.parse(currentUrl ?: refer?.link)
                    startActivity(Intent.createChooser(intent, "请选择浏览器"))
                }
            }
        }
    }

    override fun onBackPressed() {
        // Walks back through WebView history first and closes the screen only when no earlier page
        // remains.
        if (layout.webView.canGoBack()) {
            layout.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * This screen uses no presenter.
     */
    override fun initInjector(): IPresenter? {
        return null
    }

}
