/*
 * Shows picked images in a list where each item is a URL or file path and an empty string stands
 * for the add-image button. setNewData appends that empty entry whenever showUploader is on, and
 * getItemCount caps the visible count at maxCount. convert chooses how to load each item from the
 * form of its string: the add icon for an empty string, a network load for an "http" prefix, and a
 * local file for anything else.
 */
package com.gardaza.manager.module.common

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardaza.manager.R
import java.io.File

class ImagePickerAdapter(var maxCount: Int = 9, var showUploader: Boolean = true) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_picker) {


    override fun convert(holder: BaseViewHolder, item: String) {
        // Both the image and the remove icon report clicks, so the owner tells the add button
        // apart from a photo by the empty item at that position.
        holder.addOnClickListener(R.id.iv_image, R.id.iv_remove_image)
        holder.setVisible(
            R.id.iv_remove_image,
            !item.isNullOrEmpty() && showUploader
        )// 不为空显示删除按钮
        val imageView = holder.getView<ImageView>(R.id.iv_image)

        when {
            item.isNullOrEmpty() -> {
                // 空字符串占位图片
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context)
                        .data(R.mipmap.ic_add_image)
                        .target(imageView)
                        .build()
                )
            }
            // The prefix test also matches "https", and any other non-empty string is read as a
            // local file path.
            item.startsWith("http") -> {
                // 网络图片
                Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context)
                    .data(item)
                    .target(imageView)
                    .apply {
                        transformations(RoundedCornersTransformation(6f))
                        crossfade(true) // 淡入淡出动画
                    }
                    .build())
            }
            else -> {
                // 本地图片
                val imageFile = File(item)
                Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context)
                    .data(imageFile)
                    .target(imageView)
                    .apply {
                        transformations(RoundedCornersTransformation(6f))
                        crossfade(true) // 淡入淡出动画
                    }
                    .build())
            }
        }
    }

    init {
        // Runs after the constructor properties are set, so with showUploader on, a new adapter
        // starts with only the add entry.
        setNewData(ArrayList())
    }

    override fun setNewData(data: MutableList<String>?) {
        // A null list gets no add entry, and a non-null list is changed in place, so it must be
        // mutable.
        if (showUploader && data != null) {
            data.add("") // 在数据末尾添加一个空字符串（表示“添加图片”按钮）
        }
        super.setNewData(data)
    }

    /**
     * With maxCount 9 and 9 photos, the data holds 10 entries, so 9 are shown and the trailing add
     * entry is hidden.
     */
    override fun getItemCount(): Int {
        // 最多显示maxCount张图片（包括“添加图片”按钮）
        return minOf(data.size, maxCount)
    }
}
