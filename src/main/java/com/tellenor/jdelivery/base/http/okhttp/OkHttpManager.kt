/*
 * Holds one shared OkHttp client, created on first use, whose interceptors add device,
 * app-version, location and login headers to each outgoing request. Requests pass through
 * HeadInterceptor first, then LoggerInterceptor. Connect and read both time out after 10 seconds.
 */
package com.tellenor.jdelivery.base.http.okhttp

import com.tellenor.jdelivery.data.DataManager
import com.tellenor.jdelivery.util.SystemUtil
import com.tellenor.jdelivery.util.ext.isNotNullAndNotEmpty
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

class OkHttpManager {
    companion object {

        private var client : OkHttpClient? = null

        /**
         * Builds the client only while the field is still null, so later calls return the same
         * instance.
         */
        private fun getClient(): OkHttpClient? {
            if(client == null) {
                client = OkHttpClient.Builder()
                    .addInterceptor(HeadInterceptor())
                    .addInterceptor(LoggerInterceptor())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build()
                return client
            }
            return client
        }

        fun get(): OkHttpClient{
            // The value cannot be null here, because getClient assigns the field before returning
            // it and nothing resets it.
            return getClient()!!
        }
    }

    class HeadInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // The URL is rebuilt from the request's own URL without changes and then set back on
            // the new request.
            val oldUrl = chain.request().url.newBuilder()
            val newRequest = chain.request().newBuilder()
            //Content-Type	application/json
            newRequest.addHeader("Content-Type","application/json")
            // Header values are read from DataManager and SystemUtil each time a request is
            // intercepted, so updated values apply from the next call.
            newRequest.addHeader("deviceid", DataManager.deviceid)
            newRequest.addHeader("versionName", DataManager.versionName)
            newRequest.addHeader("versionCode", DataManager.versionCode)
            newRequest.addHeader("equipment", "android")
            newRequest.addHeader("systemModel", SystemUtil.systemModel)
            newRequest.addHeader("systemVersion", SystemUtil.systemVersion)
            newRequest.addHeader("deviceBrand", SystemUtil.deviceBrand)

            newRequest.addHeader("lat", DataManager.lat)
            newRequest.addHeader("lng", DataManager.lng)
            // The token header is added only when the token is neither null nor empty; otherwise
            // the request is sent without it.
            if (DataManager.token.isNotNullAndNotEmpty()){
                newRequest.addHeader("token",DataManager.token)
            }

            val url = oldUrl.build()
            newRequest.url(url)
            return chain.proceed(newRequest.build())
        }
    }
}
