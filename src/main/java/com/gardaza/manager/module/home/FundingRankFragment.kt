/*
 * Shows a funding summary card with four figures: balance, balance increase, customer count and
 * customer increase. Each figure has its rank and a tap area that opens RankActivity with a
 * matching type. A summary is requested through HomeViewModel on every onResume and whenever
 * refresh is called, and the callback then rebinds every view and listener. The lazily created
 * view model is the only state the fragment holds.
 */
package com.gardaza.manager.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseFragment
import com.gardaza.manager.provider.http.model.FundingSummary

class FundingRankFragment: BaseFragment() {

    /**
     * ViewModelProvider(this) scopes the model to this fragment rather than its activity, and the
     * lazy delegate puts off creating it until the first fetch, when the fragment is attached.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_funding_rank, container, false)
    }

    /**
     * Fetching here reloads the card each time the fragment comes back to the foreground, on top
     * of explicit refresh calls.
     */
    override fun onResume() {
        super.onResume()

        fetchSummary()
    }

    /**
     * HomeFragment calls this on pull-to-refresh; it runs the same fetch as onResume.
     */
    fun refresh() {
        fetchSummary()
    }

    /**
     * The summary is delivered through the callback and is not returned, so all binding happens in
     * onFetchSuccess.
     */
    private fun fetchSummary() = viewModel.fetchSummary { onFetchSuccess(it) }

    private fun onFetchSuccess(fundingSummary: FundingSummary) {
        // A summary that arrives after the view is gone is dropped.
        view ?: return
        // requireView cannot throw from here on, because the null check above has already
        // returned. The listeners are set again on each fetch, and setOnClickListener replaces the
        // previous one, so refreshes do not stack handlers.
        requireView().findViewById<ConstraintLayout>(R.id.cl_balance_rank).setOnClickListener {
            RankActivity.launch(requireActivity(), RankActivity.TYPE_BALANCE)
        }
        requireView().findViewById<TextView>(R.id.tv_balance).text = fundingSummary.getFormatBalance()
        // The rank line is prefix, raw number and suffix; for example, a balanceRank of 12 becomes
        // RANK_TEXT, then "12", then USER_TEXT, spaced by the padding inside the constants.
        requireView().findViewById<TextView>(R.id.tv_balance_rank).text =
            "${RANK_TEXT}${fundingSummary.balanceRank}${USER_TEXT}"

        requireView().findViewById<ConstraintLayout>(R.id.cl_balance_increase_rank).setOnClickListener {
            RankActivity.launch(requireActivity(), RankActivity.TYPE_BALANCE_INCREASE)
        }
        requireView().findViewById<TextView>(R.id.tv_balance_increase).text = fundingSummary.getFormatBalanceIncrease()
        // The value, its icon and its unit label (below) all follow the summary's increase color
        // and icon. The icon goes in the left slot, and the zeros leave the top, right and bottom
        // slots empty.
        requireView().findViewById<TextView>(R.id.tv_balance_increase).setTextColor(fundingSummary.getBalanceIncreaseColor())
        requireView().findViewById<TextView>(R.id.tv_balance_increase).setCompoundDrawablesWithIntrinsicBounds(
            fundingSummary.getBalanceIncreaseIcon(),0,0,0)
        requireView().findViewById<TextView>(R.id.tv_balance_increase_unit).setTextColor(fundingSummary.getBalanceIncreaseColor())
        // Both increase rows share INCREASE_RANK_TEXT; only the rank number differs.
        requireView().findViewById<TextView>(R.id.tv_balance_increase_rank).text =
            "${INCREASE_RANK_TEXT}${fundingSummary.newBalanceRank}${USER_TEXT}"

        requireView().findViewById<ConstraintLayout>(R.id.cl_customer_rank).setOnClickListener {
            RankActivity.launch(requireActivity(), RankActivity.TYPE_CUSTOMER)
        }
        requireView().findViewById<TextView>(R.id.tv_customer).text = fundingSummary.getFormatCustomer()
        requireView().findViewById<TextView>(R.id.tv_customer_rank).text =
            "${CUSTOMER_RANK_TEXT}${fundingSummary.customersNumberRank}${USER_TEXT}"

        requireView().findViewById<ConstraintLayout>(R.id.cl_customer_increase).setOnClickListener {
            RankActivity.launch(requireActivity(), RankActivity.TYPE_CUSTOMER_INCREASE)
        }
        requireView().findViewById<TextView>(R.id.tv_customer_increase).text = fundingSummary.getFormatCustomerIncrease()
        requireView().findViewById<TextView>(R.id.tv_customer_increase).setTextColor(fundingSummary.getCustomerIncreaseColor())
        requireView().findViewById<TextView>(R.id.tv_customer_increase).setCompoundDrawablesWithIntrinsicBounds(
            fundingSummary.getCustomerIncreaseIcon(),0,0,0)
        requireView().findViewById<TextView>(R.id.tv_customer_increase_unit).setTextColor(fundingSummary.getCustomerIncreaseColor())
        requireView().findViewById<TextView>(R.id.tv_customer_increase_rank).text =
            "${INCREASE_RANK_TEXT}${fundingSummary.newCustomersNumberRank}${USER_TEXT}"
    }

    /**
     * Label pieces for the rank lines; each carries its own space, so the number is never joined
     * directly to the text.
     */
    companion object {
        private const val RANK_TEXT = "余额排名 "
        private const val INCREASE_RANK_TEXT = "新增排名 "
        private const val CUSTOMER_RANK_TEXT = "总量排名 "
        private const val USER_TEXT = " 名"
    }
}
