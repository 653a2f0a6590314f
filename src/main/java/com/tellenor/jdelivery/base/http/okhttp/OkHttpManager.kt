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

        /**
         * Shared by every Retrofit instance. It has no lock, so the first calls made at the same
         * moment from different threads could each build a client.
         */
        private var builder : OkHttpClient? = null

        private fun getBuilder(): OkHttpClient? {
            if(builder == null) {
                builder = OkHttpClient.Builder()
                    .addInterceptor(HeadInterceptor())
                    .addInterceptor(LoggerInterceptor())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build()
                return builder
            }
            return builder
        }

        fun get(): OkHttpClient{
            return getBuilder()!!
        }
    }

    /**
     * Adds device, app version, location and, when one is present, login token headers to every
     * request.
     */
    class HeadInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // The URL is rebuilt unchanged, so requests keep their original address.
            val oldUrl = chain.request().url.newBuilder()
            val newUrl = chain.request().newBuilder()
            //Content-Type	application/json
            newUrl.addHeader("Content-Type","application/json")
            newUrl.addHeader("deviceid", DataManager.deviceid)
            newUrl.addHeader("versionName", DataManager.versionName)
            newUrl.addHeader("versionCode", DataManager.versionCode)
            newUrl.addHeader("equipment", "android")
            newUrl.addHeader("systemModel", SystemUtil.systemModel)
            newUrl.addHeader("systemVersion", SystemUtil.systemVersion)
            newUrl.addHeader("deviceBrand", SystemUtil.deviceBrand)

            newUrl.addHeader("lat", DataManager.lat)
            newUrl.addHeader("lng", DataManager.lng)
            // The token header is left out when there is no token, so the server can tell
            // anonymous requests apart.
            if (DataManager.token.isNotNullAndNotEmpty()){
                newUrl.addHeader("token",DataManager.token)
            }

            val url = oldUrl.build()
            newUrl.url(url)
            return chain.proceed(newUrl.build())
        }
    }
}
