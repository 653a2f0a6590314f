/*
 * Holds one shop's id, name, mobile and logo as non-null strings.
 */
package com.tellenor.jdelivery.data.bean

data class ShopBean(
    val id: String,
    val name: String,
    val mobile:String,
    val logo:String,
)
