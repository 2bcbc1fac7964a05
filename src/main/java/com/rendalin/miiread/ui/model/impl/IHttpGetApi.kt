package com.rendalin.miiread.ui.model.impl

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/** Web pages as text (see RxModel.getRetrofitString), fetched with the given request headers. */
interface IHttpGetApi {
    @GET
    fun getWebContent(@Url url: String, @HeaderMap headers: Map<String, String>): Observable<Response<String>>

    @POST
    fun postWebContent(
        @Url url: String,
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Observable<Response<String>>
}
