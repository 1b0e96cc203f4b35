/*
 * Wraps the default MMKV instance as a key-value store that picks the encode or decode overload
 * from a value's runtime type. setup must call MMKV.initialize before the lazy mmkv is first
 * touched.
 */
package cn.garnezo.utils

import android.content.Context
import com.tencent.mmkv.MMKV

@Suppress("unused")
object KVUtils {
    /**
     * Returns the root directory string reported by MMKV.initialize.
     */
    fun setup(context: Context): String = MMKV.initialize(context)

    /**
     * The !! throws if MMKV returns no default instance.
     */
    private val mmkv by lazy { MMKV.defaultMMKV()!! }

    fun put(key: String, value: Any) {
        // Values of any type not listed here are dropped without storing anything.
        when (value) {
            is Float -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            else -> {}
        }
    }

    fun get(key: String, defaultValue: Any): Any? {
        // The default's type chooses the decoder, so get("n", 0) reads an Int while get("n", 0L)
        // reads a Long. A default of any other type returns null.
        return when (defaultValue) {
            is Float -> mmkv.decodeFloat(key, defaultValue)
            is Int -> mmkv.decodeInt(key, defaultValue)
            is Long -> mmkv.decodeLong(key, defaultValue)
            is Double -> mmkv.decodeDouble(key, defaultValue)
            is Boolean -> mmkv.decodeBool(key, defaultValue)
            is String -> mmkv.decodeString(key, defaultValue)
            is ByteArray -> mmkv.decodeBytes(key, defaultValue)
            else -> null
        }
    }

    fun clear(keys: Array<String>) {
        mmkv.removeValuesForKeys(keys)
    }

    fun clearAll() {
        mmkv.clearAll()
    }
}
