/*
 * App-wide activity base that puts the status bar into light mode after the framework's onCreate.
 */
package com.gardaza.manager.module.base

import android.os.Bundle

import com.jaeger.library.StatusBarUtil

open class BaseActivity : com.gardaza.framework.BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
    }

}
