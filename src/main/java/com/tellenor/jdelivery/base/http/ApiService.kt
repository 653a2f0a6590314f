/*
 * Retrofit interface joining LoginService and MainService, plus a GET whose URL is given per call.
 */
package com.tellenor.jdelivery.base.http

import com.tellenor.jdelivery.data.api.LoginService
import com.tellenor.jdelivery.data.api.MainService
import retrofit2.http.GET
import retrofit2.http.Url
import okhttp3.ResponseBody

interface ApiService :LoginService, MainService{

    @GET
    suspend fun downFile(@Url url: String): ResponseBody?

}
