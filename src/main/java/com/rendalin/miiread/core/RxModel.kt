package com.rendalin.miiread.core

import com.rendalin.miiread.ui.model.analyzeRule.AnalyzeUrl
import com.rendalin.miiread.ui.model.impl.IHttpGetApi
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Type
import java.net.URL
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

/**
 * Web pages as text: Retrofit instances whose String bodies are decoded with the page's charset
 * (the one asked for, else the response's Content-Type, else the page's meta tag, else UTF-8).
 */
class RxModel private constructor() {

    companion object {
        /** A new model; all of them share one OkHttp client. */
        @JvmStatic
        val newInstance: RxModel
            get() = RxModel()

        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .build()
        }

        private val metaCharset = Regex("<meta[^>]+charset\\s*=\\s*[\"']?([\\w-]+)", RegexOption.IGNORE_CASE)

        /** The text of [bytes], decoded with [charset] or the charset the page names. */
        fun decode(bytes: ByteArray, charset: String?, contentCharset: Charset?): String {
            val named = charset?.takeIf { it.isNotBlank() }?.let { runCatching { Charset.forName(it) }.getOrNull() }
            val cs = named ?: contentCharset ?: run {
                val head = String(bytes, 0, minOf(bytes.size, 4096), Charsets.ISO_8859_1)
                metaCharset.find(head)?.groupValues?.get(1)?.let { runCatching { Charset.forName(it) }.getOrNull() }
            } ?: Charsets.UTF_8
            return String(bytes, cs)
        }
    }

    private class StringConverterFactory(private val charset: String?) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            if (type != String::class.java) return null
            return Converter<ResponseBody, String> { body ->
                body.use { decode(it.bytes(), charset, it.contentType()?.charset()) }
            }
        }
    }

    /** A Retrofit for the host of [url]; String bodies are decoded with [encode] when given. */
    @JvmOverloads
    fun getRetrofitString(url: String, encode: String? = null): Retrofit {
        val u = URL(url)
        return Retrofit.Builder()
            .baseUrl("${u.protocol}://${u.authority}/")
            .client(client)
            .addConverterFactory(StringConverterFactory(encode))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /** The response to the request [analyzeUrl] describes (GET, or POST with its body). */
    fun getResponse(analyzeUrl: AnalyzeUrl): Observable<Response<String>> {
        val api = getRetrofitString(analyzeUrl.url, analyzeUrl.charset).create(IHttpGetApi::class.java)
        val body = analyzeUrl.body
        return if (analyzeUrl.isPost && body != null) {
            val type = analyzeUrl.headers.entries.firstOrNull { it.key.equals("Content-Type", true) }?.value
                ?: "application/x-www-form-urlencoded"
            api.postWebContent(analyzeUrl.url, body.toRequestBody(type.toMediaTypeOrNull()), analyzeUrl.headers)
        } else {
            api.getWebContent(analyzeUrl.url, analyzeUrl.headers)
        }
    }

    /** The text at [url], fetched now on the calling thread. */
    fun getText(url: String, headers: Map<String, String> = emptyMap()): String {
        val request = Request.Builder().url(url).apply { headers.forEach { (k, v) -> header(k, v) } }.build()
        client.newCall(request).execute().use { resp ->
            val body = resp.body ?: return ""
            return decode(body.bytes(), null, body.contentType()?.charset())
        }
    }
}
