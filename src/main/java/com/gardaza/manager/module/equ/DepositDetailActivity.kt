/*
 * Web view screen for a deposit record, adding network calls on top of AuditWebViewActivity. Its
 * nested ViewModel loads a deposit by id and submits commit parameters through HttpManager.api,
 * routing each request through makeRequest with success and failure callbacks. launch starts the
 * screen with URL and title extras. createViewModel hands the base class the ViewModel tied to
 * this activity.
 */
package com.gardaza.manager.module.equ

import android.content.Context
import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import cn.garnezo.utils.extention.isValidUrl

import com.gardaza.manager.module.webview.AuditWebViewActivity
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Equ

class DepositDetailActivity : AuditWebViewActivity<Equ.Deposit>() {

    class ViewModel : AuditWebViewActivity.ViewModel<Equ.Deposit>() {

        fun requestCommit(
            params: HashMap<String, Any>,
            success: (String)->Unit,
            failure: (String)->Unit) {
            makeRequest(
                request = { HttpManager.api.requestDeposit(params) },
                success = { success.invoke(it ?: "提交成功") },
                failure = failure
            )
        }

        override fun fetchDetail(
            id: Long,
            success: (Equ.Deposit) -> Unit,
            failure: (String) -> Unit
        ) {
            makeRequest(
                request = { HttpManager.api.fetchDeposit(id) },
                success = { it?.also { success.invoke(it) } },
                failure = failure
            )
        }

    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        fun launch(context: Context, url: String, title: String) {
            // An invalid URL makes launch return without starting anything.
            if (url.isValidUrl()) {
                val intent = Intent(context, DepositDetailActivity::class.java)
                intent.putExtra(EXTRA_URL, url)
                intent.putExtra(EXTRA_TITLE, title)
                context.startActivity(intent)
            }
        }
    }

    override fun createViewModel(): ViewModel {
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes.
        return ViewModelProvider(this).get(ViewModel::class.java)
    }

}
