// A small stand-in for MPAndroidChart's LineChart, written from the app's calls: it keeps the axes'
// settings and the line data, draws each data set as a polyline over its entries with the bottom
// axis and its labels, and on touch selects the entry nearest in x, reports it to the
// OnChartValueSelectedListener and draws the marker there.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import kotlin.math.abs

/**
 * Draws every data set as a plain straight polyline and ignores mode, circles, fill, grid lines
 * and the y axes' lines and labels, unlike MPAndroidChart, which draws these; a touch picks the
 * entry nearest in x across all sets.
 */
class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Chart<LineData>(context, attrs) {

    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()

    private var scaleEnabled = true
    val isScaleEnabled: Boolean get() = scaleEnabled

    /** The entry last selected by touch, or null. */
    var highlighted: Entry? = null
        private set

    /**
     * This only stores the flag, because this stub has no pinch zoom at all, unlike
     * MPAndroidChart, where this setting turns scaling on or off.
     */
    fun setScaleEnabled(enabled: Boolean) {
        scaleEnabled = enabled
    }

    private val entries: List<Entry> get() = data?.dataSets?.flatMap { it.entries } ?: emptyList()

    private fun minX() = entries.minOfOrNull { it.x } ?: 0f
    private fun maxX() = entries.maxOfOrNull { it.x } ?: 1f
    private fun minY() = if (axisLeft.axisMinimum.isNaN()) entries.minOfOrNull { it.y } ?: 0f else axisLeft.axisMinimum
    private fun maxY() = if (axisLeft.axisMaximum.isNaN()) entries.maxOfOrNull { it.y } ?: 1f else axisLeft.axisMaximum

    private val pad: Float get() = 24 * density

    private fun px(x: Float): Float {
        val span = maxX() - minX()
        return if (span == 0f) width / 2f else pad + (x - minX()) / span * (width - 2 * pad)
    }

    private fun py(y: Float): Float {
        val span = maxY() - minY()
        return if (span == 0f) height / 2f else height - pad - (y - minY()) / span * (height - 2 * pad)
    }

    override fun drawData(canvas: Canvas, data: LineData) {
        // Bottom axis line and labels.
        if (xAxis.isEnabled) {
            paint.style = Paint.Style.STROKE
            paint.color = xAxis.axisLineColor
            paint.strokeWidth = xAxis.axisLineWidth * density
            // The axis is always drawn at the bottom, whatever xAxis.position says, unlike
            // MPAndroidChart, which places it by that position.
            canvas.drawLine(pad, height - pad, width - pad, height - pad, paint)
            paint.style = Paint.Style.FILL
            paint.color = xAxis.textColor
            paint.textSize = xAxis.textSize * density
            paint.textAlign = Paint.Align.CENTER
            val count = xAxis.labelCount.coerceAtLeast(1)
            for (i in 0 until count) {
                val value = if (count == 1) minX() else minX() + (maxX() - minX()) * i / (count - 1)
                canvas.drawText(xAxis.formatLabel(value), px(value), height - pad / 4, paint)
            }
        }
        // One polyline per data set.
        for (set in data.dataSets) {
            if (set.entries.isEmpty()) continue
            val path = Path()
            set.entries.forEachIndexed { i, e ->
                if (i == 0) path.moveTo(px(e.x), py(e.y)) else path.lineTo(px(e.x), py(e.y))
            }
            paint.style = Paint.Style.STROKE
            paint.color = set.color
            paint.strokeWidth = set.lineWidth * density
            canvas.drawPath(path, paint)
        }
        // The selected entry: a vertical highlight line and the marker.
        val selected = highlighted ?: return
        val set = data.dataSets.firstOrNull { selected in it.entries }
        paint.style = Paint.Style.STROKE
        paint.color = set?.highLightColor ?: paint.color
        paint.strokeWidth = (set?.highlightLineWidth ?: 1f) * density
        canvas.drawLine(px(selected.x), pad, px(selected.x), height - pad, paint)
        marker?.draw(canvas, px(selected.x), py(selected.y))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val all = entries
        if (all.isEmpty()) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val nearest = all.minByOrNull { abs(px(it.x) - event.x) } ?: return true
                if (nearest !== highlighted) {
                    highlighted = nearest
                    val index = data?.dataSets?.indexOfFirst { nearest in it.entries } ?: 0
                    onChartValueSelectedListener?.onValueSelected(nearest, Highlight(nearest.x, nearest.y, index))
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> performClick()
        }
        return true
    }
}
