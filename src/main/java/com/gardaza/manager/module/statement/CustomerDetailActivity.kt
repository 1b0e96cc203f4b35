/*
 * Shows the stored details of one customer as label/value rows, using the id taken from the
 * intent. Data is reloaded in `onResume`, so returning from `CustomerAddActivity` after an edit
 * shows the new values. The ID card and bank card rows use the `getEncrypted...` forms rather than
 * the raw fields. `isCardOpened` switches between two actions: editing when it is false, and trade
 * history when it is true.
 */
package com.gardaza.manager.module.statement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.module.mine.ProfileActivity

class CustomerDetailActivity : BaseActivity() {

    private val viewModel by lazy { ViewModelProvider(this).get(CustomerViewModel::class.java) }
    private val adapter = ProfileActivity.Adapter()
    private var customerId: Long = -1

    companion object {
        const val EXTRA_CUSTOMER_ID = "customer_id"

        /**
         * Unlike `CustomerAddActivity.launch`, this always writes the extra, even the -1 default.
         */
        fun launch(context: Context, customerId: Long = -1) {
            Intent(context, CustomerDetailActivity::class.java).apply {
                putExtra(EXTRA_CUSTOMER_ID, customerId)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_detail)

        customerId = intent.getLongExtra(EXTRA_CUSTOMER_ID, -1)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = "客户详情页"
        // Hidden until the fetch decides whether editing is allowed, so it cannot be tapped before
        // data arrives.
        findViewById<TextView>(R.id.tv_right_action).visibility = View.GONE
        findViewById<TextView>(R.id.tv_right_action).setOnClickListener {
            CustomerAddActivity.launch(this, customerId)
        }

        findViewById<TextView>(R.id.tv_trading_history).setOnClickListener {
            CustomerTradeHistoryActivity.launch(this, customerId)
        }
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Fetching here instead of in `onCreate` refreshes the rows after every return to this
        // screen.
        fetchUserInfo()
    }

    private fun fetchUserInfo() {
        viewModel.fetchCustomerInfo(customerId, {
            val items = arrayListOf<Pair<String, String>>()

            items.add("姓名" to it.name)
            items.add("身份证号" to it.getEncryptedIdCard())
            items.add("联系电话" to it.mobile)
            items.add("性别" to it.formatGender)
            items.add("职业" to it.professional)
            items.add("卡号" to it.getEncryptedBankCard())

            adapter.setNewData(items)

            // The two visibilities are always opposite: when `isCardOpened` is false only the edit
            // action shows, and when it is true only trade history shows.
            findViewById<TextView>(R.id.tv_right_action).visibility = if (!it.isCardOpened) {
                View.VISIBLE
            } else {
                View.GONE
            }

            findViewById<TextView>(R.id.tv_trading_history).visibility = if (!it.isCardOpened) {
                View.GONE
            } else {
                View.VISIBLE
            }
        })
    }

}
