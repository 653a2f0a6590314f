/*
 * Property delegate that reads and writes one key, name, in the default MMKV store, picking the
 * typed decode or encode call from the runtime type of the default or of the new value.
 */
package com.tellenor.jdelivery.util.ext

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class Mmkv<T>(val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * Lazy, so the store is fetched on the first read or write, which must come after MMKV has
     * been initialized.
     */
    private val mmkv: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    @Suppress("UNCHECKED_CAST")
    private fun findPreference(key: String): T = with(default) {
        // The default also serves as the fallback when the key is missing; a default of any other
        // type throws on read.
        val res: Any? = when (this) {
            is Double -> mmkv.decodeDouble(key, this)
            is Boolean -> mmkv.decodeBool(key, this)
            is Long -> mmkv.decodeLong(key, this)
            is Int -> mmkv.decodeInt(key, this)
            is Float -> mmkv.decodeFloat(key, this)
            is String -> mmkv.decodeString(key, this)
            is ByteArray -> mmkv.decodeBytes(key, this)
            else -> throw IllegalArgumentException("Unsupported type")
        }
        res as T
    }

    /**
     * A value of an unlisted type matches no branch and is not stored.
     */
    private fun putPreference(key: String, value: T): Unit = with(value) {
        when (this) {
            is Double -> mmkv.encode(key,this)
            is Boolean -> mmkv.encode(key,this)
            is Long -> mmkv.encode(key,this)
            is Int -> mmkv.encode(key,this)
            is Float -> mmkv.encode(key,this)
            is String -> mmkv.encode(key,this)
            is ByteArray -> mmkv.encode(key,this)
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = findPreference(name)
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putPreference(name, value)

}
