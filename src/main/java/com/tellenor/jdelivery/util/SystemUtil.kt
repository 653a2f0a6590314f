/*
 * Reads the device model, brand and Android release string from Build.
 */
package com.tellenor.jdelivery.util

import android.os.Build

/**
 * @description 获取手机系统参数工具类
 */
object SystemUtil {

    val systemModel: String
        get() = Build.MODEL

    val deviceBrand: String
        get() = Build.BRAND

    val systemVersion: String
        get() = Build.VERSION.RELEASE
}
