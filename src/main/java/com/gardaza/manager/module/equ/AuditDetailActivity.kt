/*
 * Shows an audit record's page in a web view and, once the record's detail loads, points the
 * toolbar's right action at the audit editing screen for that record. The nested ViewModel fetches
 * the audit through the HTTP API and hands a non-null result to the activity's callback. Errors
 * appear as a toast. When a result arrives under BaseEquActivity.REQUEST_CODE with RESULT_OK, this
 * activity passes RESULT_OK on to its own caller and closes.
 */
package com.gardaza.manager.module.equ

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import cn.garnezo.utils.extention.isValidUrl
import cn.garnezo.utils.extention.toast
import com.gardaza.framework.widget.Toolbar
import com.gardaza.manager.R
import com.gardaza.manager.module.webview.AuditWebViewActivity
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Equ

class AuditDetailActivity : AuditWebViewActivity<Equ.Audit>() {
    class ViewModel: AuditWebViewActivity.ViewModel<Equ.Audit>() {
        override fun fetchDetail(
            id: Long,
            success: (Equ.Audit) -> Unit,
            failure: (String) -> Unit
        ) {
            makeRequest(
                request = {
                    HttpManager.api.fetchAudit(id)
                },
                success = {
                    it?.let {
                        // A null response is dropped: neither callback runs, so the toolbar keeps
                        // whatever it showed before.
                        success(it)
                    }
                },
                failure = failure
            )
        }
    }

    override fun createViewModel(): ViewModel {
        return ViewModelProvider(this).get(ViewModel::class.java)
    }

    override fun fetchDetail(id: Long) {
        viewModel.fetchDetail(id, {
            // Only status 2 shows the edit label; every other status sets an empty label.
            if (it.auditStatus == 2) {
                findViewById<Toolbar>(R.id.toolbar).rightAction = "编辑"
            } else {
                findViewById<Toolbar>(R.id.toolbar).rightAction = ""
            }
            // The listener captures the loaded audit and passes its device and id, so the entry
            // screen receives this record's id.
            findViewById<Toolbar>(R.id.toolbar).onRightClickListener = {
                AuditEntryActivity.launch(this, it.device(), it.id)
            }
        }, {
            toast(it)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            BaseEquActivity.REQUEST_CODE -> {
                if(resultCode == Activity.RESULT_OK){
                    // Passing RESULT_OK on lets the screen that started this one with REQUEST_CODE
                    // 2001 see the success.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

            else -> {}
        }
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        const val REQUEST_CODE = 2001

        fun launch(context: Context, url: String, title: String) {
            // An invalid URL returns without launching anything and without any notice.
            if (!url.isValidUrl()) {
                return
            }
            val intent = Intent(context, AuditDetailActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            // Only an Activity can receive a result. Other contexts start the screen without one,
            // so no onActivityResult follows.
            if (context is Activity) {
                context.startActivityForResult(intent, REQUEST_CODE)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
