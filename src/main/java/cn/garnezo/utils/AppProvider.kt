/*
 * Runs the shared utility setup when Android creates this content provider, so AppUtils, KVUtils
 * and LogUtils are ready before other code calls them. onCreate hands the application context to
 * each in turn. The query, type, insert, delete and update methods serve no data and simply return
 * null or zero.
 */
package cn.garnezo.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class AppProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // When no context is available, every setup call is skipped and the provider still reports
        // success.
        val context = context?.applicationContext ?: return true
        AppUtils.setup(context)
        KVUtils.setup(context)
        // Passing false keeps console output off, and the log level defaults to all.
        LogUtils.setup(context, false)
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}
