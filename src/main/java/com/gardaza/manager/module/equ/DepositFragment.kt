/*
 * Shows one paged list of equipment deposits, filtered by a device type and an acceptance status
 * taken from the arguments, with pull-to-refresh and load-more. fetchList sends the filter and
 * page number through the nested ViewModel, which fixes the page size at 10. Its callbacks replace
 * or append rows in the nested Adapter. Row buttons lead to detail, acceptance, repair or replace
 * screens.
 */
package com.gardaza.manager.module.equ

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseFragment
import com.gardaza.manager.module.base.BaseViewModel
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Equ
import com.gardaza.manager.support.extention.format
import kotlinx.android.synthetic.main.fragment_common_list.*

class DepositFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        private const val EXTRA_STATUS = "status"
        private const val EXTRA_TYPE = "type"

        /**
         * Both values go into the arguments bundle, which onViewCreated reads back. In each
         * request the type is sent as equType and the status as isAccept.
         */
        fun newInstance(type: Int, status: Int): DepositFragment {
            return DepositFragment::class.java.newInstance().apply {
                arguments = bundleOf(EXTRA_TYPE to type, EXTRA_STATUS to status)
            }
        }
    }

    private lateinit var emptyView: View
    // Set when a refresh arrives while the fragment is not visible, so the reload waits for the
    // next onResume.
    private var needReload = false
    private var status = 0
    private var type = Equ.Device.TYPE_BOX
    // Last page asked for. Load-more requests currentPage + 1, and a failed later page rolls it
    // back by one.
    private var currentPage = 1
    private val adapter = Adapter()
    private val viewModel: ViewModel by lazy { ViewModelProvider(this).get(ViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_common_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        type = arguments?.getInt(EXTRA_TYPE) ?: Equ.Device.TYPE_BOX
        // The fallback applies only when there is no arguments bundle at all; a bundle lacking the
        // key yields 0 from getInt.
        status = arguments?.getInt(EXTRA_STATUS) ?: 1
        refresh_layout.setOnRefreshListener(this)
        // Inflated with the list's parent for layout params but not attached. It is installed only
        // when the first page comes back empty.
        emptyView = layoutInflater.inflate(R.layout.view_empty, recycler_view.parent as ViewGroup, false)
        adapter.setOnLoadMoreListener({ fetchList(currentPage + 1) }, recycler_view)
        // Only the three buttons registered in Adapter.convert reach this listener, and position
        // indexes adapter.data.
        adapter.setOnItemChildClickListener { _, clickedView, position ->
            handleItemClick(clickedView, position)
        }
        adapter.openLoadAnimation()
        recycler_view.layoutManager = LinearLayoutManager(requireActivity())
        recycler_view.adapter = adapter
        fetchList()
    }

    override fun onResume() {
        super.onResume()
        if (needReload) {
            needReload = false
            onRefresh()
        }
    }

    private fun handleItemClick(clickedView: View, position: Int) {
        val deposit = adapter.data[position]
        val device = deposit.device()
        if (clickedView.id == R.id.tv_detail) {
            // Processed rows open a detail page at the deposit's URL. Unprocessed ones first show
            // AcceptDialog, whose callback opens the entry screen with the device and the deposit
            // id.
            if (deposit.processed()) {
                DepositDetailActivity.launch(requireActivity(), deposit.url(), "电子押金详情")
            } else {
                AcceptDialog(requireActivity(), {
                    DepositEntryActivity.launch(requireActivity(), device, deposit.id)
                }).show()
            }
        } else if (clickedView.id == R.id.tv_repair_apply) {
            RepairEntryActivity.launch(requireActivity(), device)
        } else if (clickedView.id == R.id.tv_replace_apply) {
            ReplaceEntryActivity.launch(requireActivity(), device)
        }
    }

    private fun fetchList(page: Int = 1) {
        // Load-more asks for the page after currentPage; the callbacks read their own page to tell a
        // first-page load from an appended page, so a late page after a refresh is appended.
        currentPage = page
        val params = hashMapOf<String, Any>("equType" to type, "isAccept" to status, "pageNo" to page)
        viewModel.fetchDepositList(params, {
            refresh_layout.isRefreshing = false
            // An empty first page clears old rows and shows emptyView. An empty later page falls
            // through and ends load-more below.
            if (page == 1 && it.isEmpty()) {
                adapter.setNewData(emptyList())
                adapter.setEmptyView(emptyView)
                return@fetchDepositList
            }
            if (page == 1) {
                adapter.setNewData(it)
            } else {
                adapter.addData(it)
            }
            // A short page means no more data. With a page size of 10, a reply of 7 rows ends and
            // disables load-more, while exactly 10 rows leaves it on for the next page.
            if (it.size < 10) {
                adapter.loadMoreEnd()
                adapter.setEnableLoadMore(false)
            } else {
                adapter.loadMoreComplete()
            }
        }, {
            // A failure stops the spinner and leaves the shown rows as they are; a failed later
            // page is asked for again on the next load-more.
            refresh_layout.isRefreshing = false
            if (page > 1) {
                currentPage = page - 1
                adapter.loadMoreFail()
            }
        })
    }

    override fun onRefresh() {
        // A refresh for a hidden fragment, such as the other tab after an activity result, is
        // deferred through needReload.
        if (isVisible) {
            fetchList()
        } else {
            needReload = true
        }
    }

    class Adapter : BaseQuickAdapter<Equ.Deposit, BaseViewHolder>(R.layout.item_equ_deposit) {
        override fun convert(holder: BaseViewHolder, item: Equ.Deposit) {
            // Registers the three buttons for the fragment's item-child listener on every bind.
            holder.addOnClickListener(R.id.tv_replace_apply, R.id.tv_repair_apply, R.id.tv_detail)
            holder.getView<TextView>(R.id.tv_audit_status).apply {
                text = item.status()
                backgroundTintList = ColorStateList.valueOf(item.statusColor())
                visibility = if (item.processed()) View.VISIBLE else View.GONE
            }
            // The status badge, cash amount and accept time show only for processed deposits. The
            // repair and replace buttons follow showOptions instead.
            holder.setGone(R.id.tv_cash_label, item.processed())
            holder.setGone(R.id.tv_cash, item.processed())
            holder.setGone(R.id.tv_accept_time_label, item.processed())
            holder.setGone(R.id.tv_accept_time, item.processed())
            holder.setGone(R.id.tv_replace_apply, item.showOptions())
            holder.setGone(R.id.tv_repair_apply, item.showOptions())
            holder.setText(R.id.tv_type, item.deviceType())
            holder.setText(R.id.tv_name, item.name)
            holder.setText(R.id.tv_code, item.code)
            holder.setText(R.id.tv_sender, item.equConsignor)
            holder.setText(R.id.tv_cash, item.equDeposit.format())
            holder.setText(R.id.tv_accept_time, item.acceptTime())
        }
    }

    class ViewModel : BaseViewModel() {
        fun fetchDepositList(params: HashMap<String, Any>, success: (List<Equ.Deposit>) -> Unit, failure: (String) -> Unit = {}) {
            // pageSize is written into the caller's map inside the request block, so every call
            // asks for 10 rows. A null response is passed on as an empty list, and the default
            // failure handler ignores errors.
            makeRequest(request = {
                params["pageSize"] = 10
                HttpManager.api.fetchDepositList(params)
            }, success = {
                success(it?.list ?: emptyList())
            }, failure = failure)
        }
    }
}
