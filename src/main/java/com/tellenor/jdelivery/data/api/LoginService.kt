/*
 * Declares Retrofit endpoints for SMS login, account login, sending an SMS code, password
 * recovery, registration and setting a password. Each method is suspend, takes a string map as the
 * request body, and returns a nullable BaseBean wrapper.
 */
package com.tellenor.jdelivery.data.api

import com.tellenor.jdelivery.base.bean.BaseBean
import com.tellenor.jdelivery.data.bean.LoginResult

import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {

    /**
     * Retrofit resolves a path with a leading slash from the host root. The riderLogin path below
     * has no leading slash, so it resolves against the base URL's own path.
     */
    @POST("/deliveryapi/Account/deliveryLogin")
    suspend fun smsLogin(@Body map: Map<String, String>): BaseBean<LoginResult>?

    @POST("deliveryapi/account/riderLogin")
    suspend fun accountLogin(@Body map: Map<String, String>): BaseBean<LoginResult>?

    //获取短信验证码
    @POST("/deliveryapi/sms/send")
    suspend fun requestSendCaptcha(@Body map: Map<String, String>): BaseBean<Any>?

    @POST("/deliveryapi/user/forgetPassword")
    suspend fun sendFindPsw(@Body map: Map<String, String>): BaseBean<Any>?

    @POST("/api/account/register")
    suspend fun sendRegister(@Body map: Map<String, String>): BaseBean<Any>?

    @POST("/deliveryapi/user/setPassword")
    suspend fun setPassword(@Body map: Map<String, String>): BaseBean<Any>?
}
