/*
 * Shows a paged, pull-to-refresh list of equipment repair records filtered by a maintenance status
 * taken from the arguments. onViewCreated wires the refresh layout, load-more and item clicks,
 * then requests page 1. fetchList sends status and page through the nested ViewModel, which adds a
 * page size of 10. Its callbacks then replace the rows, append them or show the empty view.
 * currentPage is shared by the load-more listener, the failure callback and onRefresh.
 */
package com.gardaza.manager.module.equ

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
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

class RepairFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Stores the status under "status", the key onViewCreated reads back; RepairListFragment
         * creates one instance with 1 and one with 0.
         */
        fun newInstance(status: Int) = RepairFragment().apply {
            arguments = bundleOf("status" to status)
        }
    }

    /**
     * Inflated once in onViewCreated and given to the adapter only when page 1 comes back empty.
     */
    private lateinit var emptyView: View

    /**
     * Sent as maintainStatus on every request; stays 0 when the fragment has no arguments.
     */
    private var status = 0

    private val viewModel by lazy { ViewModelProvider(this)[ViewModel::class.java] }

    private val adapter = Adapter()

    /**
     * Starts at 1 because onViewCreated loads page 1 itself, so the first load-more asks for page
     * 2.
     */
    private var currentPage: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_common_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        status = arguments?.getInt("status") ?: 0

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)
        // With attachToRoot false, the RecyclerView's parent only supplies layout params.
        emptyView = layoutInflater.inflate(R.layout.view_empty, requireView().findViewById<RecyclerView>(R.id.recycler_view).parent as ViewGroup, false)

        adapter.apply {
            // The pre-increment sets currentPage to the page being requested before the call; the
            // callbacks check their own page, so a late page after a refresh is appended.
            setOnLoadMoreListener({ fetchList(++currentPage) }, requireView().findViewById(R.id.recycler_view))
            setOnItemClickListener { _, _, position ->
                handleItemClick(position)
            }
            openLoadAnimation()
        }

        requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@RepairFragment.adapter
        }

        // Uses the default page 1, so the result replaces any rows.
        fetchList()

    }

    /**
     * position indexes adapter.data directly; processed records open the detail screen with the
     * record's url and a fixed title, others open the entry screen with the device and id.
     */
    private fun handleItemClick(position: Int) {
        val data = adapter.data[position]
        val device = data.device()
        if (data.processed()) {
            RepairDetailActivity.launch(requireActivity(), data.url(), "设备维保详情")
        } else {
            RepairEntryActivity.launch(requireContext(), device, data.id)
        }
    }

    /**
     * Page 1 replaces the rows, later pages append; a result shorter than the page size of 10 is
     * taken as the last page.
     */
    private fun fetchList(page: Int = 1) {
        val params = hashMapOf<String, Any>("maintainStatus" to status, "pageNo" to page)
        viewModel.fetchRepairList(params, success = { list ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            if (page == 1 && list.isEmpty()) {
                // Clearing the rows first means a refresh that returns nothing leaves no stale
                // items behind the empty view.
                adapter.setNewData(emptyList())
                adapter.emptyView = emptyView
            } else {

                if (page == 1) { // 如果是第一页
                    adapter.setNewData(list)
                } else {
                    adapter.addData(list)
                }

                // Example: 10 items on page 2 give loadMoreComplete and the next scroll asks for
                // page 3; 7 items end load-more and switch it off.
                if (list.size < 10) { // 如果是最后一页
                    adapter.apply {
                        loadMoreEnd()
                        setEnableLoadMore(false)
                    }
                } else {
                    adapter.loadMoreComplete()
                }
            }
        }, failure = {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
            // A failed later page is asked for again on the next load-more.
            if (page > 1) {
                // Example: page 3 fails, so currentPage becomes 2 and the next ++currentPage asks
                // for 3 again; a failed page 1 only stops the spinner and keeps the current rows.
                currentPage = page - 1
                adapter.loadMoreFail()
            }
        })
    }

    override fun onRefresh() {
        // Resetting to 1 makes the next load-more ask for page 2 again.
        currentPage = 1
        fetchList()
    }

    /**
     * Binds each Equ.Repair to one row; setGone shows the repair time and its label only when
     * processed() is true and removes them otherwise.
     */
    class Adapter : BaseQuickAdapter<Equ.Repair, BaseViewHolder>(R.layout.item_equ_repair) {

        override fun convert(helper: BaseViewHolder, item: Equ.Repair) {
            helper.setText(R.id.tv_type, item.deviceType())
            helper.setText(R.id.tv_name, item.name)
            helper.setText(R.id.tv_code, item.code)
            helper.setText(R.id.tv_apply_time, item.applyTime())
            helper.setText(R.id.tv_repair_time, item.repairTime())
            helper.setText(R.id.tv_reason, item.maintainReason)
            helper.setGone(R.id.tv_repair_time, item.processed())
            helper.setGone(R.id.tv_repair_time_label, item.processed())
        }

    }

    class ViewModel : BaseViewModel() {

        /**
         * The request lambda writes pageSize into the caller's map before the call; a null body
         * becomes an empty list, and failure does nothing by default.
         */
        fun fetchRepairList(params: HashMap<String, Any>, success: (List<Equ.Repair>) -> Unit, failure: (String) -> Unit = {}) {
            makeRequest(
                request = {
                    params["pageSize"] = 10
                    HttpManager.api.fetchRepairList(params)
                },
                success = {
                    success(it?.list ?: emptyList())
                },
                failure = failure
            )
        }
    }

}
