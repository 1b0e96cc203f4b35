// A small stand-in for MMKV (com.tencent.mmkv), written from the app's calls in KVUtils. The real
// library is native code that can't load on the JVM. initialize(Context) sets the root dir
// <filesDir>/mmkv and returns it; defaultMMKV() gives the default store; encode/decode for Float,
// Int, Long, Double, Boolean, String and ByteArray; removeValuesForKeys; clearAll. Values are kept
// with their type in <root>/mmkv.default.properties, written on every change, so they last across
// app restarts. Every call reads and writes the file under the root dir of the LATEST initialize(),
// so an instance kept for the whole JVM follows a new filesDir (e.g. one Application per test).
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Base64
import java.util.Properties

class MMKV private constructor(private val mmapID: String) {

    fun encode(key: String, value: Float): Boolean = put(key, "f:$value")

    fun encode(key: String, value: Int): Boolean = put(key, "i:$value")

    fun encode(key: String, value: Long): Boolean = put(key, "l:$value")

    fun encode(key: String, value: Double): Boolean = put(key, "d:$value")

    fun encode(key: String, value: Boolean): Boolean = put(key, "b:$value")

    fun encode(key: String, value: String?): Boolean =
        if (value == null) remove(arrayOf(key)) else put(key, "s:$value")

    fun encode(key: String, value: ByteArray?): Boolean =
        if (value == null) remove(arrayOf(key))
        else put(key, "y:" + Base64.getEncoder().encodeToString(value))

    // A value stored with another type reads as the default.
    fun decodeFloat(key: String, defaultValue: Float): Float =
        get(key, "f")?.toFloatOrNull() ?: defaultValue

    fun decodeInt(key: String, defaultValue: Int): Int =
        get(key, "i")?.toIntOrNull() ?: defaultValue

    fun decodeLong(key: String, defaultValue: Long): Long =
        get(key, "l")?.toLongOrNull() ?: defaultValue

    fun decodeDouble(key: String, defaultValue: Double): Double =
        get(key, "d")?.toDoubleOrNull() ?: defaultValue

    fun decodeBool(key: String, defaultValue: Boolean): Boolean =
        get(key, "b")?.toBooleanStrictOrNull() ?: defaultValue

    fun decodeString(key: String, defaultValue: String?): String? =
        get(key, "s") ?: defaultValue

    fun decodeBytes(key: String, defaultValue: ByteArray?): ByteArray? =
        get(key, "y")?.let { Base64.getDecoder().decode(it) } ?: defaultValue

    fun removeValuesForKeys(keys: Array<String>) {
        remove(keys)
    }

    fun clearAll() {
        synchronized(lock) { save(Properties()) }
    }

    private fun put(key: String, typed: String): Boolean = synchronized(lock) {
        val values = load()
        values.setProperty(key, typed)
        save(values)
    }

    private fun get(key: String, type: String): String? = synchronized(lock) {
        val typed = load().getProperty(key) ?: return null
        if (typed.startsWith("$type:")) typed.substring(type.length + 1) else null
    }

    private fun remove(keys: Array<String>): Boolean = synchronized(lock) {
        val values = load()
        keys.forEach { values.remove(it) }
        save(values)
    }

    // The file under the current root dir, looked up on every call.
    private fun file(): File {
        val root = rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
        return File(root, "$mmapID.properties")
    }

    private fun load(): Properties {
        val values = Properties()
        val file = file()
        if (file.isFile) file.inputStream().use { values.load(it) }
        return values
    }

    // Written to a temporary file first, then moved over the old one.
    private fun save(values: Properties): Boolean {
        val file = file()
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        tmp.outputStream().use { values.store(it, "MMKV stand-in: $mmapID") }
        if (!tmp.renameTo(file)) {
            file.delete()
            return tmp.renameTo(file)
        }
        return true
    }

    companion object {
        private const val DEFAULT_ID = "mmkv.default"

        private val lock = Any()

        @Volatile
        private var rootDir: String? = null

        private var defaultInstance: MMKV? = null

        /**
         * Points every store at <filesDir>/mmkv and returns that dir.
         */
        @JvmStatic
        fun initialize(context: Context): String {
            val root = context.filesDir.toString() + "/mmkv"
            File(root).mkdirs()
            rootDir = root
            return root
        }

        @JvmStatic
        fun defaultMMKV(): MMKV? {
            if (rootDir == null) throw IllegalStateException("You should Call MMKV.initialize() first.")
            return synchronized(lock) {
                defaultInstance ?: MMKV(DEFAULT_ID).also { defaultInstance = it }
            }
        }
    }
}
