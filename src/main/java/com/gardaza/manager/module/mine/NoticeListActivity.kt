/*
 * Shows a paged list of notices with pull-to-refresh and load-more, opens a detail screen when one
 * is tapped and marks it read on the server. The activity keeps a page counter that a refresh
 * resets and load-more increments, and it passes the requested page to fetchNotices. fetchNotices
 * hands that page to the nested ViewModel, whose callbacks either replace or append the adapter's
 * data and decide whether more pages remain. The Adapter draws each row and shows a red dot only
 * for unread notices.
 */
package com.gardaza.manager.module.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.module.base.BaseViewModel
import com.gardaza.manager.module.webview.CommonWebViewActivity
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Notice
import com.gardaza.manager.provider.http.model.Result
import kotlinx.android.synthetic.main.activity_notice_list.*
import kotlinx.android.synthetic.main.layout_toolbar.*

class NoticeListActivity : BaseActivity() {

    private val viewModel: ViewModel by lazy { ViewModelProvider(this).get(ViewModel::class.java) }
    private val adapter = Adapter()
    private lateinit var emptyView: View
    // Shared by the refresh listener, the load-more listener and the failure handler, which steps
    // it back when a later page fails.
    private var currentPage = Result.Warp.PAGE_START

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_list)
        iv_back.setOnClickListener { finish() }
        tv_title.text = "消息"
        refresh_layout.setOnRefreshListener {
            currentPage = Result.Warp.PAGE_START
            fetchNotices()
        }
        refresh_layout.setColorSchemeColors(resources.getColor(R.color.core_blue))
        // Inflated against the list's parent for layout parameters but not attached; the adapter
        // shows it only when the first page comes back empty.
        emptyView = layoutInflater.inflate(
            R.layout.view_empty,
            recycler_view.parent as ViewGroup,
            false
        )
        adapter.setOnLoadMoreListener({
            // The page counter is incremented before the request; the handlers read the page asked
            // for to choose between replacing and appending the list.
            fetchNotices(++currentPage)
        }, recycler_view)
        adapter.setOnItemClickListener { _, _, position ->
            handleNoticeClick(position)
        }
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
        fetchNotices()
    }

    // Opens the notice first, so read notices still open; only an unread one leads to a markNotice
    // request.
    private fun handleNoticeClick(position: Int) {
        val notice = adapter.data[position]
        if (notice.messageType == Notice.MESSAGE_TYPE_SYSTEM) {
            NoticeDetailActivity.launch(this, notice)
        } else {
            CommonWebViewActivity.launch(this, notice.url, "公告详情")
        }
        if (notice.status == Notice.STATUS_READ) return
        viewModel.markNotice(notice.id) {
            // Writes through the position captured at click time, so the row updates in place once
            // the server accepts the change.
            adapter.data[position].status = Notice.STATUS_READ
            adapter.notifyItemChanged(position)
        }
    }

    private fun fetchNotices(page: Int = Result.Warp.PAGE_START) {
        viewModel.fetchNotices(page, success = {
            refresh_layout.isRefreshing = false
            if (page == Result.Warp.PAGE_START && it.isEmpty()) {
                adapter.setNewData(emptyList())
                adapter.setEmptyView(emptyView)
            } else {
                if (page == Result.Warp.PAGE_START) {
                    adapter.setNewData(it)
                } else {
                    adapter.addData(it)
                }
                // A page shorter than PAGE_SIZE is taken as the last one. If PAGE_SIZE is 10 and 7
                // notices arrive, load-more is ended and switched off. A full page of 10 keeps it
                // on.
                if (it.size < Result.Warp.PAGE_SIZE) {
                    adapter.loadMoreEnd()
                    adapter.setEnableLoadMore(false)
                } else {
                    adapter.loadMoreComplete()
                }
            }
        }, failure = {
            refresh_layout.isRefreshing = false
            // A failed later page is asked for again on the next load-more.
            if (page > Result.Warp.PAGE_START) {
                // If page 3 fails, currentPage drops to 2, so the next load-more increments it
                // back to 3.
                currentPage = page - 1
                adapter.loadMoreFail()
            }
        })
    }

    class ViewModel : BaseViewModel() {

        fun fetchNotices(
            pageNo: Int,
            pageSize: Int = Result.Warp.PAGE_SIZE,
            success: (list: List<Notice>) -> Unit,
            failure: (message: String) -> Unit
        ) {
            // Sends pageNo and pageSize as a map; a null response body reaches the caller as an
            // empty list.
            makeRequest(request = {
                val params = hashMapOf<String, Any>(
                    "pageNo" to pageNo,
                    "pageSize" to pageSize
                )
                HttpManager.api.fetchNotices(params)
            }, success = {
                success(it?.list ?: emptyList())
            }, failure = failure)
        }

        /**
         * Calls success only when the response body is non-null and passes no failure callback, so
         * errors are not reported to the caller.
         */
        fun fetchUnread(success: (unread: Notice.Unread) -> Unit) {
            makeRequest(request = {
                HttpManager.api.fetchUnreadCount()
            }, success = {
                if (it != null) success(it)
            })
        }

        /**
         * The response body is ignored; success runs once the request succeeds.
         */
        fun markNotice(id: Long, success: () -> Unit) {
            makeRequest(request = {
                HttpManager.api.markRead(mutableMapOf("id" to id))
            }, success = {
                success()
            })
        }
    }

    class Adapter : BaseQuickAdapter<Notice, BaseViewHolder>(R.layout.item_notice) {

        override fun convert(holder: BaseViewHolder, item: Notice) {
            // The dot shows only for STATUS_UNREAD, so the read status set after a click hides it
            // on the next bind.
            holder.setVisible(R.id.iv_red_dot, item.status == Notice.STATUS_UNREAD)
            holder.setText(net.scsk.site_management.R.id.tv_title, item.title)
            holder.setText(net.scsk.site_management.R.id.tv_content, item.content)
            holder.setText(net.scsk.site_management.R.id.tv_datetime, item.formatTime)
        }
    }

    companion object {

        /**
         * Starts the list with no extras; the first page is loaded in onCreate.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, NoticeListActivity::class.java))
        }
    }
}
