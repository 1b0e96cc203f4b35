// A small stand-in for ImagePicker's MultiPickerBuilder, written from the app's calls: keeps the
// settings of a multi-pick and, on pick(), hands back the stand-in gallery's images (see ImagePicker)
// to the listener, or onPickFailed when the folder has none.
package com.ypx.imagepicker.builder

import android.app.Activity
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig
import com.ypx.imagepicker.data.OnImagePickCompleteListener2
import com.ypx.imagepicker.presenter.IPickerPresenter

class MultiPickerBuilder(private val presenter: IPickerPresenter) {
    /**
     * Only maxCount and mimeTypes are read by pick in this stub; the other settings are stored but
     * change nothing, unlike ImagePicker, whose picker screen uses them.
     */
    val selectConfig = BaseSelectConfig()

    fun setMaxCount(count: Int) = apply { selectConfig.maxCount = count }
    fun setColumnCount(count: Int) = apply { selectConfig.columnCount = count }
    fun setOriginal(original: Boolean) = apply { selectConfig.isOriginal = original }
    fun mimeTypes(mimeTypes: Set<MimeType>) = apply { selectConfig.mimeTypes = mimeTypes }
    fun setSelectMode(mode: Int) = apply { selectConfig.selectMode = mode }
    fun setDefaultOriginal(original: Boolean) = apply { selectConfig.isDefaultOriginal = original }
    fun setPreviewVideo(preview: Boolean) = apply { selectConfig.isPreviewVideo = preview }
    fun showCamera(show: Boolean) = apply { selectConfig.isShowCamera = show }
    fun showCameraOnlyInAllMediaSet(only: Boolean) = apply { selectConfig.isShowCameraOnlyInAllMediaSet = only }
    fun setPreview(preview: Boolean) = apply { selectConfig.isPreview = preview }
    fun setVideoSinglePick(single: Boolean) = apply { selectConfig.isVideoSinglePick = single }
    fun setSinglePickWithAutoComplete(auto: Boolean) = apply { selectConfig.isSinglePickWithAutoComplete = auto }
    fun setSinglePickImageOrVideoType(either: Boolean) = apply { selectConfig.isSinglePickImageOrVideoType = either }
    fun setMaxVideoDuration(millis: Long) = apply { selectConfig.maxVideoDuration = millis }
    fun setMinVideoDuration(millis: Long) = apply { selectConfig.minVideoDuration = millis }
    fun setSingleCropCutNeedTop(needTop: Boolean) = apply { selectConfig.isSingleCropCutNeedTop = needTop }
    fun setLastImageList(list: ArrayList<String>?) = apply { selectConfig.lastImageList = list ?: ArrayList() }
    fun setShieldList(list: ArrayList<String>?) = apply { selectConfig.shieldList = list ?: ArrayList() }

    fun pick(activity: Activity, listener: OnImagePickCompleteListener2?) {
        // Unlike ImagePicker, which opens a picker screen for the user to choose images, this stub
        // shows no screen and passes on whatever ImagePicker.imagesIn returns.
        val items = ImagePicker.imagesIn(activity, selectConfig.mimeTypes, selectConfig.maxCount)
        ImagePicker.onMain {
            when {
                items.isEmpty() -> listener?.onPickFailed(PickerError(PickerError.MEDIA_NOT_FOUND, "没有找到图片"))
                // The app's presenter may take over the "complete" tap.
                presenter.interceptPickerCompleteClick(activity, items, selectConfig) -> Unit
                else -> listener?.onImagePickComplete(items)
            }
        }
    }
}
