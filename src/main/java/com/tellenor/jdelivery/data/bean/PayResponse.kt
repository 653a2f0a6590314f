/*
 * Pairs two nullable payment payloads, so callers must null-check each.
 */
package com.tellenor.jdelivery.data.bean

data class PayResponse(
    val alidata: AliPayResponse?, val wxdata: WxPayBean?
)
