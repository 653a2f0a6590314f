/*
 * Turns any request failure into either a LoginException or an ApiException whose message comes
 * from the app's string resources.
 */
package com.tellenor.jdelivery.base.http.error

import com.google.gson.JsonParseException
import com.tellenor.jdelivery.R
import com.tellenor.jdelivery.util.ext.getCompatString
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

class ExceptionHandle {

    companion object {

        /**
         * Type checks run in order and the first match decides. The original throwable is not kept
         * as the cause, and anything not listed, such as an ApiException thrown by the response
         * converter, gets the generic message.
         */
        fun handleException(e: Throwable): Throwable {
            val ex: Throwable
            if (e is HttpException) {
                val code = e.code()
                // Status 401, or a code of -1, becomes a LoginException; every other HTTP status
                // becomes an ApiException, with a specific message only for 404 and 504.
                ex = when(code){
                    401,-1 -> LoginException(getCompatString(R.string.http_error_401))
                    404 -> ApiException(getCompatString(R.string.http_error_404))
                    504 -> ApiException(getCompatString(R.string.http_error_504))
                    else -> ApiException(getCompatString(R.string.http_error_request))
                }
            } else if (e is SocketTimeoutException) {
                ex = ApiException(getCompatString(R.string.http_error_socket))
            } else if (e is ConnectException) {
                ex = ApiException(getCompatString(R.string.http_error_connect))
            } else if (e is UnknownHostException) {
                ex = ApiException(getCompatString(R.string.http_error_unkonown))
            } else if (e is JsonParseException) {
                ex = ApiException(getCompatString(R.string.http_error_json))
            } else if (e is SSLHandshakeException) {
                ex = ApiException(getCompatString(R.string.http_error_ssl))
            } else {
                ex = ApiException(getCompatString(R.string.http_error_retun))
            }
            return ex
        }
    }

}
