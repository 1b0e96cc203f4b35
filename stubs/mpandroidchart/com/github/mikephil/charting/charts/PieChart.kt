// A small stand-in for MPAndroidChart's PieChart, written from the app's calls: it keeps the pie
// data and the hole and percent settings, and draws each slice as an arc in its colour, sized by its
// share of the total (a ring when the hole is on).
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.github.mikephil.charting.data.PieData
import kotlin.math.min

class PieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Chart<PieData>(context, attrs) {

    var isDrawHoleEnabled = true

    /** Hole radius in percent of the pie radius. */
    var holeRadius = 50f
    var isUsePercentValues = false

    private var transparentCircle = 55f
    val transparentCircleRadius: Float get() = transparentCircle

    fun setTransparentCircleRadius(percent: Float) {
        transparentCircle = percent
    }

    override fun drawData(canvas: Canvas, data: PieData) {
        val set = data.dataSet
        val total = set.entries.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val radius = min(width, height) / 2f
        val hole = if (isDrawHoleEnabled) radius * holeRadius / 100f else 0f
        val ring = radius - hole
        // With a hole the arcs are strokes along the middle of the ring; without, filled wedges.
        val r = if (hole > 0f) radius - ring / 2 else radius
        val oval = RectF(width / 2f - r, height / 2f - r, width / 2f + r, height / 2f + r)
        paint.style = if (hole > 0f) Paint.Style.STROKE else Paint.Style.FILL
        paint.strokeWidth = ring
        var start = 270f
        set.entries.forEachIndexed { i, e ->
            val sweep = e.value / total * 360f
            paint.color = set.getColor(i)
            canvas.drawArc(oval, start, sweep, hole <= 0f, paint)
            start += sweep
        }
    }
}
