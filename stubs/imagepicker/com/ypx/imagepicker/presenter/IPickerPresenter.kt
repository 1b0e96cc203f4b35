// A small stand-in for ImagePicker's IPickerPresenter, written from the methods the app's Java
// presenter (CustomImgPickerPresenter) overrides.
package com.ypx.imagepicker.presenter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.ypx.imagepicker.adapter.PickerItemAdapter
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig
import com.ypx.imagepicker.data.ICameraExecutor
import com.ypx.imagepicker.data.IReloadExecutor
import com.ypx.imagepicker.data.ProgressSceneEnum
import com.ypx.imagepicker.views.PickerUiConfig

interface IPickerPresenter {
    fun displayImage(view: View, item: ImageItem, size: Int, fromThumb: Boolean)

    fun getUiConfig(context: Context?): PickerUiConfig

    fun tip(context: Context?, msg: String?)

    fun overMaxCountTip(context: Context?, maxCount: Int)

    fun showProgressDialog(activity: Activity?, progressSceneEnum: ProgressSceneEnum?): DialogInterface?

    fun interceptCameraClick(activity: Activity?, takePhoto: ICameraExecutor?): Boolean

    fun interceptItemClick(
        activity: Activity?,
        imageItem: ImageItem?,
        selectImageList: ArrayList<ImageItem>?,
        allSetImageList: ArrayList<ImageItem>?,
        selectConfig: BaseSelectConfig?,
        adapter: PickerItemAdapter?,
        isClickCheckBox: Boolean,
        reloadExecutor: IReloadExecutor?
    ): Boolean

    fun interceptPickerCancel(activity: Activity?, selectedList: ArrayList<ImageItem>?): Boolean

    fun interceptPickerCompleteClick(
        activity: Activity?,
        selectedList: ArrayList<ImageItem>?,
        selectConfig: BaseSelectConfig?
    ): Boolean
}
