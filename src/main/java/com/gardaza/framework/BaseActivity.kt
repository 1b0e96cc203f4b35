package com.gardaza.framework

import androidx.appcompat.app.AppCompatActivity
import com.gardaza.framework.widget.Toolbar

/**
 * Root of the app's activities.
 */
open class BaseActivity : AppCompatActivity() {

    /** The framework Toolbar's back arrow closes the screen; a screen that sets its own listener after setContentView keeps it. */
    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<Toolbar>(R.id.toolbar)?.onLeftClickListener = { finish() }
    }
}
