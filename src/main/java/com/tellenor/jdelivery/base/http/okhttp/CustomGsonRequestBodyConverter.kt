/*
 * Serializes a request object to JSON with the given Gson adapter and wraps the bytes as an HTTP
 * body labelled as UTF-8 JSON.
 */
package com.tellenor.jdelivery.base.http.okhttp

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

class CustomGsonRequestBodyConverter<T>(private val mGson: Gson, private val mAdapter: TypeAdapter<T>) :
        Converter<T, RequestBody> {
    private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    private val UTF_8 = Charset.forName("UTF-8")

    override fun convert(value: T): RequestBody? {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = mGson.newJsonWriter(writer)
        mAdapter.write(jsonWriter, value)
        // Closing the JSON writer flushes the stream writer into the buffer; reading the buffer
        // before this step could leave out the final bytes.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }
}
