/*
 * Base screen for audit pages. It reuses the shared web view setup but swaps in its own layout,
 * then reads a numeric id from the launch URL and passes it to the fetchDetail hook. Subclasses
 * supply a ViewModel whose fetchDetail reports either a result or a failure message through
 * callbacks.
 */
package com.gardaza.manager.module.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cn.garnezo.utils.extention.isValidUrl
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseViewModel

abstract class AuditWebViewActivity<T> : CommonWebViewActivity() {

    protected var id: Long = -1L
    /**
     * Built by createViewModel on first access, not when the activity is constructed.
     */
    protected val viewModel: ViewModel<T> by lazy { createViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // By this point the base onCreate has already set up the page; a missing URL leaves id at
        // -1 and skips fetchDetail.
        val url = intent.getStringExtra(EXTRA_URL) ?: return
        // "#" is replaced so that the query after a hash fragment can still be parsed
        id = Uri.parse(url.replace("#", "app")).getQueryParameter("id")?.toLong() ?: -1
        fetchDetail(id)
    }

    open fun fetchDetail(id: Long) {

    }

    abstract fun createViewModel(): ViewModel<T>

    override fun createLayout(): Int {
        return R.layout.activity_audit_web_view
    }

    companion object {

        /**
         * These keys must match the ones CommonWebViewActivity reads, because its onCreate takes
         * the same extras.
         */
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        /** [page] is the concrete screen to start, e.g. AuditDetailActivity. */
        fun launch(context: Context, url: String, title: String, page: Class<out AuditWebViewActivity<*>>) {
            if (!url.isValidUrl()) return
            Intent(context, page).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
            }.run {
                context.startActivity(this)
            }
        }
    }

    abstract class ViewModel<T> : BaseViewModel() {

        abstract fun fetchDetail(
            id: Long,
            success: (T) -> Unit,
            failure: (message: String) -> Unit = {}
        )
    }
}
