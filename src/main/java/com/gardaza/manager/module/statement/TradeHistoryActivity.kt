/*
 * Shows trade history in three tabs for trades within one, three and six months, each tab a
 * TradeListFragment paged by a ViewPager. A search button opens TradeSearchActivity.
 */
package com.gardaza.manager.module.statement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.module.common.FragmentAdapter

class TradeHistoryActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trade_history)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = "交易记录"
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            TradeSearchActivity.launch(this)
        }

        // Titles and fragments are paired by index, so both lists must keep the same order and
        // length.
        val titles = listOf("1个月内", "3个月内", "6个月内")
        val fragments = listOf(
            TradeListFragment.newInstanceForMonth(1),
            TradeListFragment.newInstanceForMonth(3),
            TradeListFragment.newInstanceForMonth(6),
        )
        findViewById<ViewPager>(R.id.view_pager).adapter =
            FragmentAdapter(supportFragmentManager, titles, fragments)
        // The tabs are linked to the pager only after its adapter is set.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById(R.id.view_pager))
    }


    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, TradeHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }
}
