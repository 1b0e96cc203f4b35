/*
 * Holds the application context given by AppProvider and answers package queries through the
 * platform PackageManager. setup must run first, because app and the lazily fetched packageManager
 * both depend on it.
 */
package cn.garnezo.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

@Suppress("unused")
object AppUtils {
    private val TAG = AppUtils::class.java.simpleName

    lateinit var app: Context

    /**
     * Read from app on first use, so touching it before setup throws.
     */
    private val packageManager by lazy { app.packageManager }

    internal fun setup(context: Context) {
        this.app = context
    }

    private fun getPackageInfo(packageName: String, flags: Int = 0): PackageInfo {
        return packageManager.getPackageInfo(packageName, flags)
    }

    fun getAppInfo(packageName: String = app.packageName): PackageInfo {
        return getPackageInfo(packageName)
    }

    fun getSignature(packageName: String = app.packageName): String {
        // Only the first signature is returned, as its character string. first() throws if the
        // array is empty.
        return getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures.first().toCharsString()
    }
}
