/*
 * Builds Retrofit instances that make RxJava2 calls and parse JSON through Gson with a Date type
 * adapter. Each instance runs over an OkHttp client with fixed timeouts and a request interceptor.
 * newRetrofit calls client each time, so every Retrofit gets its own OkHttpClient.
 */
package com.briletec.libbasic.data.net.helper

import com.google.gson.GsonBuilder
import com.briletec.libbasic.data.net.converter.DateTypeAdapter
import com.briletec.libbasic.data.net.converter.GsonConverterFactory
import com.briletec.libbasic.data.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.net.URL
import java.util.Date
import java.util.concurrent.TimeUnit

object HttpClient {

    fun newRetrofit(url: String, logger: Boolean = true): Retrofit {
        // Only the protocol and host become the base URL, so any port or path in url is dropped.
        // URL throws MalformedURLException on an unparseable string.
        val serverUrl = URL(url)
        return Retrofit.Builder()
            .baseUrl("${serverUrl.protocol}://${serverUrl.host}")
            .client(client(logger))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory(
                    GsonBuilder().registerTypeAdapter(
                        Date::class.java, DateTypeAdapter(Date::class.java)
                    ).create()
                )
            )
            .build()
    }

    internal fun client(logger: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder(); run {
            // Init client builder
            builder.run {
                // A connection attempt fails after 15 seconds, while a single read or write may
                // stall for up to 60 seconds.
                connectTimeout(15, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                writeTimeout(60, TimeUnit.SECONDS)
            }
        }
        builder.addInterceptor(RequestInterceptor())
        return builder.build()
    }

}
