/*
 * Sets up the Mars xlog logger and forwards tagged messages to it at five levels. setup stores the
 * context first, because the lazy logPath and cachePath read it. It then opens xlog in synchronous
 * append mode, sets console output and installs Xlog as the Log implementation.
 */
package cn.garnezo.utils

import android.content.Context
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog

@Suppress("unused")
object LogUtils {
    private val TAG = LogUtils::class.java.simpleName

    private const val LOG_FILE_PREFIX = "garnezo"

    internal lateinit var context: Context
        private set

    private val logPath: String by lazy {
        // Falls back to an empty path when external storage is unavailable.
        context.getExternalFilesDir("xlog")?.absolutePath ?: ""
    }

    private val cachePath: String by lazy {
        context.filesDir.toString() + "/xlog"
    }

    fun setup(context: Context, openConsoleLog: Boolean) {
        setup(context, openConsoleLog, Xlog.LEVEL_ALL)
    }

    fun setup(context: Context, openConsoleLog: Boolean, logLevel: Int, key: String = "") {
        this.context = context
        // This first use of cachePath and logPath fixes their values for the rest of the process.
        Xlog.open(true, logLevel, Xlog.AppednerModeSync, cachePath, logPath, LOG_FILE_PREFIX, key)
        Xlog.setConsoleLogOpen(openConsoleLog)
        Log.setLogImp(Xlog())

        d(TAG, "xlog path: $logPath")
    }

    fun v(tag: String?, msg: String?) {
        // A null message is logged as an empty string, and the other levels do the same.
        Log.v(tag, msg ?: "")
    }

    fun d(tag: String?, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    fun i(tag: String?, msg: String?) {
        Log.i(tag, msg ?: "")
    }

    fun w(tag: String?, msg: String?) {
        Log.w(tag, msg ?: "")
    }

    fun e(tag: String?, msg: String?) {
        Log.e(tag, msg ?: "")
    }
}
