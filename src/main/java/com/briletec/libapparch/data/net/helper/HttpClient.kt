/*
 * Builds Retrofit instances aimed at the scheme and host of a given URL. Each one uses an OkHttp
 * client with fixed timeouts and a RequestInterceptor, an RxJava 2 call adapter, and a Gson
 * converter that parses Date through DateTypeAdapter.
 */
package com.briletec.libapparch.data.net.helper

import com.google.gson.GsonBuilder
import com.briletec.libapparch.data.net.converter.DateTypeAdapter
import com.briletec.libapparch.data.net.converter.GsonConverterFactory
import com.briletec.libapparch.data.net.interceptor.RequestInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.net.URL
import java.util.Date
import java.util.concurrent.TimeUnit

object HttpClient {

    /**
     * Each call builds a new client. Connects time out after 15 seconds, and reads and writes
     * after 60.
     */
    internal fun client(logger: Boolean): OkHttpClient {
        //构建okHttpClient
        return OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .addInterceptor(RequestInterceptor())
            .build()
    }

    fun newRetrofit(url: String, logger: Boolean = true): Retrofit {
        return Retrofit.Builder()
            .baseUrl(URL(url).let { "${it.protocol}://${it.authority}" })
            .client(client(logger))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(
                GsonConverterFactory(
                    GsonBuilder().registerTypeAdapter(
                        Date::class.java, DateTypeAdapter(
                            Date::class.java
                        )
                    ).create()
                )
            ).build()
    }
}
