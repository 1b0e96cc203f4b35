package com.gardaza.manager.support.widget.cell

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardaza.manager.R
import kotlinx.android.synthetic.main.widget_input_cell.view.*

/**
 * 自定义文本输入框（可编辑）
 */
class InputCell @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 是否必须输入
     */
    var required = false

    /**
     * 是否可编辑
     */
    var editable: Boolean
        get() = et_input.isEnabled
        set(value) {
            // A disabled input keeps its text on screen but takes no focus or typing.
            et_input.isEnabled = value
        }

    init {
        // 默认布局
        layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        inflate(
                context,
                R.layout.widget_input_cell,
                this
        )
        // 从attr特殊处理
        val array = context.obtainStyledAttributes(attrs, R.styleable.InputCell)
        // As in TextCell, a cell from XML is required unless it says otherwise, while a cell
        // built in code keeps required false. Both are editable by default.
        if (attrs != null) {
            tv_label.text = array.getString(R.styleable.InputCell_inc_label) ?: ""
            et_input.hint = array.getString(R.styleable.InputCell_inc_hint) ?: ""
            required = array.getBoolean(R.styleable.InputCell_inc_required, true)
            editable = array.getBoolean(R.styleable.InputCell_inc_editable, true)
        }
        array.recycle()
    }

    /**
     * 配置输入值
     */
    var value: String
        get() = et_input.text.toString()
        set(value) {
            et_input.setText(value)
        }

    /**
     * 是否有效
     */
    fun valid(): Pair<Boolean, String> {
        return when {
            // Whitespace-only text counts as entered, since only an empty string fails.
            required && value.isEmpty() -> {
                Pair(false, "请输入${tv_label.text}")
            }
            else -> {
                Pair(true, "")
            }
        }
    }

}
