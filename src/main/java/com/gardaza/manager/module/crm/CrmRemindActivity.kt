/*
 * Shows a paged list of CRM reminds of one type and lets the user text or call each remind's
 * mobile number. The type from the launching intent goes into a shared options map alongside the
 * page fields. fetchReminds reads currentPage, which onRefresh resets to 1 and onLoadMoreRequested
 * increments, and hands the map to the view model. Page 1 replaces the adapter data, later pages
 * are appended, and a page shorter than 10 rows ends load-more.
 */
package com.gardaza.manager.module.crm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.garnezo.utils.extention.dial
import cn.garnezo.utils.extention.sms
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.provider.http.model.CrmRemind
import com.gardaza.manager.support.utils.BitmapUtils
import kotlinx.android.synthetic.main.activity_common_list.*
import kotlinx.android.synthetic.main.layout_toolbar.*

class CrmRemindActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // Inflated once in onCreate and attached to the adapter only when the first page comes back
    // empty.
    private lateinit var emptyView: View
    // The view model type declared in CrmFragment, obtained lazily and scoped to this activity.
    private val viewModel by lazy { ViewModelProvider(this).get(CrmFragment.ViewModel::class.java) }
    private val adapter = Adapter()
    // Query parameters reused across requests: "type" is set once in onCreate, while "pageNo" and
    // "pageSize" are overwritten before every fetch.
    private val options = hashMapOf<String, Any>()
    // 1-based page number: onRefresh resets it, onLoadMoreRequested advances it, and the failure
    // callback rolls it back.
    private var currentPage = 1

    companion object {
        const val REMIND_BIRTHDAY = 0
        const val REMIND_BUSINESS = 1
        const val EXTRA_REMIND_TYPE = "remind_type"

        /**
         * The type travels as the EXTRA_REMIND_TYPE int extra and is read back in onCreate.
         */
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, CrmRemindActivity::class.java)
            intent.putExtra(EXTRA_REMIND_TYPE, type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_list)
        // A missing extra falls back to REMIND_BIRTHDAY; any other value gets the second title but
        // is still sent unchanged as the type option.
        val type = intent.getIntExtra(EXTRA_REMIND_TYPE, REMIND_BIRTHDAY)
        iv_back.setOnClickListener { finish() }
        tv_title.text = if (type == REMIND_BIRTHDAY) "生日提醒" else "业务提醒"

        options["type"] = type
        // Inflated against the list's parent so its layout params resolve, but not attached here;
        // the adapter attaches it when needed.
        emptyView = layoutInflater.inflate(R.layout.view_empty, recycler_view.parent as ViewGroup, false)
        // Only the two contact icons are registered as child-click targets in convert, and both
        // act on the tapped row's mobile number.
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            when (view.id) {
                R.id.iv_contact_message -> sms(item.mobile)
                R.id.iv_contact_phone -> dial(item.mobile)
            }
        }
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recycler_view)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = adapter
        refresh_layout.setOnRefreshListener(this)
        refresh_layout.setColorSchemeColors(resources.getColor(R.color.core_blue))
        fetchReminds()
    }

    private fun fetchReminds() {
        // The callbacks read the page asked for, so a late page after a refresh is appended.
        val page = currentPage
        options["pageNo"] = page
        options["pageSize"] = 10
        // The first lambda handles failure; the trailing lambda receives the page's list on
        // success.
        viewModel.fetchRemindList(options, {
            refresh_layout.isRefreshing = false
            // A failed later page is asked for again on the next load-more.
            if (page > 1) {
                // For example, if load-more moved currentPage to 3 and page 3 fails, currentPage
                // goes back to 2, so the next load-more asks for 3 again.
                currentPage = page - 1
                adapter.loadMoreFail()
            }
        }) { list ->
            refresh_layout.isRefreshing = false
            // Clearing the data first means rows from before a refresh are not left showing behind
            // the empty view.
            if (page == 1 && list.isEmpty()) {
                adapter.setNewData(listOf())
                adapter.emptyView = emptyView
                return@fetchRemindList
            }

            if (page == 1) {
                adapter.setNewData(list)
            } else {
                adapter.addData(list)
            }

            // 10 matches pageSize: a full page of 10 means more may exist, while 7 rows marks the
            // last page, so load-more is ended and switched off.
            if (list.size < 10) {
                adapter.loadMoreEnd()
                adapter.setEnableLoadMore(false)
            } else {
                adapter.loadMoreComplete()
            }
        }
    }

    override fun onLoadMoreRequested() {
        // Advanced before the request so that fetchReminds asks for the next page.
        currentPage += 1
        fetchReminds()
    }

    override fun onRefresh() {
        // Back to page 1, so the success path replaces the rows instead of appending them.
        currentPage = 1
        fetchReminds()
    }

    class Adapter : BaseQuickAdapter<CrmRemind, BaseViewHolder>(R.layout.item_remind) {

        /**
         * Fills title, content and formatted datetime, sets a circular avatar, and registers the
         * contact icons for the activity's child-click listener.
         */
        override fun convert(holder: BaseViewHolder, item: CrmRemind) {
            holder.setText(net.scsk.site_management.R.id.tv_title, item.title)
            holder.setText(net.scsk.site_management.R.id.tv_content, item.content)
            holder.setText(net.scsk.site_management.R.id.tv_datetime, item.formatDatetime)
            // No avatar URL is loaded; the generated initial avatar is shown as the error drawable
            holder.getView<ImageView>(net.scsk.site_management.R.id.iv_avatar).load("") {
                error(BitmapUtils.getAvatarBitmapDrawable(item.usernameLastWord))
                transformations(CircleCropTransformation())
                crossfade(true)
            }
            // Taps on these ids reach setOnItemChildClickListener in onCreate together with the
            // row position.
            holder.addOnClickListener(R.id.iv_contact_phone, R.id.iv_contact_message)
        }
    }
}
