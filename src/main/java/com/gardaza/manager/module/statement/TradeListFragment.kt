/*
 * Shows a paged list of trades for a time window, optionally limited to one customer and to a
 * search text, loaded through TradeViewModel. The companion factories put the window, customer id
 * and load flag into the arguments. parseExtras copies them into the shared options map and either
 * starts the first load or turns pull-to-refresh off. Refresh, load-more and search all set or
 * advance currentPage and go through the private fetchTradeList, whose callbacks replace, append
 * or empty the adapter's rows. A RefreshEvent only marks needReload, and the list reloads in the
 * next onResume.
 */
package com.gardaza.manager.module.statement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.garnezo.utils.extention.hideSoftKeyboard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_common_list.*
import kotlinx.android.synthetic.main.view_search_empty.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class TradeListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private val viewModel by lazy {
        ViewModelProvider(this).get(TradeViewModel::class.java)
    }

    /**
     * Set by a RefreshEvent, possibly while the screen is hidden, and cleared in onResume so each
     * event causes at most one reload when the fragment is shown again.
     */
    private var needReload = false
    private var currentPage = 1
    /**
     * Query parameters sent with every request; keys are never removed, so customerId and
     * conditions stay in force until they are overwritten.
     */
    private val options = HashMap<String, Any>()
    private val adapter = TradeListAdapter()
    private lateinit var emptyView: View
    /**
     * Read by every fetch, so it must be assigned from the arguments before any load starts.
     */
    private lateinit var datetime: Pair<DateTime, DateTime>
    private lateinit var searchEmptyView: View
    private lateinit var searchPlaceholderView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Unregistered in onDestroyView, so events are received only while the view exists.
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.fragment_common_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three views are inflated against the RecyclerView's parent for matching layout
        // params; the adapter shows one of them when it has no rows, depending on the search
        // state.
        emptyView = layoutInflater.inflate(R.layout.view_empty, recycler_view.parent as ViewGroup, false)
        searchEmptyView = layoutInflater.inflate(R.layout.view_search_empty, recycler_view.parent as ViewGroup, false)
        searchPlaceholderView = layoutInflater.inflate(R.layout.view_search_placeholder, recycler_view.parent as ViewGroup, false)
        searchEmptyView.tv_add_customer.setOnClickListener {
            CustomerAddActivity.launch(requireActivity())
        }
        adapter.setOnItemClickListener { _, _, position ->
            val trade = adapter.data[position]
            TradeDetailActivity.launch(requireActivity(), trade.id)
        }
        adapter.setOnLoadMoreListener(this, recycler_view)
        recycler_view.layoutManager = LinearLayoutManager(requireActivity())
        recycler_view.adapter = adapter
        // Returning false hides the keyboard without consuming the touch, so scrolling and item
        // clicks still work.
        recycler_view.setOnTouchListener { _, _ ->
            requireActivity().hideSoftKeyboard()
            false
        }
        refresh_layout.setOnRefreshListener(this)
        refresh_layout.setColorSchemeColors(resources.getColor(R.color.core_blue))
        parseExtras()
    }

    override fun onResume() {
        super.onResume()
        if (needReload) {
            needReload = false
            onRefresh()
        }
    }

    class RefreshEvent

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshEvent) {
        needReload = true
    }

    private fun parseExtras() {
        val args = arguments
        // Present only when newInstance got a positive id; otherwise requests carry no customer
        // filter.
        if (args != null && args.containsKey(EXTRA_CUSTOMER_ID)) {
            val customerId = args.getLong(EXTRA_CUSTOMER_ID)
            options["customerId"] = customerId
        }
        if (args != null && args.containsKey(EXTRA_DATE_TIME)) {
            // A null window makes parseExtras return here, skipping the load setup below.
            @Suppress("UNCHECKED_CAST")
            datetime = (args.getSerializable(EXTRA_DATE_TIME) ?: return) as Pair<DateTime, DateTime>
        }
        // With need_load false the list stays empty until fetchTradeList(conditions) is called, as
        // on the search screen, and the user cannot pull to refresh.
        if (args != null && args.getBoolean(EXTRA_NEED_LOAD)) {
            refresh_layout.isEnabled = true
            onRefresh()
        } else {
            refresh_layout.isEnabled = false
        }
    }

    /**
     * Entry point for search text: it always restarts at page one; empty text shows the
     * placeholder and clears the rows without sending a request.
     */
    fun fetchTradeList(conditions: String) {
        currentPage = 1
        options["conditions"] = conditions
        if (conditions.isEmpty()) {
            adapter.setEmptyView(searchPlaceholderView)
            adapter.setNewData(listOf())
        } else {
            fetchTradeList()
        }
    }

    private fun fetchTradeList() {
        options["dateType"] = 4
        options["startTime"] = datetime.first.millis
        options["endTime"] = datetime.second.millis
        // The callbacks read the page asked for, so a late page after a refresh is appended.
        val page = currentPage
        options["pageNo"] = page
        // Matches the size check below: a page with fewer than 10 rows ends paging.
        options["pageSize"] = 10
        viewModel.fetchTradingList(options, {
            refresh_layout.isRefreshing = false
            // A failed later page is asked for again on the next load-more.
            if (page > 1) {
                currentPage = page - 1
                adapter.loadMoreFail()
            }
        }) { trades ->
            refresh_layout.isRefreshing = false
            // An empty first page picks its empty view by whether a search has been set and
            // clears the rows, so a search with no hits doesn't keep the previous results.
            if (page == 1 && trades.isEmpty()) {
                // Once fetchTradeList(conditions) has run, the key stays even for empty text, so
                // later empty results use the search empty view.
                val view = if (!options.containsKey("conditions")) {
                    emptyView
                } else {
                    searchEmptyView
                }
                adapter.setEmptyView(view)
                adapter.setNewData(trades)
                return@fetchTradingList
            }
            if (page == 1) {
                adapter.setNewData(trades)
            } else {
                adapter.addData(trades)
            }
            // For example, 7 trades on page 2 are appended, and then load-more is ended and
            // disabled.
            if (trades.size < 10) {
                adapter.loadMoreEnd()
                adapter.setEnableLoadMore(false)
            } else {
                adapter.loadMoreComplete()
            }
        }
    }

    override fun onLoadMoreRequested() {
        // Advanced before fetching; the error callback rolls it back.
        currentPage++
        fetchTradeList()
    }

    /**
     * Overrides the swipe listener; the EventBus overload with a RefreshEvent only sets
     * needReload.
     */
    override fun onRefresh() {
        currentPage = 1
        fetchTradeList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val EXTRA_DATE_TIME = "date_time"
        private const val EXTRA_CUSTOMER_ID = "customer_id"
        private const val EXTRA_NEED_LOAD = "need_load"

        /**
         * The customer id is stored only when positive, so the default -1 means no customer
         * filter.
         */
        private fun newInstance(datetime: Pair<DateTime, DateTime>, customerId: Long, needLoad: Boolean): TradeListFragment {
            val fragment = TradeListFragment::class.java.newInstance()
            if (customerId > 0) {
                fragment.arguments = bundleOf(
                        EXTRA_DATE_TIME to datetime,
                        EXTRA_CUSTOMER_ID to customerId,
                        EXTRA_NEED_LOAD to needLoad
                )
            } else {
                fragment.arguments = bundleOf(
                        EXTRA_DATE_TIME to datetime,
                        EXTRA_NEED_LOAD to needLoad
                )
            }
            return fragment
        }

        fun newInstanceForToday(customerId: Long = -1): TradeListFragment {
            val end = DateTime.now()
            // The window runs from midnight today, in the DateTime's zone, up to now.
            val start = end.withMillisOfDay(0)
            return newInstance(Pair(start, end), customerId, true)
        }

        fun newInstanceForMonth(months: Int, customerId: Long = -1, needLoad: Boolean = true): TradeListFragment {
            val end = DateTime.now()
            // For example, months = 12 gives the window from this moment one year ago up to now.
            val start = end.minusMonths(months)
            return newInstance(Pair(start, end), customerId, needLoad)
        }
    }
}
