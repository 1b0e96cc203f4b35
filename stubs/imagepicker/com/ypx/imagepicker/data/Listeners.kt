// A small stand-in for ImagePicker's data package (com.ypx.imagepicker.data), written from the app's
// calls: the pick listeners, the presenter hooks' executor types and the progress scenes.
package com.ypx.imagepicker.data

import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError

fun interface OnImagePickCompleteListener {
    fun onImagePickComplete(items: ArrayList<ImageItem>)
}

interface OnImagePickCompleteListener2 {
    fun onImagePickComplete(items: ArrayList<ImageItem>?)
    fun onPickFailed(error: PickerError?)
}

/** Handed to IPickerPresenter.interceptCameraClick; the stand-in never shows a camera button. */
interface ICameraExecutor

/** Handed to IPickerPresenter.interceptItemClick; the stand-in never shows a grid. */
interface IReloadExecutor

enum class ProgressSceneEnum { loadMediaItem, crop }
