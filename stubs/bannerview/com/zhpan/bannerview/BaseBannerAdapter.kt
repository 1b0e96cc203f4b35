// A small stand-in for zhpan's BaseBannerAdapter and BaseViewHolder, written from the app's calls: the
// app names the page layout and binds each page's data to its views.
package com.zhpan.bannerview

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

abstract class BaseBannerAdapter<T> {
    @LayoutRes
    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    open fun getViewType(position: Int): Int = 0
}

open class BaseViewHolder<T>(val itemView: View) {
    fun <V : View> findViewById(@IdRes id: Int): V =
        itemView.findViewById(id) ?: throw IllegalArgumentException("No view with id $id in this page")
}
