/*
 * Checks for a newer app version, offers it in a dialog, and downloads and installs the package.
 * check asks CommonViewModel for version info, and a valid Update opens UpdateDialog, whose
 * confirm button runs startDownload. startDownload reuses a non-empty file already at the target
 * path; otherwise it fetches update.download on this object's MainScope, writes it through
 * saveFile on the IO dispatcher, then hands the file to AndPermission's install request. Because
 * the scope is MainScope, toasts and dialog calls inside the coroutine run on the main thread.
 */
package com.gardaza.manager.provider

import android.content.Context
import cn.garnezo.utils.extention.toast
import com.gardaza.manager.module.App
import com.gardaza.manager.module.common.CommonViewModel
import com.gardaza.manager.module.mine.UpdateDialog
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Update
import com.gardaza.manager.support.extention.iosSingleDialog
import com.yanzhenjie.permission.AndPermission
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

object UpdateManager : CoroutineScope by MainScope() {
    private val TAG = UpdateManager::class.java.simpleName
    // Read from the current Application each time, not kept from the first one.
    private val FILE_DOWNLOAD_PATH get() = App.instance.getExternalFilesDir("update")?.absolutePath
    /**
     * One instance shared by every check call for the object's lifetime.
     */
    val viewModel = CommonViewModel()

    /**
     * showTipDialog only controls whether the single-button dialog appears, for an invalid Update
     * or when the second callback runs; a valid Update always opens the option dialog.
     */
    fun check(context: Context, showTipDialog: Boolean = false) {
        viewModel.checkVersion({
            if (it.isValid()) {
                showOptionDialog(context, it)
            }
            else {
                if (showTipDialog) {
                    showTipDialog(context)
                }
            }
        }) {
            if (showTipDialog) {
                showTipDialog(context)
            }
        }
    }

    private fun showTipDialog(context: Context) {
        context.iosSingleDialog("版本暂无更新", "确定")
    }

    private fun showOptionDialog(context: Context, update: Update) {
        UpdateDialog(context).apply {
            this.update = update
            cancelListener = {
                it.dismiss()
            }
            confirmListener = {
                startDownload(context, it, update)
            }
        }.show()
    }

    private fun startDownload(context: Context, dialog: UpdateDialog, update: Update) {
        // Named by version, so version 2.1.0 gives <update dir>/2.1.0.apk and each version keeps
        // its own file.
        val filePath = "${FILE_DOWNLOAD_PATH}${File.separator}${update.version}.apk"
        // A version containing separators or ".." could resolve elsewhere; such a request only
        // closes the dialog.
        if (!isInDownloadDir(filePath)) {
            dialog.dismiss()
            return
        }
        // saveFile only renames a whole download to filePath; an empty one is fetched again.
        if (File(filePath).length() > 0) {
            dialog.dismiss()
            installApk(context, filePath)
            return
        }
        dialog.showProgress()
        // A dropped or timed-out download ends like a refused one.
        launch(CoroutineExceptionHandler { _, _ ->
            toast(context, "请检查网络后重试")
            dialog.dismiss()
        }) {
            val response = HttpManager.api.downloadFile(update.download)
            if (response.isSuccessful) {
                // The dialog closes and installation starts only after saveFile returns, when the
                // rename to filePath has been attempted.
                saveFile(response.body(), filePath)
                dialog.dismiss()
                installApk(context, filePath)
            }
            else {
                // For a non-success HTTP status, the response's reason message is shown as the
                // toast.
                val errorMsg = response.message()
                toast(context, errorMsg)
                dialog.dismiss()
            }
        }
    }

    /**
     * Both paths are canonicalised, so ".." segments and symlinks are resolved before comparing.
     * Only the direct parent is compared, so a file in a subdirectory of the update directory also
     * fails.
     */
    private fun isInDownloadDir(filePath: String): Boolean {
        val baseDir = File("${FILE_DOWNLOAD_PATH}${File.separator}").canonicalFile
        return File(filePath).canonicalFile.parentFile == baseDir
    }

    /**
     * Passes the file to AndPermission's install request; nothing further runs here after a grant
     * or a denial.
     */
    private fun installApk(context: Context, filePath: String) {
        AndPermission.with(context)
            .install()
            .file(File(filePath))
            .onGranted {
            }
            .onDenied {

            }
            .start()
    }

    /**
     * 将响应写入到本地文件
     */
    private suspend fun saveFile(body: ResponseBody?, filePath: String, callback: ((Int) -> Unit)? = null) {
        withContext(Dispatchers.IO) {
            // Used only for the progress percentage; a null body gives 0.
            val totalSize = body?.contentLength() ?: 0
            // Written beside filePath and renamed once whole, so an interrupted download leaves
            // no file that passes for the package.
            val part = File("$filePath.part")
            body?.byteStream().use { inputStream ->
                FileOutputStream(part).use { outputStream ->
                    inputStream?.copyTo(outputStream) { length, _ ->
                        callback?.invoke((length * 100 / totalSize).toInt())
                    }
                    outputStream.flush()
                }
            }
            // The rename runs only after both streams have closed through use.
            part.renameTo(File(filePath))
        }
    }

    /**
     * Works like the standard copyTo but reports the running total and the chunk size after each
     * write. If every read fills the buffer, a 20000-byte stream gives (8192, 8192), (16384,
     * 8192), (20000, 3616).
     */
    private fun InputStream.copyTo(
        out: OutputStream,
        onCopy: (Long, Int) -> Unit
    ): Long {
        var bytesCopied: Long = 0
        val buffer = ByteArray(8192)
        var bytes = read(buffer)
        // read returns -1 at end of stream; a 0-byte read keeps the loop going.
        while (bytes >= 0) {
            out.write(buffer, 0, bytes)
            bytesCopied += bytes
            onCopy(bytesCopied, bytes)
            bytes = read(buffer)
        }
        return bytesCopied
    }
}
