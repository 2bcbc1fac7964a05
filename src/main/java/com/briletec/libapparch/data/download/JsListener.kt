package com.briletec.libapparch.data.download

/** Progress of a DownloadUtil download: its size, its percent, or why it failed. */
interface JsListener {
    fun onStartDownload(size: Long)

    fun onProgress(progress: Int)

    fun onFail(errorInfo: String)
}
