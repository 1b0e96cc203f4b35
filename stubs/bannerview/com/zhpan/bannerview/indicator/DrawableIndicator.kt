// A small stand-in for zhpan's DrawableIndicator, written from the app's calls: one drawable per page
// in a row with a gap, the selected page drawn with the "checked" drawable.
package com.zhpan.bannerview.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zhpan.indicator.base.IIndicator

class DrawableIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), IIndicator {

    private var normal: Drawable? = null
    private var checked: Drawable? = null
    private var gap = 0
    private var count = 0
    private var current = 0

    val pageCount: Int get() = count
    val currentPosition: Int get() = current

    fun setIndicatorGap(gap: Int): DrawableIndicator {
        this.gap = gap
        requestLayout()
        return this
    }

    fun setIndicatorDrawable(@DrawableRes normalDrawable: Int, @DrawableRes checkedDrawable: Int): DrawableIndicator {
        normal = ContextCompat.getDrawable(context, normalDrawable)
        checked = ContextCompat.getDrawable(context, checkedDrawable)
        requestLayout()
        return this
    }

    override fun setPageSize(pageSize: Int) {
        count = pageSize
        if (current >= pageSize) current = 0
        requestLayout()
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    private fun itemWidth(d: Drawable?) = d?.intrinsicWidth?.takeIf { it > 0 } ?: defaultSize()
    private fun itemHeight(d: Drawable?) = d?.intrinsicHeight?.takeIf { it > 0 } ?: defaultSize()
    private fun defaultSize() = (6 * resources.displayMetrics.density).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var w = 0
        for (i in 0 until count) {
            w += itemWidth(if (i == current) checked else normal)
        }
        if (count > 1) w += gap * (count - 1)
        val h = maxOf(itemHeight(normal), itemHeight(checked))
        setMeasuredDimension(
            resolveSize(w + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(h + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        var left = paddingLeft
        for (i in 0 until count) {
            val d = (if (i == current) checked else normal) ?: continue
            val w = itemWidth(d)
            val h = itemHeight(d)
            val top = paddingTop + (height - paddingTop - paddingBottom - h) / 2
            d.setBounds(left, top, left + w, top + h)
            d.draw(canvas)
            left += w + gap
        }
    }
}
