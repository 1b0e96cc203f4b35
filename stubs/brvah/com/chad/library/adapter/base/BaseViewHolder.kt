// A small stand-in for BaseRecyclerViewAdapterHelper 2.x (BaseViewHolder), written from the app's
// calls: view lookup with a cache, text/visibility/image setters that chain, and child views
// registered with addOnClickListener that report to the adapter's OnItemChildClickListener.
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val views = SparseArray<View>()

    internal var adapter: BaseQuickAdapter<*, *>? = null

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes viewId: Int): T {
        var view = views.get(viewId)
        if (view == null) {
            view = itemView.findViewById(viewId)
                ?: throw IllegalArgumentException("No view with id $viewId in this row")
            views.put(viewId, view)
        }
        return view as T
    }

    fun setText(@IdRes viewId: Int, value: CharSequence?): BaseViewHolder {
        getView<TextView>(viewId).text = value
        return this
    }

    /** VISIBLE when visible, otherwise INVISIBLE. */
    fun setVisible(@IdRes viewId: Int, visible: Boolean): BaseViewHolder {
        getView<View>(viewId).visibility = if (visible) View.VISIBLE else View.INVISIBLE
        return this
    }

    /** VISIBLE when visible, otherwise GONE. */
    fun setGone(@IdRes viewId: Int, visible: Boolean): BaseViewHolder {
        getView<View>(viewId).visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setImageResource(@IdRes viewId: Int, @DrawableRes imageResId: Int): BaseViewHolder {
        getView<ImageView>(viewId).setImageResource(imageResId)
        return this
    }

    /** Taps on these child views go to the adapter's OnItemChildClickListener with this row's position. */
    fun addOnClickListener(@IdRes vararg viewIds: Int): BaseViewHolder {
        for (id in viewIds) {
            val view = getView<View>(id)
            view.isClickable = true
            view.setOnClickListener { adapter?.dispatchChildClick(this, it) }
        }
        return this
    }
}
