/*
 * Base for view models that run requests as coroutines, by default in viewModelScope. It hands the
 * Result's data or message back to callbacks on the main thread.
 */
package com.gardaza.manager.module.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.garnezo.utils.LogUtils

import com.gardaza.manager.provider.http.model.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseViewModel : ViewModel() {

    protected val TAG = BaseViewModel::class.java.simpleName
    protected var job: Job? = null

    /**
     * Runs [request] on the IO dispatcher and reports the outcome to [success] or [failure] on the main thread.
     */
    open fun <T> makeRequest(scope: CoroutineScope = viewModelScope, request: suspend CoroutineScope.() -> Result<T?>,
                        success: (data: T?) -> Unit = {},
                        failure: (reason: String) -> Unit = {}) {
        // A caller-supplied scope makes the request live and be cancelled with that scope rather
        // than the view model.
        scope.launch(Dispatchers.IO) {
            // Any thrown error is logged and becomes a fixed network-error message passed to
            // failure. The launch then returns early.
            val resp = try {
                request.invoke(this)
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    LogUtils.e(TAG, e.message)
                    failure("请检查网络后重试")
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                if (resp.isSuccessful) {
                    success(resp.data)
                } else {
                    // An unsuccessful Result with a null msg passes an empty string to failure.
                    failure(resp.msg ?: "")
                }
            }
        }
    }

}
