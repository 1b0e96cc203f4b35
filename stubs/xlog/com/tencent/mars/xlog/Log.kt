// A small stand-in for Mars xlog's Log (com.tencent.mars.xlog), written from the app's calls in
// LogUtils: setLogImp(Xlog()) routes v/d/i/w/e to a log writer; before that, lines are dropped.
package com.tencent.mars.xlog

object Log {

    internal const val LEVEL_VERBOSE = 0
    internal const val LEVEL_DEBUG = 1
    internal const val LEVEL_INFO = 2
    internal const val LEVEL_WARNING = 3
    internal const val LEVEL_ERROR = 4

    /**
     * What Log hands each line to; Xlog is the one the app sets.
     */
    interface LogImp {
        fun log(level: Int, tag: String?, msg: String)
    }

    @Volatile
    private var imp: LogImp? = null

    @JvmStatic
    fun setLogImp(imp: LogImp?) {
        this.imp = imp
    }

    @JvmStatic
    fun v(tag: String?, msg: String) {
        imp?.log(LEVEL_VERBOSE, tag, msg)
    }

    @JvmStatic
    fun d(tag: String?, msg: String) {
        imp?.log(LEVEL_DEBUG, tag, msg)
    }

    @JvmStatic
    fun i(tag: String?, msg: String) {
        imp?.log(LEVEL_INFO, tag, msg)
    }

    @JvmStatic
    fun w(tag: String?, msg: String) {
        imp?.log(LEVEL_WARNING, tag, msg)
    }

    @JvmStatic
    fun e(tag: String?, msg: String) {
        imp?.log(LEVEL_ERROR, tag, msg)
    }
}
