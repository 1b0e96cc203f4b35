// A small stand-in for zhpan's BannerViewPager, written from the app's calls: a FrameLayout hosting a
// ViewPager whose pages are inflated and bound by the app's BaseBannerAdapter. It pages through them
// on its own every 3 s (stopped while touched, paused with the registered lifecycle and while
// detached) and keeps the indicator in step.
package com.zhpan.bannerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zhpan.indicator.base.IIndicator

class BannerViewPager<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val viewPager = ViewPager(context)
    private val pages = mutableListOf<T>()
    private var bannerAdapter: BaseBannerAdapter<T>? = null
    private var indicator: IIndicator? = null
    private var lifecycle: Lifecycle? = null
    private val loopHandler = Handler(Looper.getMainLooper())
    private var playing = false

    /** Milliseconds between pages while playing on its own. */
    val interval = 3000L

    val data: List<T> get() = pages
    val currentItem: Int get() = viewPager.currentItem

    private val loop = object : Runnable {
        override fun run() {
            // Unlike the real BannerViewPager, which by default loops endlessly forward, this stub
            // wraps with a modulo: from the last page it scrolls back across every page to the
            // first.
            if (pages.size > 1) viewPager.setCurrentItem((viewPager.currentItem + 1) % pages.size, true)
            loopHandler.postDelayed(this, interval)
        }
    }

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> startLoop()
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_DESTROY -> stopLoop()
            else -> Unit
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                indicator?.onPageSelected(position)
            }
        })
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>): BannerViewPager<T> {
        bannerAdapter = adapter
        return this
    }

    fun setLifecycleRegistry(lifecycle: Lifecycle): BannerViewPager<T> {
        this.lifecycle?.removeObserver(lifecycleObserver)
        this.lifecycle = lifecycle
        lifecycle.addObserver(lifecycleObserver)
        return this
    }

    fun setIndicatorView(indicator: IIndicator): BannerViewPager<T> {
        this.indicator = indicator
        return this
    }

    /** Builds the pager from the adapter and indicator set so far, with the data held so far. */
    fun create() {
        viewPager.adapter = Pages()
        indicator?.setPageSize(pages.size)
        indicator?.onPageSelected(viewPager.currentItem)
        startLoop()
    }

    /** Replaces the pages and starts again at the first one. */
    fun refreshData(list: List<T>?) {
        stopLoop()
        pages.clear()
        if (list != null) pages.addAll(list)
        viewPager.adapter?.notifyDataSetChanged()
        viewPager.setCurrentItem(0, false)
        indicator?.setPageSize(pages.size)
        indicator?.onPageSelected(0)
        startLoop()
    }

    private fun canPlay(): Boolean {
        val state = lifecycle?.currentState
        return isAttachedToWindow && pages.size > 1 && viewPager.adapter != null &&
            (state == null || state.isAtLeast(Lifecycle.State.RESUMED))
    }

    private fun startLoop() {
        if (playing || !canPlay()) return
        playing = true
        loopHandler.postDelayed(loop, interval)
    }

    private fun stopLoop() {
        playing = false
        loopHandler.removeCallbacks(loop)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> stopLoop()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startLoop()
        }
        return super.dispatchTouchEvent(ev)
    }

    private inner class Pages : PagerAdapter() {
        override fun getCount(): Int = pages.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val adapter = bannerAdapter ?: throw IllegalStateException("setAdapter() before create()")
            val layoutId = adapter.getLayoutId(adapter.getViewType(position))
            val view = LayoutInflater.from(container.context).inflate(layoutId, container, false)
            adapter.bindData(BaseViewHolder(view), pages[position], position, pages.size)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        // Pages are rebuilt after refreshData.
        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }
}
