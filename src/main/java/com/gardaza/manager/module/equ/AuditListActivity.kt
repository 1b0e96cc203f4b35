/*
 * Hosts three AuditFragment pages for statuses 0, 1 and 2 in a ViewPager linked to a TabLayout
 * that takes its titles from the same adapter. A RESULT_OK reply for
 * AuditDetailActivity.REQUEST_CODE refreshes every page.
 */
package com.gardaza.manager.module.equ

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.module.common.FragmentAdapter

class AuditListActivity : BaseActivity() {

	companion object {
		fun launch(context: Context) {
			context.startActivity(Intent(context, AuditListActivity::class.java))
		}
	}

	private var titles: List<String> = emptyList()
	private var fragments: List<AuditFragment> = emptyList()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_equ_audit)
		// Titles and fragments are paired by index, so both lists must keep the same order and
		// length.
		titles = listOf("审核中", "审核通过", "审核拒绝")
		fragments = listOf(
			AuditFragment.newInstance(0),
			AuditFragment.newInstance(1),
			AuditFragment.newInstance(2)
		)
		findViewById<ViewPager>(R.id.view_pager).adapter = FragmentAdapter(supportFragmentManager, titles, fragments)
		findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById(R.id.view_pager))
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			AuditDetailActivity.REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) {
				// reload list
				fragments.forEach {
					// Visible pages reload page 1 at once; the others set needReload and reload on
					// their next onResume.
					it.onRefresh()
				}
			}
		}
	}
}
