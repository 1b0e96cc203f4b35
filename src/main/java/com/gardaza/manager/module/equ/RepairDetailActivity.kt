/*
 * Opens the web-view detail page of a repair record through AuditWebViewActivity typed to
 * Equ.Repair. Its nested ViewModel sends the fetch, apply and audit requests via makeRequest on
 * HttpManager.api. launch stores the URL and title as extras, and it starts the screen only when
 * the URL is valid.
 */
package com.gardaza.manager.module.equ

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import cn.garnezo.utils.extention.isValidUrl
import com.gardaza.manager.module.webview.AuditWebViewActivity
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Equ
import java.util.HashMap

class RepairDetailActivity : AuditWebViewActivity<Equ.Repair>() {
  override fun createViewModel(): ViewModel {
    // A provider scoped to this activity returns the same ViewModel across configuration changes.
    return ViewModelProvider(this).get(ViewModel::class.java)
  }

  class ViewModel : AuditWebViewActivity.ViewModel<Equ.Repair>() {
    override fun fetchDetail(
        id: Long, success: (Equ.Repair) -> Unit,
        failure: (String) -> Unit
    ) {
      // success is called only when the fetched record is non-null.
      makeRequest(request = { HttpManager.api.fetchRepair(id) },
          success = {
            if (it != null) {
              success.invoke(it)
            }
          }, failure = failure)
    }

    fun applyRepair(
        params: HashMap<String, Any>,
        success: (String) -> Unit,
        failure: (String) -> Unit
    ) {
      // The response body is dropped, and the caller receives a fixed success message.
      makeRequest(request = { HttpManager.api.applyRepair(params) },
          success = { success.invoke("操作成功") }, failure = failure)
    }

    fun auditRepair(
        params: HashMap<String, Any>,
        success: (String) -> Unit,
        failure: (String) -> Unit
    ) {
      // Like applyRepair, this passes a fixed message on success and sends errors to failure.
      makeRequest(request = { HttpManager.api.auditRepair(params) },
          success = { success.invoke("操作成功") }, failure = failure)
    }
  }

  companion object {
    /**
     * These are the keys under which launch stores the page URL and title in the intent.
     */
    private const val EXTRA_URL = "url"
    private const val EXTRA_TITLE = "title"

    fun launch(context: Context, url: String, title: String) {
      // If the URL is not valid, the method returns without starting anything or reporting an
      // error.
      if (!url.isValidUrl()) return
      val intent = Intent(context, RepairDetailActivity::class.java)
      intent.putExtra(EXTRA_URL, url)
      intent.putExtra(EXTRA_TITLE, title)
      context.startActivity(intent)
    }
  }
}
