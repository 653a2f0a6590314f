package com.tellenor.jdelivery.data.bean

/**
 * The md5 and apkSize fields describe the file at line_android, and is_force is an integer flag.
 */
data class VersionModel(
    val banben: String,//版本名称
    val code: Int,//默认版本号
    val line_android: String,//下载地址
    val is_force: Int,//强制更新
    val force_doc: String,//更新内容
    val apkSize: Long,//文件大小
    val md5: String,//文件MD5
)
