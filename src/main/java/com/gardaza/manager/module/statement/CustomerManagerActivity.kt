/*
 * Shows a customer list as two pager tabs for opened and not-opened cards. Both tab fragments are
 * built with the manager type read from the launch intent. The same type goes on to the search
 * screen through the toolbar search button. The add button opens the add-customer screen without
 * passing that type.
 */
package com.gardaza.manager.module.statement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.module.common.FragmentAdapter
import kotlinx.android.synthetic.main.activity_customer_manager.*
import kotlinx.android.synthetic.main.layout_toolbar.*

class CustomerManagerActivity : BaseActivity() {

    companion object {
        const val EXTRA_MANAGER_TYPE = "manager_type"

        const val MANAGER_CUSTOMER = 0
        const val MANAGER_BUSINESS = 1

        /**
         * 启动
         */
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, CustomerManagerActivity::class.java)
            intent.putExtra(EXTRA_MANAGER_TYPE, type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_customer_manager)

        // Falls back to MANAGER_CUSTOMER when the extra is absent, so a plain launch behaves as
        // customer management.
        val managerType = intent.getIntExtra(EXTRA_MANAGER_TYPE, MANAGER_CUSTOMER)

        iv_back.setOnClickListener { finish() }
        // Only MANAGER_CUSTOMER gets the management title; any other value, such as
        // MANAGER_BUSINESS = 1, shows the selection title.
        tv_title.text = if (managerType == MANAGER_CUSTOMER) "客户信息管理" else "选择客户"
        tv_search.setOnClickListener {
            CustomerSearchActivity.launch(this@CustomerManagerActivity, managerType)
        }
        ll_add_customer.setOnClickListener {
            CustomerAddActivity.launch(this@CustomerManagerActivity)
        }

        val titles = listOf("已开卡", "未开卡")
        // The fragments are matched to titles by index, so these two lists must keep the same
        // length and order.
        val fragments = listOf(
            CustomerListFragment.newInstance(managerType, CustomerListFragment.CARD_OPENED),
            CustomerListFragment.newInstance(managerType, CustomerListFragment.CARD_NOT_OPEN)
        )
        view_pager.adapter = FragmentAdapter(supportFragmentManager, titles, fragments)
        // Tabs are built from the pager's adapter, so the adapter has to be assigned before this
        // call.
        tab_layout.setupWithViewPager(view_pager)
    }
}
