/*
 * A search screen that hosts one customer list fragment, created with loading turned off. Every
 * edit of the search box passes the whole current text to that fragment's fetchCustomerList. A
 * clear icon is shown only while the box holds text. The manager type comes from the launch intent
 * and is handed straight to the fragment.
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
import kotlinx.android.synthetic.main.activity_customer_search.*
import kotlinx.android.synthetic.main.layout_toolbar_search.*

class CustomerSearchActivity : BaseActivity() {

    companion object {
        /**
         * 启动
         */
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, CustomerSearchActivity::class.java)
            // This literal must stay equal to CustomerManagerActivity.EXTRA_MANAGER_TYPE, because
            // the value is read back under the same key in onCreate.
            intent.putExtra("manager_type", type)
            context.startActivity(intent)
        }
    }

    // Assigned in onCreate before the text watcher is registered, so the watcher never reaches it
    // uninitialised.
    private lateinit var fragment: CustomerListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_customer_search)

        // Defaults to MANAGER_CUSTOMER if the extra was not supplied.
        val managerType = intent.getIntExtra("manager_type", CustomerManagerActivity.MANAGER_CUSTOMER)
        // the list is only filled by the search text, not on creation
        fragment = CustomerListFragment.newInstance(managerType, needLoad = false)
        addFragment(fragment, R.id.frame_layout)

        iv_back.setOnClickListener { finish() }
        tv_cancel.setOnClickListener { finish() }
        et_search.requestFocus()
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                iv_clear.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                // Fires on every change, including deletions, so an emptied box also triggers a
                // fetch, with an empty string.
                fragment.fetchCustomerList(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Setting empty text fires afterTextChanged. That hides this icon and refetches with an
        // empty string.
        iv_clear.setOnClickListener { et_search.setText("") }
    }
}
