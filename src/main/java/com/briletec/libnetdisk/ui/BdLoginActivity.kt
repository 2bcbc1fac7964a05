/*
 * Shows an OAuth login page in a WebView and takes the access token from the page it redirects to.
 * onCreate binds the layout and app bar, styles the status bar, then calls initWeb. initWeb clears
 * cookies, installs a client that checks every finished page, and loads the authorize URL. When a
 * finished page matches the result URL, the token and expiry are parsed from that URL and stored
 * on BdDiskCtrl. The result is then passed once to its authListener, which is cleared, and the
 * activity closes.
 */
package com.briletec.libnetdisk.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import com.gyf.immersionbar.ImmersionBar
import com.briletec.libapparch.data.net.ServerHost
import com.briletec.libapparch.databinding.LaaAppbarBinding
import com.briletec.libapparch.ui.ActEx
import com.briletec.libapparch.ui.bind.BindAppbar
import com.briletec.libapparch.ui.bind.BindLayout
import com.briletec.libapputil.WebViewHelper
import com.briletec.libnetdisk.R
import com.briletec.libnetdisk.controller.BdDiskCtrl
import com.briletec.libnetdisk.databinding.BdLoginActivityBinding
import com.briletec.libnetdisk.model.LoginUser

class BdLoginActivity : ActEx() {

    /**
     * response_type=token asks for the token to come back inside the redirect URL itself, which
     * onPageFinished parses; lazy means BdDiskCtrl.appKey is read on first use, not at
     * construction.
     */
    private val authLoginUrl: String by lazy {
        ServerHost.map("https://openapi.baidu.com/oauth/2.0/authorize?response_type=token") +
                "&client_id=${BdDiskCtrl.appKey}" +
                "&redirect_uri=oob&scope=basic,netdisk&display=mobile&state=xxx"
    }

    private val authResultUrl: String by lazy {
        ServerHost.map("https://openapi.baidu.com/oauth/2.0/login_success")
    }

    @BindLayout
    private lateinit var layout: BdLoginActivityBinding

    @BindAppbar
    private lateinit var appbar: LaaAppbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layout = bindLayout(R.layout.bd_login_activity)
        appbar = bindAppbar(R.layout.laa_appbar,
            navIcon = R.drawable.ic_nav_back_h5)
        layout.lifecycleOwner = this
        initImmersionBar()
        initWeb()
    }

    private fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
        }.init()
    }

    private fun initWeb() {
        WebViewHelper.init(this, layout.webView)
        WebViewHelper.clearCookies(this)
        layout.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This is a prefix match, so query or fragment parameters after the result URL are
                // still accepted; a null url never matches.
                if (url?.startsWith(authResultUrl) == true) {
                    var token: String? = null
                    // The token runs from just after the key up to the next '&', or to the end of
                    // the URL if there is none; for example "...access_token=ab12&expires_in=3600"
                    // gives "ab12".
                    var index = url.indexOf("access_token=")
                    if (index != -1) {
                        token = url.substring(index + "access_token=".length)
                        index = token.indexOf("&")
                        if (index != -1) {
                            token = token.substring(0, index)
                        }
                    }
                    // If there is no token, the page is ignored: the listener is not called and
                    // the activity stays open.
                    if (token == null) return
                    var expires: Int? = null
                    index = url.indexOf("expires_in=")
                    if (index != -1) {
                        // A missing key, a non-numeric value or an Int overflow makes toInt throw,
                        // which is caught, so expires stays null and the login still succeeds.
                        expires = try {
                            var exp = url.substring(index + "expires_in=".length)
                            index = exp.indexOf("&")
                            if (index != -1) {
                                exp = exp.substring(0, index)
                            }
                            exp.toInt()
                        } catch (e: Exception) {
                            null
                        }
                    }
                    with(BdDiskCtrl) {
                        accessToken = token
                        authListener?.onSuccess(LoginUser("", token, expires))
                        // Clearing the listener means a second load of the result page stores the
                        // token again but does not call back a second time.
                        authListener = null
                        finish()
                    }
                }
            }
        }
        layout.webView.loadUrl(authLoginUrl)
    }

}
