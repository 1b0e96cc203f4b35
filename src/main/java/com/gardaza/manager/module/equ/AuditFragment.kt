/*
 * Shows a paged list of audit records for one audit status, which newInstance stores in the
 * fragment arguments. onViewCreated reads the status and wires swipe-refresh, load-more and item
 * clicks to the list. fetchList asks the nested ViewModel for a page of ten and fills the nested
 * Adapter, replacing the rows on page 1 and appending them on later pages. A refresh asked for
 * while the fragment is not visible waits in needReload until onResume.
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
import com.gardaza.manager.support.extention.format

class AuditFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

	companion object {
		private const val EXTRA_STATUS = "status"

		fun newInstance(status: Int) = AuditFragment().apply {
			arguments = bundleOf(EXTRA_STATUS to status)
		}
	}

	private var status = 0

	private val viewModel: AuditFragment.ViewModel by lazy { ViewModelProvider(this)[AuditFragment.ViewModel::class.java] }
	private val adapter = Adapter()
	private var needReload = false
	private lateinit var emptyView: View
	/**
	 * Page of the latest request. Load-more raises it, a failed load-more lowers it again and
	 * onRefresh resets it to 1. The callbacks read their own page to choose between replacing and
	 * appending, so a late page after a refresh is appended.
	 */
	private var currentPage = 1

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.fragment_common_list, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Read before the first fetchList below, because every request sends this value as
		// auditStatus; it falls back to 0 when there are no arguments.
		status = arguments?.getInt(EXTRA_STATUS) ?: 0
		requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(this)

		// Inflated against the list's parent for its layout params but not attached; the adapter
		// shows it only when the first page comes back empty.
		emptyView = layoutInflater.inflate(R.layout.view_empty, requireView().findViewById<RecyclerView>(R.id.recycler_view).parent as ViewGroup, false)
		with(adapter) {
			setOnLoadMoreListener({
				// Pre-increment, so the request carries the next page number; the failure callback
				// lowers it again.
				fetchList(++currentPage)
			}, requireView().findViewById(R.id.recycler_view))
			setOnItemClickListener { _, _, position ->
				handleItemClick(position)
			}
			openLoadAnimation()
		}

		with(requireView().findViewById<RecyclerView>(R.id.recycler_view)) {
			layoutManager = LinearLayoutManager(requireActivity())
			adapter = this@AuditFragment.adapter
		}

		fetchList()
	}

	override fun onResume() {
		super.onResume()
		if (needReload) {
			needReload = false
			onRefresh()
		}
	}

	private fun handleItemClick(position: Int) {
		val item = adapter.data[position]
		AuditDetailActivity.launch(requireActivity(),	item.url(), "审核详情")
	}

	private fun fetchList(page: Int = 1) {
		val params = hashMapOf<String, Any>("auditStatus" to status, "pageNo" to page)
		viewModel.fetchAuditList(params, success = { list ->
			requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
			if (page == 1 && list.isEmpty()) {
				adapter.setNewData(emptyList())
				adapter.emptyView = emptyView
				return@fetchAuditList
			}
			if (page == 1) {
				adapter.setNewData(list)
			} else {
				adapter.addData(list)
			}
			if (list.size < 10) {
				adapter.loadMoreEnd()
				adapter.setEnableLoadMore(false)
			} else {
				adapter.loadMoreComplete()
			}
		}, failure = {
			requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
			// A failed later page is asked for again on the next load-more.
			if (page > 1) {
				currentPage = page - 1
				adapter.loadMoreFail()
			}
		})
	}

	override fun onRefresh() {
		// When not visible, the reload is deferred: onResume sees needReload and calls this again.
		if (isVisible) {
			currentPage = 1
			fetchList()
		} else {
			needReload = true
		}
	}

	class ViewModel : BaseViewModel() {
		fun fetchAuditList(params: HashMap<String, Any>,
		                   success: (List<Equ.Audit>) -> Unit,
		                   failure: (String) -> Unit = {}) {
			// pageSize is written into the caller's map inside the request lambda, so it goes out
			// with every page request.
			makeRequest(request = {
				params["pageSize"] = 10
				HttpManager.api.fetchAuditList(params)
			}, success = {
				success(it?.list ?: emptyList())
			}, failure = failure)
		}
	}

	class Adapter : BaseQuickAdapter<Equ.Audit, BaseViewHolder>(R.layout.item_equ_audit) {
		override fun convert(holder: BaseViewHolder, item: Equ.Audit) {
			with(holder) {
				setText(R.id.tv_type, item.deviceType())
				setText(R.id.tv_name, item.name)
				setText(R.id.tv_code, item.code)
				setText(R.id.tv_sender, item.equConsignor)
				setText(R.id.tv_cash, item.equDeposit.format())
				setText(R.id.tv_accept_time, item.acceptTime())
				setText(R.id.tv_audit_time, item.auditTime())
				setText(R.id.tv_reason, item.desc())

				// The second argument is the visibility, so the audit time and reason rows with
				// their labels show only when isWaiting() is false.
				setGone(R.id.tv_audit_time, !item.isWaiting())
				setGone(R.id.tv_audit_time_label, !item.isWaiting())
				setGone(R.id.tv_reason, !item.isWaiting())
				setGone(R.id.tv_reason_label, !item.isWaiting())
			}
		}
	}
}
