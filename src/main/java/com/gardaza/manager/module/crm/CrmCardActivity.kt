/*
 * Lists low-efficiency or dormant cards page by page, reading the card type from the launch intent
 * and keeping it in options for every request. onCreate wires the title, swipe-refresh and
 * load-more, then asks for page 1. onRefresh resets currentPage to 1 and onLoadMoreRequested
 * advances it, and both go through fetchCardList. fetchCardList replaces the list for page 1,
 * appends for later pages, and ends load-more when a page returns fewer than 10 rows. Each row
 * offers SMS and dial buttons that act on that row's mobile number.
 */
package com.gardaza.manager.module.crm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.garnezo.utils.extention.dial
import cn.garnezo.utils.extention.sms
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.provider.http.model.CrmCard
import com.gardaza.manager.support.utils.BitmapUtils

/**
 *
 * 低效卡/休眠卡
 */
class CrmCardActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Request parameters shared by every call; the map is reused, so a value set once stays in
     * each later request.
     */
    private val options = hashMapOf<String, Any>()
    private val adapter = Adapter()
    /**
     * The page last asked for, starting at 1; it is raised before a load-more request and lowered
     * again if that page fails.
     */
    private var currentPage = 1
    private val viewModel by lazy {
        ViewModelProvider(this)[CrmFragment.ViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_list)
        // Any value other than CARD_TYPE_LOW gets the dormant title, and a missing extra falls
        // back to the low type.
        val cardType = intent.getIntExtra(EXTRA_CARD_TYPE, CARD_TYPE_LOW)

        // 设置标题栏
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text =
            if (cardType == CARD_TYPE_LOW) "低效卡" else "休眠卡"

        // 初始请求参数配置
        options["type"] = cardType
        // Inflated without attaching, so the adapter can show it when page 1 comes back empty.
        emptyView = layoutInflater.inflate(
            R.layout.view_empty, findViewById<RecyclerView>(R.id.recycler_view).parent as ViewGroup,
            false
        )

        adapter.setOnItemChildClickListener { _, view, position ->
            val model = adapter.data[position]
            when (view.id) {
                R.id.iv_contact_message -> sms(model.mobile)
                R.id.iv_contact_phone -> dial(model.mobile)
            }
        }
        adapter.setOnLoadMoreListener(this, findViewById(R.id.recycler_view))
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setColorSchemeColors(
            resources.getColor(
                R.color.core_blue
            )
        )
        fetchCardList()
    }

    private lateinit var emptyView: View
    private fun fetchCardList() {
        // Only pageNo and pageSize are rewritten on each request; "type" stays as set in onCreate.
        // The callbacks read the page asked for, so a late page after a refresh is appended.
        val page = currentPage
        options["pageNo"] = page
        options["pageSize"] = 10
        // The first lambda is the failure path, and the trailing one receives the page's cards.
        viewModel.fetchCardList(options, {
            findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            // A failed later page is asked for again on the next load-more.
            if (page > 1) {
                currentPage = page - 1
                adapter.loadMoreFail()
            }
        }) {
            findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            //如果是第一页
            if (page == 1) {
                // An empty first page clears the list and shows emptyView, returning before any
                // load-more end or complete call.
                if (it.isEmpty()) {
                    adapter.setNewData(listOf())
                    adapter.setEmptyView(emptyView)
                    return@fetchCardList
                }
                adapter.setNewData(it)
            } else {
                adapter.addData(it)
            }
            // 加载完毕判断是否有更多
            if (it.size < 10) {
                adapter.loadMoreEnd()
                // Load-more stays off until a refresh sets page 1 as new data.
                adapter.setEnableLoadMore(false)
            } else {
                adapter.loadMoreComplete()
            }
        }
    }

    override fun onLoadMoreRequested() {
        currentPage++
        fetchCardList()
    }

    override fun onRefresh() {
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        currentPage = 1
        fetchCardList()
    }

    companion object {
        const val CARD_TYPE_LOW = 0
        const val CARD_TYPE_FREEZE = 1
        const val EXTRA_CARD_TYPE = "card_type"

        /**
         * Starts the screen for one card type; pass CARD_TYPE_LOW or CARD_TYPE_FREEZE.
         */
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, CrmCardActivity::class.java).apply {
                putExtra(EXTRA_CARD_TYPE, type)
            }
            context.startActivity(intent)
        }
    }

    class Adapter :
        BaseQuickAdapter<CrmCard, BaseViewHolder>(R.layout.item_card) {
        override fun convert(holder: BaseViewHolder, item: CrmCard) {
            holder.setText(net.scsk.site_management.R.id.tv_nickname, item.customerName)
            holder.setText(R.id.tv_contact, item.mobile)
            val avatar = holder.getView<ImageView>(net.scsk.site_management.R.id.iv_avatar)
            Coil.imageLoader(avatar.context).enqueue(ImageRequest.Builder(avatar.context)
                .data("")
                .error(BitmapUtils.getAvatarBitmapDrawable(item.usernameLastWord))
                .target(avatar)
                .apply {
                    transformations(CircleCropTransformation())
                    crossfade(true) // 淡入淡出动画
                }
                .build())
            // The activity's child-click listener switches on these two ids to send an SMS or to
            // dial.
            holder.addOnClickListener(R.id.iv_contact_phone, R.id.iv_contact_message)
        }
    }
}
