/*
 * Shows a customer's trade records in three pager tabs covering 1, 3 and 6 months. Each tab's
 * fragment gets its month count and the customer id read from the launch intent. When no id was
 * stored, the id read back is -1.
 */
package com.gardaza.manager.module.statement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.module.common.FragmentAdapter
import kotlinx.android.synthetic.main.activity_customer_trade_history.*
import kotlinx.android.synthetic.main.layout_toolbar.*

/**
 * 交易记录
 */
class CustomerTradeHistoryActivity : BaseActivity() {

    companion object {
        const val EXTRA_CUSTOMER_ID = "customer_id"

        /**
         * The default of -1 means callers may open the screen without naming a customer.
         */
        fun launch(context: Context, customerId: Long = -1) {
            val intent = Intent(context, CustomerTradeHistoryActivity::class.java)
            // Ids of zero or below, such as the default -1, are not stored. onCreate then reads -1
            // in their place.
            if (customerId > 0) {
                intent.putExtra(EXTRA_CUSTOMER_ID, customerId)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_trade_history)

        iv_back.setOnClickListener { finish() }
        tv_title.text = "交易记录"

        // This -1 default matches the launch default, so a missing extra and an explicit -1 reach
        // the fragments alike.
        val customerId = intent.getLongExtra(EXTRA_CUSTOMER_ID, -1)
        val titles = listOf("1个月内", "3个月内", "6个月内")
        // Each fragment's position must match its title: index 0 is one month, 1 is three and 2 is
        // six.
        val fragments = listOf(
            TradeListFragment.newInstanceForMonth(1, customerId),
            TradeListFragment.newInstanceForMonth(3, customerId),
            TradeListFragment.newInstanceForMonth(6, customerId)
        )
        view_pager.adapter = FragmentAdapter(supportFragmentManager, titles, fragments)
        // Assigning the adapter first lets the tab layout pick up the three titles.
        tab_layout.setupWithViewPager(view_pager)
    }
}
