package com.briletec.libapparch.data.net.helper

/** Progress and outcome of Http.download and Http.redirectUrl. */
interface OnHttpListener {
    fun onFailed(msg: String) {}

    fun onProgress(amount: Long?, total: Long?) {}

    fun onFinish(path: String) {}

    fun onRedirect(url: String) {}
}
