/*
 * Shows a single web page inside an activity: the caller passes a title and URL through startThis,
 * and onCreate configures the WebView and loads that URL. When the device is offline, it tries to
 * load the page's "/h5" path from the app's bundled assets. A custom WebViewClient keeps http
 * links in the view and hands PDF, MP4 and non-http links to an external chooser. After binding,
 * applyStyle paints the app bar and content from AppStyle.
 */
package com.briletec.libappshell.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.gyf.immersionbar.ImmersionBar
import com.briletec.libapparch.AppStyle
import com.briletec.libapparch.databinding.LaaAppbarTextBinding
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libapparch.util.SSLErrHandlerUtil
import com.briletec.libappshell.R
import com.briletec.libappshell.databinding.LasHtmlActBinding
import com.briletec.libappshell.model.ShellPref
import com.briletec.libapputil.NetworkUtil
import com.briletec.libapputil.ToastUtil
import java.net.URL
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class HtmlAct : ShellAct() {

    /**
     * Assigned in onCreate by bindLayout before any other use, so it must not be read before
     * onCreate runs.
     */
    @BindLayout
    internal lateinit var layout: LasHtmlActBinding

    @BindAppbar
    private lateinit var appbar: LaaAppbarTextBinding

    /**
     * For each area an image takes precedence over a color, and a color of 0 counts as unset,
     * which leaves the layout's default in place.
     */
    private fun applyStyle() {
        val style = AppStyle

        // appbar background
        val backgroundImage = style.appbarBackgroundImage
        if (backgroundImage != null) {
            // Posting with no delay defers the load until after layout, so measuredWidth and
            // measuredHeight are real sizes rather than 0 and Glide can crop the image to the bar
            // exactly.
            layout.appbar.postDelayed({
                val width = layout.appbar.measuredWidth
                val height = layout.appbar.measuredHeight
                Glide.with(context)
                    .load(backgroundImage)
                    .apply(RequestOptions().dontAnimate().override(width, height).centerCrop())
                    .priority(Priority.IMMEDIATE)
                    .addListener(object : RequestListener<Drawable> {
                        // Returning true tells Glide the result was handled, so the drawable is
                        // applied here directly as the bar background instead of going to a view
                        // target.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>, dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            layout.appbar.background = resource
                            return true
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves failure handling to Glide, and the bar keeps
                            // whatever background it already had.
                            return false
                        }
                    })
                    .preload()
            }, 0)
        } else if (style.appbarBackgroundColor != 0) {
            layout.appbar.setBackgroundColor(style.appbarBackgroundColor)
        }
        // appbar widget color
        if (style.appbarWidgetColor != 0) {
            appbar.title.setTextColor(style.appbarWidgetColor)
            appbar.menuText.setTextColor(style.appbarWidgetColor)

            // The navigation icon follows ShellPref.appUpdateForce, so it is re-tinted only when a
            // widget color is set.
            val resid =
                if (ShellPref.appUpdateForce) R.drawable.ic_nav_force else R.drawable.ic_nav_back
            appbar.toolbar.navigationIcon = getDrawableTint(resid, style.appbarWidgetColor)
        }
        // content background
        val contentImage = style.backgroundImage
        if (contentImage != null) {
            layout.root.setBackgroundDrawable(contentImage)
        } else if (style.backgroundColor != 0) {
            layout.root.setBackgroundColor(style.backgroundColor)
        }
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this).run {
            transparentStatusBar()
            statusBarDarkFont(AppStyle.statusFontDark)
            init()
        }
    }

    /**
     * Steps back through the WebView history first and closes the activity only when there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (layout.webView.canGoBack()) {
            layout.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar()
        // The layout and app bar are bound before anything reads them, and applyStyle runs last
        // because it depends on both.
        layout = bindLayout(R.layout.las_html_act)
        appbar =
            bindAppbar(
                R.layout.laa_appbar_text,
                R.drawable.ic_nav_back
            )

        appbar.menuText.text = "浏览器"
        appbar.viewEvent = viewEvent
        // The toolbar arrow closes the activity at once, unlike the back key, which walks page
        // history first.
        appbar.toolbar.setNavigationOnClickListener { finish() }

        //设置WebView
        val webSettings = layout.webView.getSettings()
        webSettings.setSupportZoom(false)
        webSettings.setAppCacheEnabled(true)
        webSettings.setUseWideViewPort(true)//保证能正常显示全屏模式
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.setLoadsImagesAutomatically(true)
        webSettings.setDefaultTextEncodingName("UTF-8")   //默认编码
        webSettings.setAllowFileAccess(true)
        webSettings.setDatabaseEnabled(true)
        webSettings.setDomStorageEnabled(true)      //安卓支持h5 的本地存储（localStorage,简称lS,是h5+的一种本地存储方式)
        webSettings.setJavaScriptEnabled(true)      //设置WebView 可以使用JS
        webSettings.setBlockNetworkImage(false)
        // Mixed-content settings exist only from API 21 on, so older devices keep the WebView
        // default.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // 设置标题
        val title = intent.getStringExtra(ARG_TITLE)
        appbar.title.text = title

        // A missing extra becomes an empty string, so the later substring and loadUrl calls never
        // get null.
        var url = intent.getStringExtra(ARG_URL)
        if (url == null) {
            url = ""
        }
        if (NetworkUtil.isNetWorkAvailable()) {
            // 如果H5文件内如果是在线网络地址
            layout.webView.loadUrl(url)
        } else {
            // 如果H5文件内如果是本地地址
            try {
                var tempUrl = url.substring(url.indexOf("/h5"))
                layout.webView.loadUrl("file:android_asset$tempUrl")
            } catch (ex: Exception) {
                layout.webView.loadUrl(url)
            }
        }

        layout.webView.setWebViewClient(object : WebViewClient() {

            // Links ending in these extensions are sent to an external app instead of loading in
            // the view.
            private val formats = arrayOf("pdf", "mp4")

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                var tempUrl = ""
                try {
                    tempUrl = URL(url).path
                } catch (ex: Exception) {
                    tempUrl = url
                }
                var extName = ""
                extName = if (!tempUrl.contains(".")) {
                    ""
                } else {
                    tempUrl.substring(tempUrl.lastIndexOf(".") + 1).lowercase()
                }

                // Offline, only a toast is shown, and returning true keeps the WebView from
                // navigating anyway.
                if (!NetworkUtil.isNetWorkAvailable()) {
                    ToastUtil.show(this@HtmlAct, "当前没有网络")
                } else if (url.startsWith("http") && !formats.contains(extName)) {
                    view.loadUrl(url)
                } else {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    startActivity(Intent.createChooser(intent, "请选择浏览器"))
                }
                // Always true, so the WebView never navigates on its own and every link goes
                // through the branches above.
                return true
            }

            override fun onReceivedSslError(
                view: WebView, handler: SslErrorHandler, error: SslError
            ) {
                SSLErrHandlerUtil.onReceivedSslErrorMethod2(this@HtmlAct, view, handler, error)
            }
        })

        // Consuming the long press keeps the WebView from starting text selection.
        layout.webView.setOnLongClickListener { //禁止长按选中
            true
        }

        applyStyle()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Hiding the view before destroy keeps it from being drawn while it is torn down.
        layout.webView.visibility = View.GONE
        layout.webView.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button follows the same history-first rule as the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers is process-wide for WebViews, so JavaScript timers stop while this activity
        // is in the background and resume in onResume.
        layout.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        layout.webView.resumeTimers()
    }

    /**
     * Although declared after onCreate, this property is initialized when the object is
     * constructed, so it is ready when onCreate assigns it to the app bar.
     */
    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            when (view?.id) {
                R.id.menu_text -> {
                    //使用浏览器打开
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    // originalUrl is null before any page has loaded; in that case the click does
                    // nothing instead of opening an empty intent.
                    val url = layout.webView.originalUrl ?: return
                    intent.data = Uri.parse(url)
                    startActivity(Intent.createChooser(intent, "请选择浏览器"))
                }
            }
        }
    }

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_URL = "ARG_URL"
        /**
         * The only way callers supply the extras that onCreate reads; both keys stay private to
         * this class.
         */
        fun startThis(context: Context, title: String, url: String) {
            val intent = Intent(context, HtmlAct::class.java)
            intent.putExtra(ARG_TITLE, title)
            intent.putExtra(ARG_URL, url)
            context.startActivity(intent)
        }
    }
}
