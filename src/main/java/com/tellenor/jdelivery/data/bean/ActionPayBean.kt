/*
 * Pairs an integer type code with the PayInfo payload it carries.
 */
package com.tellenor.jdelivery.data.bean

data class ActionPayBean(
    val type: Int,
    val data: PayInfo
)
