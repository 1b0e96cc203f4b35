// A small stand-in for ImagePicker's abstract views (com.ypx.imagepicker.views.base), written from the
// app's calls: FrameLayouts made with a Context that inflate the layout their subclass names by
// getLayoutId() (0: none, the subclass builds its views itself).
package com.ypx.imagepicker.views.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

abstract class PickerBaseView(context: Context) : FrameLayout(context) {
    @LayoutRes
    abstract fun getLayoutId(): Int

    init {
        val layoutId = getLayoutId()
        if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, this, true)
    }
}

/** The title bar or bottom bar of the picker screen. */
abstract class PickerControllerView(context: Context) : PickerBaseView(context)

/** One row of the folder list. */
abstract class PickerFolderItemView(context: Context) : PickerBaseView(context)

/** One cell of the image grid. */
abstract class PickerItemView(context: Context) : PickerBaseView(context)

/** The controls over the preview pager. */
abstract class PreviewControllerView(context: Context) : PickerBaseView(context) {
    /** The view that closes the preview. */
    abstract fun getBackView(): View

    /** The view that closes the preview and hands the list back. */
    abstract fun getCompleteView(): View

    /** Page [position] of [total] is on screen. */
    abstract fun onPageSelected(position: Int, total: Int)
}

/** The controls over the single-crop screen. */
abstract class SingleCropControllerView(context: Context) : PickerBaseView(context)
