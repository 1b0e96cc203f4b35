/*
 * Main screen that hosts a navigation fragment and binds the bottom navigation view to its
 * NavController under a transparent status bar. The launch method starts the screen from any
 * Context.
 */
package com.gardaza.manager.module

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController

import com.jaeger.library.StatusBarUtil
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        StatusBarUtil.setTransparentForImageViewInFragment(this, null)

        val navController = findNavController(R.id.fragment)

        // A null tint keeps each icon's own colours instead of recolouring them by selection
        // state.
        nav_view.itemIconTintList = null
        nav_view.setupWithNavController(navController)
        // The empty listener makes tapping the already-selected item do nothing instead of
        // navigating again.
        nav_view.setOnItemReselectedListener { }
    }

}
