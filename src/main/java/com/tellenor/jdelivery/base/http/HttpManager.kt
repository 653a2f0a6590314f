package com.tellenor.jdelivery.base.http

import com.tellenor.jdelivery.base.http.okhttp.OkHttpManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpManager{

    /**
     * Builds a new Retrofit instance on each call. It shares the single OkHttp client and its
     * interceptors.
     */
    fun getHttp(baseUrl : String): ApiService {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpManager.get())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(ApiService::class.java)
    }


    /**
     * Built once, on first access, against the base address: the setting jdelivery.api (a system
     * property) when given, else the fixed address.
     */
    val api: ApiService by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("jdelivery.api", "https://api.example"))
            .client(OkHttpManager.get())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        retrofit.create(ApiService::class.java)
    }
}
