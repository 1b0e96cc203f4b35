/*
 * Shows the CRM home screen: the counts of low and frozen cards, birthday and expiring reminders,
 * and today's trades, each linked to a detail screen. The counts are fetched through the nested
 * ViewModel on every resume and on each pull-to-refresh, and both paths end in the same callback
 * that fills the views. The ViewModel wraps each HttpManager.api call in makeRequest; its two list
 * methods turn a missing body into an empty list before calling back.
 */
package com.gardaza.manager.module.crm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.jaeger.library.StatusBarUtil
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseFragment
import com.gardaza.manager.module.base.BaseViewModel
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.CrmCard
import com.gardaza.manager.provider.http.model.CrmRemind
import com.gardaza.manager.provider.http.model.CrmSummary
import kotlinx.android.synthetic.main.fragment_crm.*

/**
 * CRM首页
 */
class CrmFragment : BaseFragment() {

    // Built lazily on first access and scoped to this fragment, so the same instance is returned
    // across configuration changes.
    private val viewModel: ViewModel by lazy {
        ViewModelProvider(this).get(ViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_crm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pull gesture reuses the same fetch as onResume, so both paths update the views
        // identically.
        refresh_layout.setOnRefreshListener {
            fetchSummary()
        }
        // Not scaled, with the indicator's start offset at 0 and its end offset at 100 pixels.
        refresh_layout.setProgressViewOffset(
            false,
            0,
            100
        )
        refresh_layout
            .setColorSchemeColors(this.resources.getColor(R.color.core_blue))

        // The two card links open the same activity and differ only in the type constant; the two
        // reminder links below work the same way.
        view.findViewById<TextView>(R.id.tv_low_card_detail).setOnClickListener {
            CrmCardActivity.launch(requireActivity(), CrmCardActivity.CARD_TYPE_LOW)
        }
        view.findViewById<TextView>(R.id.tv_freeze_card_detail).setOnClickListener {
            CrmCardActivity.launch(requireActivity(), CrmCardActivity.CARD_TYPE_FREEZE)
        }
        view.findViewById<TextView>(R.id.tv_customer_birthday_remind).setOnClickListener {
            CrmRemindActivity.launch(requireActivity(), CrmRemindActivity.REMIND_BIRTHDAY)
        }
        view.findViewById<TextView>(R.id.tv_expiring_remind).setOnClickListener {
            CrmRemindActivity.launch(requireActivity(), CrmRemindActivity.REMIND_BUSINESS)
        }
        view.findViewById<TextView>(R.id.tv_trade_today).setOnClickListener {
            TradeTodayActivity.launch(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        // Switches the status bar to light mode, which gives it dark icons.
        StatusBarUtil.setLightMode(requireActivity())
        // Fetching on every resume refreshes the counts after returning from any detail screen.
        fetchSummary()
    }


    private fun fetchSummary() {
        // The refresh indicator is cleared only inside the success callback; an answer without a
        // summary keeps the shown counts.
        viewModel.fetchSummary { summary ->
            refresh_layout.isRefreshing = false
            summary ?: return@fetchSummary

            // Card counts are always shown, zero included, unlike the badges below.
            tv_low_card_number.text = summary.lowCard.toString()
            tv_freeze_card_number.text =
                summary.freezeCard.toString()

            // The badge is hidden for zero or negative counts: 0 gives GONE, 3 gives VISIBLE with
            // text "3". The text is set even while the badge is hidden.
            tv_customer_birthday_remind_count.visibility =
                if (summary.birthdayRemind > 0) View.VISIBLE else View.GONE
            tv_customer_birthday_remind_count.text =
                summary.birthdayRemind.toString()

            tv_expiring_remind_count.visibility =
                if (summary.expiringRemind > 0) View.VISIBLE else View.GONE
            tv_expiring_remind_count.text =
                summary.expiringRemind.toString()

            tv_trade_today_count.visibility =
                if (summary.tradeToday > 0) View.VISIBLE else View.GONE
            tv_trade_today_count.text =
                summary.tradeToday.toString()
        }
    }


    // Inside this fragment this nested class shadows the androidx ViewModel name.
    // ViewModelProvider's default factory creates it through the no-argument constructor.
    class ViewModel : BaseViewModel() {

        /**
         * 获取CRM汇总数据接口
         */
        fun fetchSummary(success: (data: CrmSummary?) -> Unit) {
            // A null summary is handed on, so the screen can stop its refresh indicator.
            makeRequest(request = {
                // 获取首页数据统计
                HttpManager.api.getSummaryInfo()
            }, success = success)
        }

        /**
         * 获取客户提醒列表
         *
         * @param params  筛选条件
         * @param success 成功回调
         */
        fun fetchRemindList(
            params: MutableMap<String, Any>,
            failure: (String) -> Unit = {},
            success: (data: List<CrmRemind>) -> Unit
        ) {
            // A null response or a null list becomes emptyList, so success always receives a
            // non-null list. The failure callback does nothing unless the caller passes one.
            makeRequest(request = {
                // 业务提醒列表
                HttpManager.api.getBusinessRemindList(params)
            }, success = { value ->
                success(value?.list ?: emptyList())
            }, failure = failure)
        }

        /**
         * 获取客户卡券列表
         *
         * @param params  筛选条件
         * @param success 成功回调
         */
        fun fetchCardList(
            params: MutableMap<String, Any>,
            failure: (String) -> Unit = {},
            success: (data: List<CrmCard>) -> Unit
        ) {
            // Same shape as fetchRemindList. The filter map is passed to the API unchanged.
            makeRequest(request = {
                // 业务卡券列表
                HttpManager.api.getBusinessCardList(params)
            }, success = { value ->
                success(value?.list ?: emptyList())
            }, failure = failure)
        }
    }
}
