// A small stand-in for ImagePicker's PickerUiProvider, written from the app's calls (the Java presenter
// subclasses it and calls super for the title bar and the folder item): makes the picker's views.
package com.ypx.imagepicker.views

import android.content.Context
import com.ypx.imagepicker.views.base.PickerControllerView
import com.ypx.imagepicker.views.base.PickerFolderItemView
import com.ypx.imagepicker.views.base.PickerItemView
import com.ypx.imagepicker.views.base.PreviewControllerView
import com.ypx.imagepicker.views.base.SingleCropControllerView
import com.ypx.imagepicker.views.wx.WXFolderItemView
import com.ypx.imagepicker.views.wx.WXTitleBar

open class PickerUiProvider {
    open fun getTitleBar(context: Context): PickerControllerView? = WXTitleBar(context)

    open fun getBottomBar(context: Context): PickerControllerView? = null

    open fun getItemView(context: Context): PickerItemView? = null

    open fun getPreviewControllerView(context: Context): PreviewControllerView? = null

    open fun getSingleCropControllerView(context: Context): SingleCropControllerView? = null

    open fun getFolderItemView(context: Context): PickerFolderItemView? = WXFolderItemView(context)
}
