/*
 * Hosts two tabs of DepositFragment for one device type taken from the launch intent: the first
 * with status 1, the second with status 0. The tabs are linked to a tab layout through
 * FragmentAdapter. When a screen started with BaseEquActivity.REQUEST_CODE returns RESULT_OK,
 * every tab is asked to refresh.
 */
package com.gardaza.manager.module.equ

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.module.common.FragmentAdapter
import com.gardaza.manager.provider.http.model.Equ
import kotlinx.android.synthetic.main.activity_equ_deposit.*

class DepositListActivity : BaseActivity() {

    companion object {
        const val EXTRA_TYPE = "type"

        fun launch(context: Context, type: Int) {
            context.startActivity(Intent(context, DepositListActivity::class.java).apply {
                putExtra(EXTRA_TYPE, type)
            })
        }
    }

    private var titles: List<String> = emptyList()
    private var fragments: List<DepositFragment> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_equ_deposit)
        // A missing intent and a missing extra both fall back to the box type.
        val type = intent?.getIntExtra(EXTRA_TYPE, Equ.Device.TYPE_BOX) ?: Equ.Device.TYPE_BOX
        titles = listOf("已验收", "未验收")
        // Fragments pair with titles by index, so the order must match. The status values become
        // each list's isAccept filter.
        fragments = listOf(DepositFragment.newInstance(type, 1), DepositFragment.newInstance(type, 0))
        view_pager.adapter = FragmentAdapter(supportFragmentManager, titles, fragments)
        tab_layout.setupWithViewPager(view_pager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Each fragment reloads at once if it is visible, otherwise on its next resume.
            BaseEquActivity.REQUEST_CODE -> fragments.forEach { it.onRefresh() }
        }
    }
}
