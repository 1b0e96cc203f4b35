/*
 * Wraps the ImagePicker library for camera capture, preview and gallery picking. Each function
 * turns the returned image items into plain path strings before calling the caller's callback.
 * Gallery picking is limited to JPEG and PNG and uses the app's own picker presenter.
 */
package com.gardaza.manager.provider

import android.app.Activity
import com.gardaza.manager.support.widget.picker.CustomImgPickerPresenter
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener
import com.ypx.imagepicker.data.OnImagePickCompleteListener2

object ImagePickerManager {

    private val mimeTypes = setOf(MimeType.JPEG, MimeType.PNG)

    fun takePhoto(activity: Activity, callback: (photos: List<String>) -> Unit) {
        // The current time in milliseconds serves as the photo's name, so captures taken at
        // different moments get different names.
        ImagePicker.takePhoto(
            activity,
            System.currentTimeMillis().toString(),
            false,
            OnImagePickCompleteListener { callback(it.map { it.path }) })
    }

    fun preview(activity: Activity, selectImages: List<String> = arrayListOf<String>(), position: Int, success: (images: List<String>) -> Unit = {}) {
        // The paths are copied into a new ArrayList for the library call, so the caller's list is
        // not handed over.
        ImagePicker.preview(activity, CustomImgPickerPresenter(), ArrayList(selectImages), position, OnImagePickCompleteListener { success(it.map { it.path }) })
    }

    /**
     * Select mode is 1 when more than one image is allowed and 0 otherwise: maxCount 9 gives 1,
     * and maxCount 1 gives 0. Previously chosen paths are passed in as the last selection. The
     * video limits work out to 120000 and 5000.
     */
    fun pickFromGallery(activity: Activity, selectImages: List<String> = arrayListOf<String>(), maxCount: Int = 9, success: (images: List<String>) -> Unit, failed: (error: String) -> Unit = {}) {
        ImagePicker.withMulti(CustomImgPickerPresenter())
            .setMaxCount(maxCount)
            // 列数
            .setColumnCount(4)
            .setOriginal(false)
            .mimeTypes(mimeTypes)
            // 是否多选
            .setSelectMode(if (maxCount > 1) 1 else 0)
            //是否预览原图
            .setDefaultOriginal(false)
            //是否预览视频
            .setPreviewVideo(false)
            .showCamera(true)
            .showCameraOnlyInAllMediaSet(true)
            .setPreview(true)
            //单选视频/图片
            .setVideoSinglePick(false)
            //拍照或录视频完成后直接结束，不再显示编辑界面
            .setSinglePickWithAutoComplete(false)
            //当视频单选和图片单选都开启时，true为可选择视频或图片，false为在视频和图片中单选一个
            .setSinglePickImageOrVideoType(false)
            .setMaxVideoDuration(1000 * 60 * 2.toLong())
            .setMinVideoDuration(1000 * 5.toLong())
            .setSingleCropCutNeedTop(true)
            .setLastImageList(ArrayList(selectImages))
            .setShieldList(arrayListOf<String>())
            .pick(activity, object : OnImagePickCompleteListener2 {
                override fun onPickFailed(error: PickerError?) {
                    // A null error falls back to a fixed message, so failed always receives a
                    // string.
                    failed(error?.message ?: "图片选择出错")
                }

                override fun onImagePickComplete(items: ArrayList<ImageItem>?) {
                    // A null item list becomes an empty list, so success is still called.
                    success(items?.map { it.path } ?: emptyList())
                }
            })
    }
}
