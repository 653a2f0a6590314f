package com.tellenor.jdelivery.base.http

import com.tellenor.jdelivery.base.http.okhttp.OkHttpManager
import e5.a_2
import retrofit2.e0_2

object HttpManager{

    /**
     * Builds a new Retrofit instance on each call. It shares the single OkHttp client and its
     * interceptors.
     */
    fun getHttp(baseUrl : String): ApiService {
        val retrofit = e0_2.b()
            .b(baseUrl)
            .f(OkHttpManager.get())
            .a(a_2.a())
            .d()
        return retrofit.b(ApiService::class.java)
    }


    /**
     * Built once, on first access, against the fixed base address.
     */
    val api: ApiService by lazy {
        val retrofit = e0_2.b()
            .b("http://api.example")
            .f(OkHttpManager.get())
            .a(a_2.a())
            .d()
        retrofit.b(ApiService::class.java)
    }
}
