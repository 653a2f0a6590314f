package com.tellenor.jdelivery.data.bean

/**
 * Balance and monthly income are kept as strings, and the shop list may be null rather than empty.
 */
data class UserInfo(
    val id: String,
    val shop_id: Int,
    val status: Int,
    val avatar: String,//头像
    val name: String,//真实姓名
    val account: String,//账号
    val money: String,//余额
    val month_money: String,//月收益
    val description: String,//个人介绍
    val shop: List<ShopBean>?//店铺列表
)
