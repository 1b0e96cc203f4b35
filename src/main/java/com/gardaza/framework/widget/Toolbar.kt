/*
 * Custom title bar that inflates widget_toolbar into itself and exposes the title, the left icon
 * and the right action text as properties whose setters write straight to the child views. The
 * init block reads styled XML attributes into those properties. It then wires the child clicks to
 * optional lambda callbacks that callers assign afterwards.
 */
package com.gardaza.framework.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.gardaza.framework.R

import kotlinx.android.synthetic.main.widget_toolbar.view.*

class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    // Optional: the click handler checks isInitialized, so tapping the left icon before this is
    // assigned does nothing.
    lateinit var onLeftClickListener: () -> Unit
    lateinit var onRightClickListener: () -> Unit

    // Renamed on the JVM so it does not clash with View.getBackground()
    @get:JvmName("getBackgroundResource")
    var background: Int = 0
        set(value) {
            field = value
            setBackgroundResource(value)
        }

    // Has no backing field, so it reads back whatever the TextView currently shows.
    var title: String
        get() = tv_title.text.toString()
        set(value) {
            tv_title.text = value
        }

    var titleColor: Int
        get() = tv_title.currentTextColor
        set(value) {
            tv_title.setTextColor(value)
        }

    var leftIcon: Int = 0
        set(value) {
            field = value
            iv_left_icon.setImageResource(value)
        }

    var leftActionColor: Int = 0
        set(value) {
            field = value
            iv_left_icon.imageTintList = ColorStateList.valueOf(value)
        }

    // An empty string hides the action with GONE, so it takes no layout space, and any other text
    // shows it. For example, "" hides it and "Save" makes it visible.
    var rightAction: String
        get() = tv_right_action.text.toString()
        set(value) {
            tv_right_action.text = value
            tv_right_action.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
        }

    var rightActionColor: Int = 0
        set(value) {
            field = value
            tv_right_action.setTextColor(value)
        }

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Must run before any property setter, because every setter touches child views that exist
        // only after inflation.
        View.inflate(context, R.layout.widget_toolbar, this)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Toolbar)

        // White is the fallback for all three colour attributes when the XML leaves them unset.
        val defaultColor = resources.getColor(R.color.core_white)
        // With no XML attributes none of these setters run, so background and the colours stay 0
        // and the title keeps the layout's own text.
        attrs?.let {
            // When the attributes are missing, the defaults are a blue background and the
            // back-arrow icon.
            background = typedArray.getResourceId(R.styleable.Toolbar_background, R.color.core_blue)
            title = typedArray.getString(R.styleable.Toolbar_title) ?: ""
            titleColor = typedArray.getColor(R.styleable.Toolbar_title_color, defaultColor)
            leftIcon = typedArray.getResourceId(R.styleable.Toolbar_left_icon, R.mipmap.ic_nav_back)
            leftActionColor = typedArray.getColor(R.styleable.Toolbar_left_action_color, defaultColor)
            rightAction = typedArray.getString(R.styleable.Toolbar_right_action) ?: ""
            rightActionColor = typedArray.getColor(R.styleable.Toolbar_right_action_color, defaultColor)
        }

        typedArray.recycle()

        iv_left_icon.setOnClickListener {
            if (::onLeftClickListener.isInitialized)
                onLeftClickListener()
        }

        tv_right_action.setOnClickListener {
            if (::onRightClickListener.isInitialized)
                onRightClickListener()
        }
    }

}
