/*
 * Opens a screen with a back button and a fixed title, and places the today variant of
 * TradeListFragment in its frame_layout container; the fragment does the list work, while this
 * activity supplies only the toolbar and container.
 */
package com.gardaza.manager.module.crm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.garnezo.utils.extention.addFragment
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.module.statement.TradeListFragment
import kotlinx.android.synthetic.main.activity_trade_today.*
import kotlinx.android.synthetic.main.layout_toolbar.*

class TradeTodayActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            // Needs no extras, so any Context can start it.
            context.startActivity(Intent(context, TradeTodayActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trade_today)
        iv_back.setOnClickListener { finish() }
        tv_title.text = "今日交易记录"
        addFragment(TradeListFragment.newInstanceForToday(), R.id.frame_layout)
    }
}
