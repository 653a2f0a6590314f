/*
 * Describes a station; izSelect is its only field that can change after construction.
 */
package com.tellenor.jdelivery.data.bean

data class AreaStation(
    val id: String,
    val name: String,
    val address: String,
    val distance: String,//距离
    val province: String,
    val city: String,
    val district: String,
    var izSelect: Boolean = false
) {
    /**
     * Joins province, city, district and address directly, with no separators between them.
     */
    fun fullAddress(): String {
        return "$province$city$district$address"
    }
}
