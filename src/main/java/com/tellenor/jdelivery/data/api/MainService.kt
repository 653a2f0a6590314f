/*
 * Declares Retrofit endpoints for the signed-in rider: profile read and edit, image upload,
 * version check, WeChat binding, logout, payment order creation, account deletion, branch station
 * listing and joining, withdrawal config, requests and history, prompt info and real-name
 * verification. Calls either take no arguments, a string map body, a multipart part, or paging
 * queries. Results come back wrapped in BaseBean, and the two paged listings nest a PageBean
 * inside it.
 */
package com.tellenor.jdelivery.data.api

import com.tellenor.jdelivery.base.bean.BaseBean
import com.tellenor.jdelivery.base.bean.PageBean
import com.tellenor.jdelivery.data.bean.AreaStation
import com.tellenor.jdelivery.data.bean.MaintainInfoBean
import com.tellenor.jdelivery.data.bean.PayResponse
import com.tellenor.jdelivery.data.bean.UploadImageModel
import com.tellenor.jdelivery.data.bean.UserInfo
import com.tellenor.jdelivery.data.bean.VersionModel
import com.tellenor.jdelivery.data.bean.WithdrawConfig
import com.tellenor.jdelivery.data.bean.WithdrawRecord

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * page_size and page_no are sent as String query parameters, so callers convert page numbers to
 * text themselves. uploadImage expects one multipart part built by the caller.
 */
interface MainService {

    //用户信息
    @POST("/deliveryapi/user/info")
    suspend fun queryUserInfo(): BaseBean<UserInfo>?

    //修改用户信息
    @POST("/deliveryapi/user/setInfo")
    suspend fun modifyUserInfo(@Body map: Map<String, String>): BaseBean<Any>?

    //图片上传
    @Multipart
    @POST("/deliveryapi/file/formimage")
    suspend fun uploadImage(@Part file: MultipartBody.Part): BaseBean<UploadImageModel>?

    //获取版本更新信息
    @POST("/deliveryapi/index/banben")
    suspend fun getAppVersion(): BaseBean<VersionModel>?

    //绑定微信
    @POST("/api/Account/WechatAuthorize")
    suspend fun wechatAuthorize(@Body map: Map<String, String>): BaseBean<Any>?

    //退出登录
    @POST("/deliveryapi/user/logout")
    fun logout(@Body map: Map<String, String>): BaseBean<Any>

    //创建支付订单
    @POST("/api/pay/gradePay")
    suspend fun createOrderPay(@Body map: Map<String, String>): BaseBean<PayResponse>?

    //注销账号
    @POST("/api/userDelete/delete")
    suspend fun logOff(): BaseBean<Any>?

    //分页查询分站
    @GET("/deliveryapi/shop/getBranchStore")
    suspend fun queryAreaStation(
        @Query("page_size") page_size: String,
        @Query("page_no") page_no: String
    ): BaseBean<PageBean<AreaStation>>?

    //申请入驻
    @POST("/deliveryapi/user/setBranchstore")
    suspend fun applyJoin(@Body map: Map<String, String>): BaseBean<Any>?

    //提现设置
    @POST("/deliveryapi/Withdraw/config")
    suspend fun withdrawConfig(): BaseBean<WithdrawConfig>?

    //提现申请
    @POST("/deliveryapi/withdraw/apply")
    suspend fun cashWithdrawal(@Body map: Map<String, String>): BaseBean<Any>?

    //获取提示信息
    @POST("/deliveryapi/index/prompt")
    suspend fun getMaintainInfo(): BaseBean<MaintainInfoBean>?

    //获取提现记录
    @GET("/deliveryapi/withdraw/records")
    suspend fun queryWithdrawInfo(
            @Query("page_size") page_size: String,
            @Query("page_no") page_no: String
    ): BaseBean<PageBean<WithdrawRecord>>?

    //实名认证申请
    @POST("/deliveryapi/user/realnameApply")
    suspend fun selfKyc(@Body map: Map<String, String>): BaseBean<Any>?
}
