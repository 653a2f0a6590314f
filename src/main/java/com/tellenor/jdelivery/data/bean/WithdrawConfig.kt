/*
 * Holds a user's balance, withdrawal limits, fee percentage and prompt text, all as strings.
 */
package com.tellenor.jdelivery.data.bean

data class WithdrawConfig(
    val user_money: String,
    val min_withdraw: String,
    val max_withdraw: String,
    val poundage_percent: String,
    val prompt: String
)
