package com.tellenor.jdelivery.util.ext

/**  Any的一些扩展属性 **/
fun Any?.isNotNull() = this != null
/**
 * Neither check enables smart casts, so a following use of the receiver still needs a null
 * check.
 */
val Any?.isNull get() = this == null
