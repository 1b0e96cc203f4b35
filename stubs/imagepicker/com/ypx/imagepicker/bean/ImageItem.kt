// A small stand-in for ImagePicker's ImageItem (com.ypx.imagepicker), written from the app's calls: one
// picked image, with its file path and uri.
package com.ypx.imagepicker.bean

import android.net.Uri

class ImageItem {
    @JvmField
    var path: String = ""

    var uri: Uri? = null
}
