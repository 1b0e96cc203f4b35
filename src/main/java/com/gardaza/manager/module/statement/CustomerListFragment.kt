/*
 * Shows a paged customer list that can be pulled to refresh and loads more as the user scrolls.
 * onRefresh, onLoadMoreRequested and the public search call all set currentPage, then share one
 * private fetch. That fetch writes the shared options map and sends it to the view model. Its
 * callbacks pick replace, append or empty-state handling from the page number captured at request
 * time. A RefreshEvent only marks the list stale, and the reload runs in the next onResume.
 * Arguments come from newInstance.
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
import cn.garnezo.utils.extention.dial
import cn.garnezo.utils.extention.hideSoftKeyboard
import cn.garnezo.utils.extention.sms
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_common_list.*
import kotlinx.android.synthetic.main.view_search_empty.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private val adapter = CustomerListAdapter()
    /**
     * Request parameters kept between calls: the card type filter, search conditions, page number
     * and page size. No key is ever removed, so after any search call "conditions" stays present.
     */
    private val options = hashMapOf<String, Any>()
    private var currentPage = 1
    /**
     * Set by the event and cleared in onResume, so several events before a resume cause one
     * reload.
     */
    private var needReload = false
    private lateinit var emptyView: View
    private lateinit var searchEmptyView: View
    private lateinit var searchPlaceholderView: View
    private val viewModel: CustomerViewModel by lazy { ViewModelProvider(this).get(CustomerViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Paired with unregister in onDestroyView, so events arrive only while the view exists.
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.fragment_common_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // them as its empty view.
        emptyView = layoutInflater.inflate(R.layout.view_empty, recycler_view.parent as ViewGroup, false)
        searchEmptyView = layoutInflater.inflate(R.layout.view_search_empty, recycler_view.parent as ViewGroup, false)
        searchPlaceholderView = layoutInflater.inflate(R.layout.view_search_placeholder, recycler_view.parent as ViewGroup, false)

        searchEmptyView.tv_add_customer.setOnClickListener { CustomerAddActivity.launch(requireActivity()) }

        // Null only when there are no arguments; an absent key reads as 0.
        val managerType = arguments?.getInt("manager_type")
        adapter.setOnItemClickListener { _, _, position ->
            // Manager type 1 opens business registration instead of the customer detail
            if (managerType == null || managerType != CustomerManagerActivity.MANAGER_BUSINESS) {
                CustomerDetailActivity.launch(requireActivity(), adapter.data[position].id)
            } else {
                BusinessRegisterActivity.launch(requireActivity(), adapter.data[position].id)
            }
        }
        adapter.setOnItemChildClickListener { _, v, position ->
            val customer = adapter.data[position]
            when (v.id) {
                R.id.iv_contact_phone -> dial(requireActivity(), customer.mobile)
                R.id.iv_contact_message -> sms(requireActivity(), customer.mobile)
            }
        }
        adapter.setOnLoadMoreListener(this, recycler_view)

        recycler_view.layoutManager = LinearLayoutManager(requireActivity())
        recycler_view.adapter = adapter
        // Returns false so the list still handles the touch and scrolls after the keyboard is
        // hidden.
        recycler_view.setOnTouchListener { _, _ ->
            hideSoftKeyboard(requireActivity())
            return@setOnTouchListener false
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshEvent) {
        needReload = true
    }

    class RefreshEvent

    private fun parseExtras() {
        // The key check is needed because getInt falls back to 0, which equals CARD_NOT_OPEN;
        // newInstance omits the key when cardType is negative.
        arguments?.takeIf { it.containsKey(EXTRA_CARD_TYPE) }?.getInt(EXTRA_CARD_TYPE)?.also {
            options["type"] = it
            adapter.showCardStatus = false
        }

        // With needLoad false, pull to refresh is off and no request starts; rows then come only
        // from fetchCustomerList(conditions).
        if (arguments?.getBoolean(EXTRA_NEED_LOAD) == true) {
            refresh_layout.isEnabled = true
            onRefresh()
        } else {
            refresh_layout.isEnabled = false
        }
    }

    /**
     * Search entry for the host. An empty query sends no request; it clears the list and shows the
     * placeholder.
     */
    fun fetchCustomerList(conditions: String) {
        currentPage = 1
        options["conditions"] = conditions
        if (conditions.isEmpty()) {
            adapter.emptyView = searchPlaceholderView
            adapter.setNewData(listOf())
        } else {
            fetchCustomerList()
        }
    }

    private fun fetchCustomerList() {
        // The callbacks read the page asked for, so a late page after a refresh is appended.
        val page = currentPage
        options["pageNo"] = page
        options["pageSize"] = 10
        viewModel.fetchCustomers(options, {
            refresh_layout.isRefreshing = false
            // A failed later page is asked for again on the next load-more.
            if (page > 1) {
                currentPage = page - 1
                adapter.loadMoreFail()
            }
        }) {
            refresh_layout.isRefreshing = false
            // An empty first page shows the plain empty view only when no search was ever made;
            // otherwise it shows the search empty view with its add customer button.
            if (page == 1 && it.isEmpty()) {
                adapter.setNewData(listOf())
                adapter.setEmptyView(if (!options.containsKey("conditions")) emptyView else searchEmptyView)
                return@fetchCustomers
            }

            if (page == 1) {
                adapter.setNewData(it)
            } else {
                adapter.addData(it)
            }
            // A short page means no more data. With 23 customers, pages hold 10, 10 and 3, and the
            // third page ends load-more.
            if (it.size < 10) {
                adapter.loadMoreEnd()
                adapter.setEnableLoadMore(false)
            } else {
                adapter.loadMoreComplete()
            }
        }
    }

    override fun onLoadMoreRequested() {
        // Incremented before the request; the error callback steps it back.
        currentPage++
        fetchCustomerList()
    }

    override fun onRefresh() {
        currentPage = 1
        fetchCustomerList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val CARD_NOT_OPEN = 0
        const val CARD_OPENED = 1
        private const val EXTRA_CARD_TYPE = "card_type"
        private const val EXTRA_NEED_LOAD = "need_load"
        /**
         * The default cardType of -1 means no card filter and leaves the card label visible;
         * managerType 0 opens customer detail on tap.
         */
        fun newInstance(managerType: Int = 0, cardType: Int = -1, needLoad: Boolean = true): CustomerListFragment {
            return CustomerListFragment::class.java.newInstance().apply {
                arguments = if (cardType >= 0) bundleOf("manager_type" to managerType, EXTRA_CARD_TYPE to cardType, EXTRA_NEED_LOAD to needLoad)
                else bundleOf("manager_type" to managerType, EXTRA_NEED_LOAD to needLoad)
            }
        }
    }
}
