// A small stand-in for BaseRecyclerViewAdapterHelper 2.x (BaseQuickAdapter), written from the app's
// calls: rows inflated from one layout and bound by convert(), item and child clicks, an empty view
// shown while the data is empty, and load-more asked for when the last row is bound or comes back
// into view.
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseQuickAdapter<T, K : BaseViewHolder>(
    @LayoutRes private val layoutResId: Int,
    data: List<T>? = null
) : RecyclerView.Adapter<K>() {

    fun interface OnItemClickListener {
        fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    fun interface OnItemChildClickListener {
        fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
    }

    fun interface RequestLoadMoreListener {
        fun onLoadMoreRequested()
    }

    /** The rows; the list given to setNewData(MutableList) is kept, not copied. */
    var data: MutableList<T> = data?.let { ArrayList(it) } ?: ArrayList()
        private set

    /** Shown as the only row while data is empty; null shows nothing. */
    var emptyView: View? = null
        @JvmName("assignEmptyView")
        set(value) {
            field = value
            fillEmptyLayout()
            notifyDataSetChanged()
        }

    private var itemClickListener: OnItemClickListener? = null
    private var itemChildClickListener: OnItemChildClickListener? = null
    val onItemClickListener: OnItemClickListener? get() = itemClickListener
    val onItemChildClickListener: OnItemChildClickListener? get() = itemChildClickListener

    private var loadMoreListener: RequestLoadMoreListener? = null
    private var recyclerView: RecyclerView? = null
    private var loadMoreEnabled = false
    private var loading = false
    private var loadMoreEnded = false
    private var emptyLayout: FrameLayout? = null

    /** True while a load-more request is out (between the listener call and loadMoreComplete/End/Fail). */
    val isLoading: Boolean get() = loading
    val isLoadMoreEnable: Boolean get() = loadMoreEnabled && loadMoreListener != null && !loadMoreEnded

    protected abstract fun convert(helper: K, item: T)

    /** New rows start paging over: load-more is on again (when a listener is set) and not ended. */
    open fun setNewData(data: MutableList<T>?) {
        this.data = data ?: ArrayList()
        loading = false
        loadMoreEnded = false
        if (loadMoreListener != null) loadMoreEnabled = true
        notifyDataSetChanged()
    }

    /** Read-only lists (listOf(), emptyList()) are copied so that addData can append later. */
    @JvmName("setNewDataList")
    fun setNewData(data: List<T>?) {
        setNewData(data?.let { ArrayList(it) })
    }

    fun addData(newData: Collection<T>) {
        val start = data.size
        data.addAll(newData)
        if (start == 0) notifyDataSetChanged() else notifyItemRangeInserted(start, newData.size)
    }

    fun setEmptyView(view: View?) {
        emptyView = view
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        itemChildClickListener = listener
    }

    fun setOnLoadMoreListener(listener: RequestLoadMoreListener, recyclerView: RecyclerView?) {
        loadMoreListener = listener
        this.recyclerView = recyclerView
        loadMoreEnabled = true
    }

    fun setEnableLoadMore(enable: Boolean) {
        loadMoreEnabled = enable
    }

    /** The page asked for has come in; the next bind of the last row may ask again. */
    fun loadMoreComplete() {
        loading = false
    }

    /** The page asked for failed; the last row asks for it again when it next comes into view. */
    fun loadMoreFail() {
        loading = false
    }

    /** No more pages: load-more is not asked for again until setNewData. */
    fun loadMoreEnd() {
        loading = false
        loadMoreEnded = true
    }

    /** Row animations are not drawn by this stand-in. */
    fun openLoadAnimation() {}

    private fun showsEmptyView() = emptyView != null && data.isEmpty()

    override fun getItemCount(): Int = if (showsEmptyView()) 1 else data.size

    override fun getItemViewType(position: Int): Int = if (showsEmptyView()) EMPTY_VIEW else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): K {
        if (viewType == EMPTY_VIEW) {
            val layout = FrameLayout(parent.context)
            layout.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            emptyLayout = layout
            fillEmptyLayout()
            return createBaseViewHolder(layout)
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val holder = createBaseViewHolder(view)
        holder.adapter = this
        view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) itemClickListener?.onItemClick(this, it, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: K, position: Int) {
        if (holder.itemViewType == EMPTY_VIEW) {
            fillEmptyLayout()
            return
        }
        convert(holder, data[position])
        if (position == data.size - 1) requestLoadMore()
    }

    /** A last row that comes back into view without a new bind (from the view cache) asks too, e.g. after a failed page. */
    override fun onViewAttachedToWindow(holder: K) {
        if (holder.itemViewType != EMPTY_VIEW && holder.bindingAdapterPosition == data.size - 1) requestLoadMore()
    }

    @Suppress("UNCHECKED_CAST")
    protected open fun createBaseViewHolder(view: View): K = BaseViewHolder(view) as K

    internal fun dispatchChildClick(holder: BaseViewHolder, view: View) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) itemChildClickListener?.onItemChildClick(this, view, position)
    }

    private fun requestLoadMore() {
        val listener = loadMoreListener ?: return
        if (!loadMoreEnabled || loading || loadMoreEnded) return
        loading = true
        // Posted so that the app may change the data from the listener outside of a layout pass.
        val rv = recyclerView
        if (rv != null) rv.post { listener.onLoadMoreRequested() } else listener.onLoadMoreRequested()
    }

    private fun fillEmptyLayout() {
        val layout = emptyLayout ?: return
        val view = emptyView
        if (view == null) {
            layout.removeAllViews()
            return
        }
        if (view.parent === layout) return
        (view.parent as? ViewGroup)?.removeView(view)
        layout.removeAllViews()
        layout.addView(view)
    }

    companion object {
        const val EMPTY_VIEW = 0x555
    }
}
