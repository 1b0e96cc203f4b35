// A small stand-in for ImagePicker (com.ypx.imagepicker.ImagePicker), written from the app's calls. It
// stands in for the phone's camera and gallery: "taking a photo" or "picking" hands back the image
// files that lie in the folder named by the system property `imagepicker.dir` (default: the app's
// external files dir "Pictures"), the first N sorted by name, as ImageItems, on the main thread.
// preview() shows nothing and reports nothing.
package com.ypx.imagepicker

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.builder.MultiPickerBuilder
import com.ypx.imagepicker.data.OnImagePickCompleteListener
import com.ypx.imagepicker.presenter.IPickerPresenter
import java.io.File

object ImagePicker {
    /** System property naming the folder the stand-in camera and gallery take their images from. */
    const val DIR_PROPERTY = "imagepicker.dir"

    @JvmStatic
    fun withMulti(presenter: IPickerPresenter): MultiPickerBuilder = MultiPickerBuilder(presenter)

    /** Hands back the first image of the folder as the "photo"; nothing when the folder has none. */
    @JvmStatic
    fun takePhoto(
        activity: Activity,
        imageName: String?,
        isCopyInDCIM: Boolean,
        listener: OnImagePickCompleteListener?
    ) {
        val items = imagesIn(activity, MimeType.values().toSet(), 1)
        if (items.isEmpty() || listener == null) return
        onMain { listener.onImagePickComplete(items) }
    }

    /** The stand-in has no preview screen: nothing is shown and the listener is not called. */
    @JvmStatic
    fun preview(
        activity: Activity,
        presenter: IPickerPresenter,
        imageList: ArrayList<String>,
        pos: Int,
        listener: OnImagePickCompleteListener?
    ) {
    }

    /** The folder the images come from. */
    @JvmStatic
    fun imageDir(context: Context): File? {
        val dir = System.getProperty(DIR_PROPERTY)
        return if (!dir.isNullOrEmpty()) File(dir)
        else context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    }

    /** The first maxCount files of the folder, by name, whose extension fits mimeTypes. */
    internal fun imagesIn(context: Context, mimeTypes: Set<MimeType>, maxCount: Int): ArrayList<ImageItem> {
        val files = imageDir(context)?.listFiles()
            ?.filter { f -> f.isFile && mimeTypes.any { f.extension.lowercase() in it.extensions } }
            ?.sortedBy { it.name }
            ?.take(maxCount.coerceAtLeast(0))
            ?: emptyList()
        return files.mapTo(ArrayList()) { f ->
            ImageItem().apply {
                path = f.absolutePath
                uri = Uri.fromFile(f)
            }
        }
    }

    internal fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
