/*
 * Generic data holder pairing a payload of type T with a code, message and optional time (null by
 * default).
 */
package com.tellenor.jdelivery.base.bean

data class BaseBean<T>(var data: T, var code: Int, var msg: String, var time: String? = null)
