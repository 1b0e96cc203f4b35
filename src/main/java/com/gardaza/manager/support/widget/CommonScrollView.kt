/*
 * Passes every new vertical scroll position to the one listener set through setListener, which
 * replaces any listener set before.
 */
package com.gardaza.manager.support.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that reports its vertical offset to one listener.
 */
class CommonScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    interface OnScrollListener {
        fun onScroll(scrollY: Int)
    }

    private var listener: OnScrollListener? = null

    fun setListener(listener: OnScrollListener) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // t is the new top offset in pixels; nothing is reported until a listener has been set.
        listener?.onScroll(t)
    }
}
