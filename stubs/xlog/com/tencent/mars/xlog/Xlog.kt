// A small stand-in for Mars xlog's Xlog (com.tencent.mars.xlog), written from the app's calls in
// LogUtils: open(isLoadLib, level, mode, cacheDir, logDir, namePrefix, pubKey), LEVEL_ALL,
// AppednerModeSync, setConsoleLogOpen, and Xlog() as the writer given to Log.setLogImp. Each line
// ("[D][yyyy-MM-dd HH:mm:ss.SSS][tag] message") is appended at once, as plain text (no encryption,
// no compression), to <logDir>/<prefix>_yyyyMMdd.xlog, or under cacheDir when logDir is empty,
// and echoed to System.out while the console log is open. A second open() just re-points.
package com.tencent.mars.xlog

import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Xlog : Log.LogImp {

    override fun log(level: Int, tag: String?, msg: String) {
        write(level, tag, msg)
    }

    companion object {
        const val LEVEL_ALL = 0

        const val AppednerModeSync = 1

        private val LEVEL_NAMES = arrayOf("V", "D", "I", "W", "E")

        private val lock = Any()

        private var level = LEVEL_ALL
        private var dir: File? = null
        private var prefix = ""
        private var consoleLogOpen = false

        /**
         * isLoadLib, mode and pubKey change nothing here: lines are always written at once, in
         * plain text.
         */
        @JvmStatic
        fun open(
            isLoadLib: Boolean,
            level: Int,
            mode: Int,
            cacheDir: String,
            logDir: String,
            nameprefix: String,
            pubkey: String
        ) {
            synchronized(lock) {
                this.level = level
                val path = logDir.ifEmpty { cacheDir }
                dir = if (path.isEmpty()) null else File(path).apply { mkdirs() }
                prefix = nameprefix
            }
        }

        @JvmStatic
        fun setConsoleLogOpen(isOpen: Boolean) {
            consoleLogOpen = isOpen
        }

        private fun write(level: Int, tag: String?, msg: String) {
            synchronized(lock) {
                if (level < this.level) return
                val now = Date()
                val name = LEVEL_NAMES.getOrElse(level) { level.toString() }
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                val line = "[$name][$time][${tag ?: ""}] $msg"
                if (consoleLogOpen) println(line)
                val dir = dir ?: return
                val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(now)
                try {
                    dir.mkdirs()
                    FileWriter(File(dir, "${prefix}_$day.xlog"), true).use { it.write(line + "\n") }
                } catch (e: IOException) {
                    // A log line that can't be written is dropped, as logging must not stop the app.
                }
            }
        }
    }
}
