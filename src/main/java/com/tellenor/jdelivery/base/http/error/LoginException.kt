package com.tellenor.jdelivery.base.http.error

import java.io.IOException

/**
 * :401登录失效的时候
 */
class LoginException(message : String) : IOException(message)
