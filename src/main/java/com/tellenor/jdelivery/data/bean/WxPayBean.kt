/*
 * Holds payment request fields as strings: app and partner ids, prepay id, nonce, timestamp,
 * signature, and t_sn.
 */
package com.tellenor.jdelivery.data.bean

data class WxPayBean(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String,
    val t_sn: String
)
