/*
 * Builds a form row with a label, an optional underline and a three-column image grid driven by an
 * ImagePickerAdapter. The showUploader and maxCount setters forward their values to the adapter
 * and redraw it. Init reads the XML attributes, then copies the final values into the adapter
 * before attaching it. Clicks on grid children go through handleClick, which removes an entry,
 * requests an add or requests a preview. The images property and valid() read the adapter's list
 * with empty entries filtered out.
 */
package com.gardaza.manager.support.widget.cell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.gardaza.manager.R
import com.gardaza.manager.module.common.ImagePickerAdapter
import kotlinx.android.synthetic.main.widget_images_cell.view.*

/**
 * 图片输入框
 */
class ImagesCell @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    // Declared before the properties whose setters use it, so those setters can already run during
    // init.
    private val adapter = ImagePickerAdapter()

    /**
     * 是否必须选择
     */
    var required = false
    /**
     * 是否可以上传图片
     */
    var showUploader = false
        set(value) {
            field = value
            adapter.showUploader = value
            adapter.notifyDataSetChanged()
        }
    /**
     * 最大显示图片数（可上传）
     */
    var maxCount = 9
        set(value) {
            field = value
            adapter.maxCount = value
            adapter.notifyDataSetChanged()
        }
    /**
     * 图片预览监听
     */
    var onPreviewClickListener: (ImagesCell, Int) -> Unit = { _, _ -> }
    /**
     * 添加图片监听
     */
    var onAddClickListener: (ImagesCell) -> Unit = { }

    /**
     * 配置是否需要下划线
     */
    var underline: Boolean
        get() = view_underline.visibility == View.VISIBLE
        set(value) {
            view_underline.visibility = if (value) View.VISIBLE else View.GONE
        }
    /**
     * 配置标签
     */
    var label: String
        get() = tv_label.text.toString()
        set(value) {
            tv_label.text = value
        }

    init {
        // 默认布局
        layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        inflate(
                context,
                R.layout.widget_images_cell,
                this
        )
        // 从attr特殊处理
        val array = context.obtainStyledAttributes(attrs, R.styleable.ImagesCell)
        // When inflated from XML, a missing attribute defaults to required, underlined and
        // uploader shown. A cell built with null attrs keeps the field defaults instead: required
        // false, showUploader false and maxCount 9.
        if (attrs != null) {
            label = array.getString(R.styleable.ImagesCell_ic_label) ?: ""
            required = array.getBoolean(R.styleable.ImagesCell_ic_required, true)
            underline = array.getBoolean(R.styleable.ImagesCell_ic_underline, true)
            showUploader = array.getBoolean(R.styleable.ImagesCell_ic_showUploader, true)
            maxCount = array.getInt(R.styleable.ImagesCell_ic_maxCount, 9)
        }
        array.recycle()

        // 配置适配器
        adapter.apply {
            // Needed when attrs is null: field initializers skip the custom setters, so without
            // this the adapter would never receive showUploader false or maxCount 9.
            maxCount = this@ImagesCell.maxCount
            showUploader = this@ImagesCell.showUploader
            setOnItemChildClickListener { adapter, view, position ->
                handleClick(view, position)
            }
        }

        rv_images.layoutManager = GridLayoutManager(context, 3)
        rv_images.adapter = adapter
    }

    /**
     * 处理图片点击
     */
    private fun handleClick(view: View, position: Int) {
        val data = adapter.data[position]
        // A tap on the remove button always deletes the entry. Any other tap treats an empty entry
        // as the add tile and previews a non-empty entry at its position.
        if (view.id == R.id.iv_remove_image) {
            // 移除图片
            adapter.data.removeAt(position)
            adapter.notifyDataSetChanged()
        } else {
            if (data.isEmpty()) {
                // 添加图片
                onAddClickListener.invoke(this)
            } else {
                // 预览图片
                onPreviewClickListener.invoke(this, position)
            }
        }
    }

    /**
     * 配置图片
     */
    var images: List<String>
        get() {
            // Empty entries are dropped, so ["a.jpg", ""] yields ["a.jpg"].
            return adapter.data.filter { it.isNotEmpty() }
        }
        set(value) {
            // An empty list is ignored, so the current entries stay in place rather than the grid
            // being cleared.
            if (value.isNotEmpty()) {
                adapter.setNewData(value.toMutableList())
            }
        }

    /**
     * 是否有效
     */
    fun valid(): Pair<Boolean, String> {
        return when {
            // Checks the filtered list, so a grid holding only empty entries still fails when
            // required.
            required && images.isEmpty() -> {
                Pair(false, "请选择$label")
            }
            else -> {
                Pair(true, "")
            }
        }
    }

}
