package com.briletec.libapparch.util

import android.app.Activity
import android.app.AlertDialog
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView

/** What a web page does on a certificate error: the user decides whether to go on to the page. */
object SSLErrHandlerUtil {
    fun onReceivedSslErrorMethod2(activity: Activity, view: WebView, handler: SslErrorHandler, error: SslError) {
        if (activity.isFinishing) {
            handler.cancel()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("证书错误")
            .setMessage("该网页的安全证书有问题（${error.url}），是否继续访问？")
            .setPositiveButton("继续") { _, _ -> handler.proceed() }
            .setNegativeButton("取消") { _, _ -> handler.cancel() }
            .setOnCancelListener { handler.cancel() }
            .show()
    }
}
