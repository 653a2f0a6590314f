/*
 * Wraps a version reply with code, show and msg; data may be null.
 */
package com.tellenor.jdelivery.data.bean

data class VersionJson(
    val code:Int,
    val show:String,
    val msg:String,
    val data:VersionModel?
)
