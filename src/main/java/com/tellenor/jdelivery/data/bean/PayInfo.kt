/*
 * Carries pay_way, grade_id and price, all three held as strings.
 */
package com.tellenor.jdelivery.data.bean

data class PayInfo(
    val pay_way: String,
    val grade_id: String,
    val price: String,
)
