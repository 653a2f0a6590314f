/*
 * Groups the string fields data and t_sn, with value-based equality and copy.
 */
package com.tellenor.jdelivery.data.bean

data class AliPayResponse(
    val data: String,
    val t_sn: String,
)
