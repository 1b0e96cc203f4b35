package com.gardaza.manager.support.widget.picker

import android.content.Context
import android.view.View
import com.gardaza.manager.R
import com.gardaza.manager.databinding.LayoutCustomPickerPreviewBinding
import com.ypx.imagepicker.views.base.PreviewControllerView

/**
 * The controls over the picker's preview pages, made by CustomImgPickerPresenter from
 * layout_custom_picker_preview.
 */
class CustomPreviewControllerView(context: Context) : PreviewControllerView(context) {

    /** The base view inflates getLayoutId() into this view before this runs. */
    val binding: LayoutCustomPickerPreviewBinding = LayoutCustomPickerPreviewBinding.bind(getChildAt(0))

    override fun getLayoutId(): Int = R.layout.layout_custom_picker_preview

    override fun getBackView(): View = binding.mBackImg

    override fun getCompleteView(): View = binding.mTvNext

    override fun onPageSelected(position: Int, total: Int) {
        binding.mTvIndex.text = "${position + 1}/$total"
    }
}
