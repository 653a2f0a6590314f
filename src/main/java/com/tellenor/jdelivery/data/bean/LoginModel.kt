/*
 * Holds account details with a token; every field is read-only once constructed.
 */
package com.tellenor.jdelivery.data.bean

data class LoginModel(
    val id: String,
    val name: String,
    val avatar: String,
    val account: String,
    val disable: Int,
    val distribution_code: String,
    val token: String,
    val shop_id: Int,
    val status: Int
)
