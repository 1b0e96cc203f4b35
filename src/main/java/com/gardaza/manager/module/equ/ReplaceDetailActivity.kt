/*
 * Shows one equipment replacement record in a web-based audit screen and provides the view model
 * that loads it and sends apply and audit requests through HttpManager.api. launch is the entry
 * point: it checks the URL and puts the URL and title into the intent.
 */
package com.gardaza.manager.module.equ

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import cn.garnezo.utils.extention.isValidUrl
import com.gardaza.manager.module.webview.AuditWebViewActivity
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Equ

class ReplaceDetailActivity : AuditWebViewActivity<Equ.Replace>() {

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        fun launch(context: Context, url: String, title: String) {
            // An invalid URL returns silently, so no activity starts and the caller gets no
            // signal.
            if (!url.isValidUrl()) return
            val intent = Intent(context, ReplaceDetailActivity::class.java).also {
                it.putExtra(EXTRA_URL, url)
                it.putExtra(EXTRA_TITLE, title)
            }
            context.startActivity(intent)
        }
    }

    /**
     * ViewModelProvider ties the instance to this activity, so it survives configuration changes
     * such as rotation.
     */
    override fun createViewModel(): ViewModel {
        return ViewModelProvider(this).get(ViewModel::class.java)
    }

    class ViewModel : AuditWebViewActivity.ViewModel<Equ.Replace>() {
        override fun fetchDetail(id: Long, success: (Equ.Replace) -> Unit, failure: (String) -> Unit) {
            // When the response body is null, neither callback runs.
            makeRequest(
                request = { HttpManager.api.fetchReplace(id) },
                success = { it?.let { success(it) } },
                failure = failure
            )
        }

        /**
         * The params map goes to the API unchanged, and success always reports the same fixed
         * text.
         */
        fun applyReplace(params: HashMap<String, Any>, success: (successText: String) -> Unit, failure: (errorText: String) -> Unit) {
            makeRequest(
                request = { HttpManager.api.applyReplace(params) },
                success = { success("操作成功") },
                failure = failure
            )
        }

        /**
         * Follows the same pattern as applyReplace, but calls the audit endpoint.
         */
        fun auditReplace(params: HashMap<String, Any>, success: (successText: String) -> Unit, failure: (errorText: String) -> Unit) {
            makeRequest(
                request = { HttpManager.api.auditReplace(params) },
                success = { success("操作成功") },
                failure = failure
            )
        }
    }
}
