package com.tellenor.jdelivery.base.http.okhttp

import com.blankj.utilcode.util.LogUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request's method and address, and the answer's status and body.
 */
class LoggerInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Logged before proceeding, so a request that then fails still shows its outgoing line.
        LogUtils.d("http>>${request.method} ${request.url}")
        val response = chain.proceed(request)
        // peekBody leaves the body unread for the converter.
        LogUtils.d("http<<${response.code} ${response.peekBody(1024 * 1024).string()}")
        return response
    }
}
