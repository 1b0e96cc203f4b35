/*
 * Shows one paged list of device replacement records, filtered by a status taken from the fragment
 * arguments. onViewCreated wires pull-to-refresh, load-more and item clicks, then asks for page 1.
 * fetchList sends the status and page through the nested ViewModel, which adds a page size of 10
 * and returns either the list or an error message to callbacks. Page 1 replaces the adapter data,
 * later pages are appended, and a short page stops further loading. currentPage is shared by the
 * load-more listener, the failure callback and onRefresh.
 */
package com.gardaza.manager.module.equ

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseFragment
import com.gardaza.manager.module.base.BaseViewModel
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Equ

class ReplaceFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    private val viewModel by lazy { ViewModelProvider(this)[ViewModel::class.java] }
    private val adapter = Adapter()

    private lateinit var emptyView: View

    /**
     * Sent as replaceStatus, and defaults to 1 when no argument was set.
     */
    private var status = 1

    /**
     * The last page asked for, counting from 1.
     */
    private var currentPage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_common_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        status = arguments?.getInt(EXTRA_STATUS) ?: 1
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Inflated once and attached to the adapter only when page 1 comes back empty.
        emptyView = layoutInflater.inflate(R.layout.view_empty, recyclerView.parent as ViewGroup, false)
        // currentPage is incremented before the fetch; the result callback reads the page
        // argument to choose between replacing and appending.
        adapter.setOnLoadMoreListener({
            fetchList(++currentPage)
        }, recyclerView)
        adapter.setOnItemClickListener { _, _, position ->
            val device = adapter.data[position].device()
            if (adapter.data[position].processed()) {
                ReplaceDetailActivity.launch(requireActivity(), adapter.data[position].url(), "设备更换详情")
            } else {
                ReplaceEntryActivity.launch(requireContext(), device, adapter.data[position].id)
            }
        }
        adapter.openLoadAnimation()
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter
        fetchList()
    }

    private fun fetchList(page: Int = 1) {
        // pageSize is added by the ViewModel, so every request uses the size that the callback
        // compares with 10 below.
        val params = hashMapOf<String, Any>("replaceStatus" to status, "pageNo" to page)
        viewModel.fetchReplaceList(params, { list ->
            val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
            refreshLayout.isRefreshing = false
            // An empty first page clears the old rows and shows the empty view, and the early
            // return leaves the load-more state as it was.
            if (page == 1 && list.isEmpty()) {
                adapter.setNewData(listOf())
                adapter.emptyView = emptyView
                return@fetchReplaceList
            }
            if (page == 1) {
                adapter.setNewData(list)
            } else {
                adapter.addData(list)
            }
            // Example: a page of 7 items means there are no more pages, so loading more is ended
            // and disabled; exactly 10 items lets the next scroll ask for the following page.
            if (list.size < 10) {
                adapter.loadMoreEnd()
                adapter.setEnableLoadMore(false)
            } else {
                adapter.loadMoreComplete()
            }
        }, {
            val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
            refreshLayout.isRefreshing = false
            // A failed later page is asked for again on the next load-more.
            if (page > 1) {
                currentPage = page - 1
                adapter.loadMoreFail()
            }
        })
    }

    override fun onRefresh() {
        // The page is reset first so the next load-more asks for page 2 again.
        currentPage = 1
        fetchList()
    }

    /**
     * Requests run in viewModelScope, so they are tied to the ViewModel's lifetime.
     */
    class ViewModel : BaseViewModel() {

        fun fetchReplaceList(
            params: HashMap<String, Any>,
            success: (List<Equ.Replace>) -> Unit,
            failure: (String) -> Unit = {}
        ) {
            // The page size is written into the caller's map inside the request block, and a null
            // response or list becomes an empty list.
            makeRequest(viewModelScope, {
                params["pageSize"] = 10
                HttpManager.api.fetchReplaceList(params)
            }, { list ->
                success(list?.list ?: listOf())
            }, failure)
        }
    }

    /**
     * Binds one replacement record per row, and the visibility of the replace time and its label
     * follows processed().
     */
    class Adapter : BaseQuickAdapter<Equ.Replace, BaseViewHolder>(R.layout.item_equ_reaplce) {

        override fun convert(holder: BaseViewHolder, item: Equ.Replace) {
            holder.setText(R.id.tv_type, item.deviceType())
            holder.setText(R.id.tv_name, item.deviceName())
            holder.setText(R.id.tv_code, item.deviceCode())
            holder.setText(R.id.tv_apply_time, item.applyTime())
            holder.setText(R.id.tv_replace_time, item.replaceTime())
            holder.setText(R.id.tv_reason, item.replaceReasons)
            holder.setGone(R.id.tv_replace_time, item.processed())
            holder.setGone(R.id.tv_replace_time_label, item.processed())
        }
    }

    companion object {

        private const val EXTRA_STATUS = "status"

        /**
         * The status is read back in onViewCreated and sent as replaceStatus.
         */
        fun newInstance(status: Int): ReplaceFragment {
            return ReplaceFragment().apply {
                arguments = bundleOf(EXTRA_STATUS to status)
            }
        }
    }
}
