/*
 * Wraps a single LoginModel in a field named data.
 */
package com.tellenor.jdelivery.data.bean

data class LoginResult(val data: LoginModel)
