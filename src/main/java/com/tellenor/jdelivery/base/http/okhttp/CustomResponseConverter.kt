/*
 * Reads a response body as a JSON envelope and deserializes it into the target type only when its
 * error_code is 0.
 */
package com.tellenor.jdelivery.base.http.okhttp

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.tellenor.jdelivery.base.http.error.ApiException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter

class CustomResponseConverter<T>(
    private var mGson: Gson,
        private var mAdapter: TypeAdapter<T>,
        private var mType: Type): Converter<ResponseBody, T> {


    /**
     * The body is read once as a string and parsed twice. A non-zero code throws ApiException with
     * error_msg as its message, and a missing error_code or error_msg field makes JSONObject
     * throw. The body is closed in every case.
     */
    override fun convert(value: ResponseBody): T? {
        try {
            val response = value.string()
            val jsObj = JSONObject(response)
            val code = jsObj.getInt("error_code")
            val message = jsObj.getString("error_msg")
            if (code != 0) {
                throw ApiException(message)
            }
            return mGson.fromJson(response, mType)
        } catch (e: Exception) {
            throw e
        } finally {
            value.close()
        }
    }
}
