/*
 * Builds a form row with a label, a value text with a hint, an optional underline and an optional
 * right arrow, all settable from XML attributes at init. A TextWatcher on the value text passes
 * each finished change to textChangedListener. Clicks on the whole row go to onClickListener.
 * valid() checks the current value against required.
 */
package com.gardaza.manager.support.widget.cell

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardaza.manager.R
import kotlinx.android.synthetic.main.widget_text_cell.view.*

/**
 * 自定义文本输入框
 */
class TextCell @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * 是否必须输入
     */
    var required = false
    /**
     * 输入框内容改变监听
     */
    var textChangedListener: (String) -> Unit = { s -> }
    /**
     * 点击监听
     */
    var onClickListener: (TextCell) -> Unit = { }

    /**
     * 配置是否需要下划线
     */
    var underline: Boolean
        get() = view_underline.visibility == View.VISIBLE
        set(value) {
            view_underline.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * 配置是否右箭头
     */
    var rightArrow: Boolean
        get() = tv_value.compoundDrawables[2] != null
        set(value) {
            // A resource id of 0 means no drawable. Each call also clears the left, top and bottom
            // slots.
            val icon = if (value) R.mipmap.ic_arrow_right else 0
            tv_value.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
        }
    /**
     * 配置标签
     */
    var label: String
        get() = tv_label.text.toString()
        set(value) {
            tv_label.text = value
        }
    /**
     * 配置输入值
     */
    var value: String
        get() = tv_value.text.toString()
        set(value) {
            tv_value.text = value
        }

    /**
     * 配置hint
     */
    var hint: String
        get() = tv_value.hint.toString()
        set(value) {
            tv_value.hint = value
        }

    init {
        // 默认布局
        layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        inflate(
                context,
                R.layout.widget_text_cell,
                this
        )
        // 从attr特殊处理
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextCell)
        // When inflated from XML, a missing attribute defaults to required and underlined, with no
        // arrow. With null attrs, required stays false.
        if (attrs != null) {
            label = array.getString(R.styleable.TextCell_tc_label) ?: ""
            value = array.getString(R.styleable.TextCell_tc_value) ?: ""
            hint = array.getString(R.styleable.TextCell_tc_hint) ?: ""
            required = array.getBoolean(R.styleable.TextCell_tc_required, true)
            underline = array.getBoolean(R.styleable.TextCell_tc_underline, true)
            rightArrow = array.getBoolean(R.styleable.TextCell_tc_rightArrow, false)
        }
        array.recycle()


        // Attached after the attribute values are applied, so an initial tc_value does not fire
        // textChangedListener.
        tv_value.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                textChangedListener.invoke(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Registered on the cell itself, and passes this cell to onClickListener.
        setOnClickListener { onClickListener.invoke(this) }
    }

    /**
     * 是否有效
     */
    fun valid(): Pair<Boolean, String> {
        return when {
            // Only the empty string fails; a value made of spaces counts as filled.
            required && value.isEmpty() -> {
                Pair(false, "请选择$label")
            }
            else -> {
                Pair(true, "")
            }
        }
    }

}
