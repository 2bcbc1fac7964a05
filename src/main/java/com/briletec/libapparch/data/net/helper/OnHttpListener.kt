package com.briletec.libapparch.data.net.helper

/** Progress and outcome of Http.download and Http.redirectUrl. */
interface OnHttpListener {
    fun onFailed(msg: String) {}

    fun onProgress(current: Long, total: Long) {}

    fun onFinish(filePath: String?) {}

    fun onRedirect(url: String) {}
}
