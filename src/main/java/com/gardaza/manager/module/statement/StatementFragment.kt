/*
 * Shows the statement screen as three tappable rows, each opening another screen. The customer row
 * and the business row open the same activity and differ only in the mode constant they pass. The
 * trading row opens the trade history screen. Light status bar mode is set again each time the
 * fragment resumes.
 */
package com.gardaza.manager.module.statement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.jaeger.library.StatusBarUtil
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseFragment

class StatementFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_statement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are attached in onViewCreated because the view returned by onCreateView
        // exists by then.
        requireView().findViewById<LinearLayout>(R.id.ll_customer_manager).setOnClickListener {
            CustomerManagerActivity.launch(requireActivity(), CustomerManagerActivity.MANAGER_CUSTOMER)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_business_registration)
            .setOnClickListener {
                CustomerManagerActivity.launch(requireActivity(), CustomerManagerActivity.MANAGER_BUSINESS)
            }
        requireView().findViewById<LinearLayout>(R.id.ll_trading_records).setOnClickListener {
            TradeHistoryActivity.launch(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        // Placed in onResume rather than onViewCreated, so it is applied again whenever the
        // fragment comes back to the foreground.
        StatusBarUtil.setLightMode(requireActivity())
    }
}
