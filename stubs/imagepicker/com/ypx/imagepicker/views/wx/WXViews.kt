// A small stand-in for ImagePicker's default WeChat-style title bar and folder row
// (com.ypx.imagepicker.views.wx), written from the app's calls: they keep the texts, colours and
// switches the app gives them on plain views built in code.
package com.ypx.imagepicker.views.wx

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ypx.imagepicker.views.base.PickerControllerView
import com.ypx.imagepicker.views.base.PickerFolderItemView

class WXTitleBar(context: Context) : PickerControllerView(context) {
    val backView = ImageView(context)
    val titleView = TextView(context)
    val completeView = TextView(context)

    private var showArrow = false
    private var canToggleFolderList = false
    val isShowArrow: Boolean get() = showArrow
    val isCanToggleFolderList: Boolean get() = canToggleFolderList

    init {
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER_VERTICAL
        row.addView(backView)
        row.addView(titleView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(completeView)
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun getLayoutId(): Int = 0

    fun setCompleteText(text: String?) {
        completeView.text = text
    }

    /** Backgrounds of the complete button when it can be tapped and when it cannot. */
    fun setCompleteBackground(enabled: Drawable?, disabled: Drawable?) {
        // Unlike the library's title bar, which switches between the two backgrounds as the
        // selection changes, only the drawable for the enabled state at this call is set. Enabling
        // or disabling the button later keeps that drawable.
        completeView.background = if (completeView.isEnabled) enabled else disabled
    }

    fun setCompleteTextColor(enabledColor: Int, disabledColor: Int) {
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf())
        completeView.setTextColor(ColorStateList(states, intArrayOf(enabledColor, disabledColor)))
    }

    fun centerTitle() {
        titleView.gravity = Gravity.CENTER
    }

    fun setShowArrow(show: Boolean) {
        showArrow = show
    }

    fun setCanToggleFolderList(can: Boolean) {
        canToggleFolderList = can
    }

    fun setBackIconID(resId: Int) {
        backView.setImageResource(resId)
    }
}

class WXFolderItemView(context: Context) : PickerFolderItemView(context) {
    val indicator = ImageView(context)

    private var color = Color.GREEN
    val indicatorColor: Int get() = color

    init {
        addView(indicator)
    }

    override fun getLayoutId(): Int = 0

    fun setIndicatorColor(color: Int) {
        this.color = color
        indicator.setColorFilter(color)
    }
}
