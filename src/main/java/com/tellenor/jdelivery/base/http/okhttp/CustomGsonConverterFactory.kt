/*
 * Retrofit converter factory that sends every body type to the custom converters, all sharing one
 * Gson instance. Responses go to CustomResponseConverter, which checks the server's error code
 * before parsing, and request bodies are written as UTF-8 JSON.
 */
package com.tellenor.jdelivery.base.http.okhttp

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class CustomGsonConverterFactory(private val mGson: Gson) : Converter.Factory() {

    companion object {

        /**
         * The no-argument form builds a plain Gson, so registered type adapters or naming policies
         * apply only when a configured Gson is passed to the second form.
         */
        fun create(): CustomGsonConverterFactory {
            return create(Gson())
        }

        fun create(gson: Gson): CustomGsonConverterFactory {
            return CustomGsonConverterFactory(gson)
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {

        val adapter = mGson.getAdapter(TypeToken.get(type))

        return CustomResponseConverter(mGson, adapter, type)

    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter = mGson.getAdapter(TypeToken.get(type))
        return CustomGsonRequestBodyConverter(mGson, adapter)
    }
}
