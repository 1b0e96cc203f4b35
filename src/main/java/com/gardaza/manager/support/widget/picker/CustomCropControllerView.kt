package com.gardaza.manager.support.widget.picker

import android.content.Context
import com.gardaza.manager.R
import com.gardaza.manager.databinding.LayoutCustomPickerCropBinding
import com.ypx.imagepicker.views.base.SingleCropControllerView

/**
 * The controls over the picker's single-crop page, made by CustomImgPickerPresenter from
 * layout_custom_picker_crop.
 */
class CustomCropControllerView(context: Context) : SingleCropControllerView(context) {

    /** The base view inflates getLayoutId() into this view before this runs. */
    val binding: LayoutCustomPickerCropBinding = LayoutCustomPickerCropBinding.bind(getChildAt(0))

    override fun getLayoutId(): Int = R.layout.layout_custom_picker_crop
}
