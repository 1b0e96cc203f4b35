package com.gardaza.manager.support.widget.picker

import android.content.Context
import com.gardaza.manager.R
import com.gardaza.manager.databinding.LayoutCustomPickerItemBinding
import com.ypx.imagepicker.views.base.PickerItemView

/**
 * One cell of the image picker grid, made by CustomImgPickerPresenter from layout_custom_picker_item.
 */
class CustomPickerItem(context: Context) : PickerItemView(context) {

    /** The base view inflates getLayoutId() into this view before this runs. */
    val binding: LayoutCustomPickerItemBinding = LayoutCustomPickerItemBinding.bind(getChildAt(0))

    override fun getLayoutId(): Int = R.layout.layout_custom_picker_item
}
