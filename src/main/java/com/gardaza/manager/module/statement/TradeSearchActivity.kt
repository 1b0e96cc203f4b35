/*
 * Search screen that hosts a TradeListFragment covering the last 12 months with no initial load,
 * and passes every edit of the search box to the fragment's fetchTradeList. That call either
 * queries with the text or, for empty text, clears the rows and shows the placeholder. The clear
 * icon is visible only while there is text.
 */
package com.gardaza.manager.module.statement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.garnezo.utils.extention.addFragment
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import kotlinx.android.synthetic.main.activity_trade_search.*
import kotlinx.android.synthetic.main.layout_toolbar_search.*

class TradeSearchActivity : BaseActivity() {

    private lateinit var fragment: TradeListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trade_search)
        // needLoad = false keeps the list empty, with pull-to-refresh off, until the user types.
        fragment = TradeListFragment.newInstanceForMonth(12, needLoad = false)
        addFragment(fragment, R.id.frame_layout)
        iv_back.setOnClickListener { finish() }
        tv_cancel.setOnClickListener { finish() }
        et_search.requestFocus()
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                iv_clear.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                // Runs after each edit, so every keystroke starts a new page-one request.
                fragment.fetchTradeList(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        iv_clear.setOnClickListener {
            // Setting empty text triggers afterTextChanged, which hides the icon and resets the
            // list to the placeholder.
            et_search.setText("")
        }
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, TradeSearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
