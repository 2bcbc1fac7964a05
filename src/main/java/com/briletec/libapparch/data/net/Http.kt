/*
 * Declares Retrofit endpoints that are called by absolute URL, plus companion helpers that build
 * clients for them. init stores a base URL; getInstance and the no-argument newInstance both need
 * it. getInstance caches one client, and resetInstance replaces it, both under the companion lock.
 * getJsonByGet and getTextByGet build a fresh client for the given URL and unwrap the data of a
 * ResJson. download streams a body to a file on its own executor and reports to an OnHttpListener,
 * while redirectUrl checks whether a URL answers with a 302 and hands back its Location header.
 */
package com.briletec.libapparch.data.net

import com.google.gson.Gson
import com.briletec.libapparch.data.err.HttpRequestException
import com.briletec.libapparch.data.net.helper.HttpClient
import com.briletec.libapparch.data.net.helper.OnHttpListener
import com.briletec.libapparch.data.net.model.ResJson
import io.reactivex.Observable
import io.reactivex.Single
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.concurrent.Executors
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface Http {
    @GET
    @Headers("RequestNow:true", "WithoutToken:true")
    @Streaming
    fun download(@Url url: String): Call<ResponseBody>

    @GET
    fun getBody(@Url url: String): Observable<ResponseBody>

    @GET
    fun getJson(@Url url: String): Observable<ResJson>

    @GET
    fun getJsonBySingle(@Url url: String): Single<ResJson>

    @GET
    fun getText(@Url url: String): Observable<Response<String>>

    /**
     * With encoded = true, Retrofit sends the map's names and values without encoding them again,
     * so callers must pass them already URL-encoded.
     */
    @FormUrlEncoded
    @POST
    fun getTextByPostForm(@Url url: String, @FieldMap(encoded = true) fieldMap: Map<String, String>): Observable<Response<String>>

    @FormUrlEncoded
    @POST
    fun postByForm(@Url url: String, @FieldMap(encoded = true) fieldMap: Map<String, String>): Observable<ResJson>

    @Multipart
    @POST
    fun postFileByForm(@Url url: String, @Part file: MultipartBody.Part): Observable<ResJson>

    @POST
    fun getTextByPostBody(@Url url: String, @Body requestBody: RequestBody): Observable<Response<String>>

    @GET
    fun getTextBySingle(@Url url: String): Single<ResJson>

    @Headers("RequestNow:true", "WithoutToken:true")
    @PUT
    fun putFile(@Url url: String, @Body file: RequestBody): Call<ResponseBody>

    companion object {

        // Stays null until init runs. Changing it later has no effect on a cached instance until
        // resetInstance rebuilds it.
        private var baseUrl: String? = null

        private var instance: Http? = null

        fun init(url: String) {
            baseUrl = url
        }

        // String results are passed through as-is; any other type is parsed from the JSON data
        inline fun <reified T> getJsonByGet(url: String): Single<T> {
            return newInstance(url)
                .getJsonBySingle(url)
                .map {
                    // Class names are compared so that for T = String the data is returned
                    // untouched. For any other T, the data is treated as JSON text and parsed into
                    // T's class.
                    if (T::class.java.name == String::class.java.name) it.data as T
                    else {
                        Gson().fromJson<T>(it.data, T::class.java)
                    }
                }
        }

        // Builds a new client for this URL on every call instead of using the cached instance.
        fun getTextByGet(url: String): Single<String> {
            return newInstance(url)
                .getTextBySingle(url)
                .map { it.data }
        }

        // Creates the shared client lazily from baseUrl, so init must run first or
        // HttpRequestException is thrown. The lock stops two threads from each building their own
        // client.
        @Synchronized
        @Throws(HttpRequestException::class)
        fun getInstance(): Http {
            if (instance == null) {
                instance = newInstance()
            }
            return instance!!
        }

        @Throws(HttpRequestException::class)
        fun newInstance(logger: Boolean = true): Http {
            // A null baseUrl, meaning init was never called, fails here before any client is
            // built.
            val url = baseUrl ?: throw HttpRequestException("Url is empty!")
            return newInstance(url, logger)
        }

        fun newInstance(url: String, logger: Boolean = true): Http {
            // Only an empty string is rejected here. Any other malformed URL is left for Retrofit
            // to reject.
            if (url.isEmpty()) throw HttpRequestException("Url is empty!")
            return HttpClient
                .newRetrofit(url, logger)
                .create(Http::class.java)
        }

        @Synchronized
        @Throws(HttpRequestException::class)
        fun resetInstance() {
            // Needed after init changes the base URL, because getInstance otherwise keeps
            // returning the client built from the old one.
            instance = newInstance()
        }

        fun download(url: String, filePath: String, listener: OnHttpListener? = null) {
            // A new single-thread executor is made for each download, and Retrofit delivers both
            // callbacks on it. Both onFailure and the finally block in onResponse shut it down, so
            // its thread ends once the download is over.
            val executor = Executors.newSingleThreadExecutor()
            val http = Retrofit.Builder()
                .baseUrl(URL(url).let { it.protocol + "://" + it.authority })
                .callbackExecutor(executor)
                .build()
                .create(Http::class.java)
            http.download(url)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        executor.shutdown()
                        listener?.onFailed("网络错误")
                    }

                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        var `is`: InputStream? = null
                        val buf = ByteArray(8192)
                        var len: Int
                        var fos: FileOutputStream? = null
                        var bos: BufferedOutputStream? = null
                        val file = File(filePath)
                        // Parent folders are created before the status check, so they exist even
                        // when the request fails.
                        file.parentFile?.mkdirs()
                        var amount: Long = 0
                        var total: Long? = null
                        var error = false
                        var errorThrowable: Throwable? = null
                        try {
                            // Returning early still runs the finally block, which shuts down the
                            // executor. The streams are still null at that point, so closing them
                            // does nothing.
                            if (!response.isSuccessful) {
                                response.errorBody()?.close()
                                listener?.onFailed("网络错误")
                                return
                            }
                            `is` = response.body()?.byteStream()
                            val responseBody = response.body()
                            // OkHttp reports -1 when the length is unknown, so listeners may
                            // receive -1 as the total.
                            total = if (responseBody != null) responseBody.contentLength() else 0
                            fos = FileOutputStream(file)
                            bos = BufferedOutputStream(fos)
                            len = 0
                            // If the body is null, the loop never runs, and the file is left
                            // created but empty. Each chunk is flushed at once, so the bytes on
                            // disk keep up with the progress reported.
                            while (len != -1 && `is` != null) {
                                len = `is`.read(buf, 0, buf.size)
                                if (len != -1) {
                                    bos.write(buf, 0, len)
                                    bos.flush()
                                    amount += len
                                    listener?.onProgress(amount, total)
                                }
                            }
                            // After the last read, the total is reported once more as both
                            // progress and total, before onFinish gets the absolute path.
                            listener?.onProgress(total, total)
                            listener?.onFinish(file.absolutePath)
                        } catch (e: IOException) {
                            error = true
                        } catch (throwable: Throwable) {
                            errorThrowable = throwable
                        } finally {
                            executor.shutdown()
                            // An IOException leads to onFailed. Any other throwable, including one
                            // thrown by the listener's onFailed, is kept and rethrown on the
                            // executor thread after the streams are closed.
                            if (error || errorThrowable != null) {
                                try {
                                    if (error) listener?.onFailed("Write file IOException!")
                                } catch (throwable: Throwable) {
                                    errorThrowable = throwable
                                }

                                try {
                                    `is`?.close()
                                } catch (ioe: IOException) {
                                }

                                try {
                                    bos?.close()
                                } catch (ioe: IOException) {
                                }

                                if (errorThrowable != null) throw errorThrowable
                            } else {
                                try {
                                    `is`?.close()
                                } catch (ioe: IOException) {
                                }

                                try {
                                    bos?.close()
                                } catch (ioe: IOException) {
                                }
                            }
                        }
                    }
                })
        }

        fun redirectUrl(url: String, listener: OnHttpListener) {
            val request = Request.Builder()
                .header("accept", "*/*")
                .header("connection", "Keep-Alive")
                .url(url)
                .get()
                .build()
            HttpClient
                .client(false)
                .newCall(request)
                .enqueue(object : okhttp3.Callback {
                    override fun onFailure(call: okhttp3.Call, e: IOException) {
                        listener.onFailed(e.message ?: "Unknown")
                    }

                    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                        response.close()
                        // Status code and headers can still be read after close, since only the
                        // body is released. Only 302 counts as a redirect, so 301 or 307 go to
                        // onFailed. A 302 with no Location header makes the !! throw.
                        if (response.code == 302) listener.onRedirect(response.headers["Location"]!!)
                        else listener.onFailed("This is not redirect request.")
                    }
                })
        }
    }
}
