package com.tellenor.jdelivery.data.bean

/**
 * 上传文件信息
 */
data class UploadImageModel(
    val uri: String,//图像完整地址
    val base_uri: String,//基础图像地址
)
