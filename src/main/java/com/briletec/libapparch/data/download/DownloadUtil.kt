package com.briletec.libapparch.data.download

import io.reactivex.Observer
import io.reactivex.disposables.Disposables
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * Downloads a file on the calling thread, reporting its size and percent to [listener] and the
 * outcome to the observer: onNext with the body stream, then onComplete once the file is written,
 * or onError. [baseUrl] is the site the downloads come from; the url of each call is used as given.
 */
class DownloadUtil(private val baseUrl: String, private val listener: JsListener) {
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    fun download(url: String, file: File, observer: Observer<InputStream>) {
        observer.onSubscribe(Disposables.empty())
        try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) throw java.io.IOException("HTTP ${response.code}")
                val total = body.contentLength()
                listener.onStartDownload(total)
                val input = body.byteStream()
                observer.onNext(input)
                file.parentFile?.mkdirs()
                file.outputStream().use { out ->
                    val buf = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        out.write(buf, 0, n)
                        done += n
                        if (total > 0) listener.onProgress((done * 100 / total).toInt())
                    }
                }
            }
            observer.onComplete()
        } catch (e: Exception) {
            listener.onFail(e.message ?: "download failed")
            observer.onError(e)
        }
    }
}
