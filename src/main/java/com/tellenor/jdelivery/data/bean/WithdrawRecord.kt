/*
 * Holds one withdrawal entry: amount, creation time, a numeric status with its display text, and
 * payee account.
 */
package com.tellenor.jdelivery.data.bean

data class WithdrawRecord(
    val id: String,
    val money: String,
    val create_time: String,
    val desc: String,
    val status: Int,
    val status_text: String,
    val account: String,
    val real_name: String
)
