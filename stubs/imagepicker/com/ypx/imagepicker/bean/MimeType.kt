// A small stand-in for ImagePicker's MimeType, written from the app's calls: the image types a pick
// may return, with the file extensions the stand-in gallery matches.
package com.ypx.imagepicker.bean

enum class MimeType(val mimeTypeName: String, vararg extensions: String) {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png");

    val extensions: Set<String> = extensions.toSet()
}
