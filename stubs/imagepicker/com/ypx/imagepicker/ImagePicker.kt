// A small stand-in for ImagePicker (com.ypx.imagepicker.ImagePicker), written from the app's calls. It
// stands in for the phone's camera and gallery: "taking a photo" or "picking" hands back the image
// files that lie in the folder named by the system property `imagepicker.dir` (default: the app's
// external files dir "Pictures"), the first N sorted by name, as ImageItems, on the main thread.
// preview() shows the images full screen in a dialog, one page each, under the presenter's controller view.
package com.ypx.imagepicker

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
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

    /**
     * Shows the images full screen from [pos], a page each drawn by the presenter, under its preview
     * controller: back closes the preview, complete closes it and hands the list to [listener].
     */
    @JvmStatic
    fun preview(
        activity: Activity,
        presenter: IPickerPresenter,
        imageList: ArrayList<String>,
        pos: Int,
        listener: OnImagePickCompleteListener?
    ) {
        val items = imageList.mapTo(ArrayList()) { ImageItem().apply { path = it } }
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val controller = presenter.getUiConfig(activity).pickerUiProvider.getPreviewControllerView(activity)
        val pager = ViewPager(activity)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = items.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any = ImageView(activity).also {
                container.addView(it)
                presenter.displayImage(it, items[position], 0, false)
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        pager.currentItem = pos
        controller?.onPageSelected(pos, items.size)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                controller?.onPageSelected(position, items.size)
            }
        })
        controller?.getBackView()?.setOnClickListener { dialog.dismiss() }
        controller?.getCompleteView()?.setOnClickListener {
            dialog.dismiss()
            listener?.onImagePickComplete(items)
        }
        dialog.setContentView(FrameLayout(activity).apply {
            addView(pager)
            controller?.let { addView(it) }
        })
        dialog.show()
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
