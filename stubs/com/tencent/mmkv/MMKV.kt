// Stand-in for MMKV, whose served build needs a native library that cannot load on a JVM: one
// key-value store kept in a properties file under the context's filesDir, written on each encode,
// so values outlive an app restart.
package com.tencent.mmkv

import android.content.Context
import android.util.Base64
import java.io.File
import java.util.Properties

class MMKV private constructor() {

    companion object {
        private val values = Properties()
        private var file: File? = null
        private val default = MMKV()

        /**
         * Loads what an earlier run stored; called again with another context, it switches to
         * that context's store.
         */
        @JvmStatic
        fun initialize(context: Context) {
            val f = File(context.filesDir, "mmkv.properties")
            values.clear()
            if (f.exists()) f.inputStream().use { values.load(it) }
            file = f
        }

        /**
         * Works before initialize, unlike MMKV, which throws IllegalStateException; here the first
         * encode throws instead, as no file is set yet.
         */
        @JvmStatic
        fun defaultMMKV(): MMKV = default
    }

    fun decodeDouble(key: String, default: Double) = values.getProperty(key)?.toDouble() ?: default
    fun decodeBool(key: String, default: Boolean) = values.getProperty(key)?.toBoolean() ?: default
    fun decodeLong(key: String, default: Long) = values.getProperty(key)?.toLong() ?: default
    fun decodeInt(key: String, default: Int) = values.getProperty(key)?.toInt() ?: default
    fun decodeFloat(key: String, default: Float) = values.getProperty(key)?.toFloat() ?: default
    fun decodeString(key: String, default: String?): String? = values.getProperty(key) ?: default
    fun decodeBytes(key: String, default: ByteArray?): ByteArray? =
        values.getProperty(key)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: default

    fun encode(key: String, value: Double) = put(key, value.toString())
    fun encode(key: String, value: Boolean) = put(key, value.toString())
    fun encode(key: String, value: Long) = put(key, value.toString())
    fun encode(key: String, value: Int) = put(key, value.toString())
    fun encode(key: String, value: Float) = put(key, value.toString())
    fun encode(key: String, value: String) = put(key, value)
    fun encode(key: String, value: ByteArray) =
        put(key, Base64.encodeToString(value, Base64.NO_WRAP))

    /**
     * Synchronized so writes from several threads do not interleave in the file.
     */
    @Synchronized
    private fun put(key: String, value: String) {
        values.setProperty(key, value)
        file!!.outputStream().use { values.store(it, null) }
    }
}
