package com.briletec.libapparch.data.net.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Takes the app's own marker headers (RequestNow, WithoutToken) off before a request goes out. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .removeHeader("RequestNow")
            .removeHeader("WithoutToken")
            .build()
        return chain.proceed(request)
    }
}
