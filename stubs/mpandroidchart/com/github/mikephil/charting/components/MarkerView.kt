// A small stand-in for MPAndroidChart's MarkerView, written from the app's calls (ChartMarker): a
// view inflated from a layout that the chart draws at the selected point, moved by getOffset().
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import com.github.mikephil.charting.utils.MPPointF

open class MarkerView(context: Context, @LayoutRes layoutResource: Int) : RelativeLayout(context) {

    init {
        LayoutInflater.from(context).inflate(layoutResource, this, true)
    }

    open fun getOffset(): MPPointF = MPPointF.getInstance(0f, 0f)

    /** Measures itself if needed and draws at (posX, posY) plus getOffset(). */
    open fun draw(canvas: Canvas, posX: Float, posY: Float) {
        if (width == 0 || height == 0) {
            val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            measure(spec, spec)
            layout(0, 0, measuredWidth, measuredHeight)
        }
        val offset = getOffset()
        val saved = canvas.save()
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restoreToCount(saved)
    }
}
