package com.tellenor.jdelivery.base.http.error

import java.io.IOException

/**
 * 请求失败或服务器返回的 error_code 不为 0 时抛出
 */
class ApiException(message : String) : IOException(message)
