// A small stand-in for ImagePicker's PickerError, written from the app's calls: why a pick failed.
package com.ypx.imagepicker.bean

class PickerError(val code: Int, val message: String) {
    companion object {
        const val MEDIA_NOT_FOUND = -1
    }
}
