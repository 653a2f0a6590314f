/*
 * Pairs an integer type code with the WebInfo payload it carries.
 */
package com.tellenor.jdelivery.data.bean

data class H5ActionWebBean(
    val type: Int,
    val data: WebInfo
)
