/*
 * Hosts a bottom navigation bar driven by a navigation controller. Picking a tab sets the toolbar
 * title, shows the right action only on the device tab, and then navigates. The right action opens
 * AuditListActivity.
 */
package com.gardaza.manager.module.equ

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import kotlinx.android.synthetic.main.activity_equ_home.*

class HomeActivity : BaseActivity() {

  companion object {
    fun launch(context: Context) {
      context.startActivity(Intent(context, HomeActivity::class.java))
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_equ_home)

    // Must come after setContentView so that the layout holding the nav host exists.
    val navController = findNavController(R.id.fragment)
    // A null tint list keeps the icons in their own colours.
    nav_view.itemIconTintList = null
    nav_view.setupWithNavController(navController)
    // Reselecting the current tab does nothing.
    nav_view.setOnItemReselectedListener { }
    // This listener replaces the one installed by setupWithNavController, so it has to navigate
    // itself; its Boolean result decides whether the tab is shown as selected.
    nav_view.setOnItemSelectedListener { item ->
      when (item.itemId) {
        R.id.nav_device -> toolbar.title = "设备类型列表"
        R.id.nav_repair -> toolbar.title = "维保记录列表"
        R.id.nav_replace -> toolbar.title = "更换记录列表"
      }
      toolbar.rightAction = if (item.itemId == R.id.nav_device) "我的审核" else ""
      NavigationUI.onNavDestinationSelected(item, navController)
    }

    toolbar.onRightClickListener = {
      AuditListActivity.launch(this)
    }
  }
}
