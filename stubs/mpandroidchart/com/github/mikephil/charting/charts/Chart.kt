// A small stand-in for MPAndroidChart's Chart base class, written from the app's calls: a plain view
// that keeps the data, description, legend, marker and no-data text the app gives it, and draws the
// no-data text when there is nothing to draw. The stand-in charts draw their data plainly.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

abstract class Chart<T : ChartData<*>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var data: T? = null
        set(value) {
            field = value
            invalidate()
        }

    var description = Description()
    val legend = Legend()
    var marker: MarkerView? = null

    private var noData = "No chart data available."
    private var noDataColor = Color.rgb(247, 189, 51)
    private var selectedListener: OnChartValueSelectedListener? = null

    val noDataText: String get() = noData
    val noDataTextColor: Int get() = noDataColor
    val onChartValueSelectedListener: OnChartValueSelectedListener? get() = selectedListener

    /** Duration of the last animateY call; the stand-in draws the final state at once. */
    var animationDurationMillis = 0
        private set

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val density: Float get() = resources.displayMetrics.density

    fun setNoDataText(text: String) {
        noData = text
        invalidate()
    }

    fun setNoDataTextColor(color: Int) {
        noDataColor = color
        invalidate()
    }

    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener?) {
        selectedListener = listener
    }

    fun animateY(durationMillis: Int, easing: Easing.EasingFunction) {
        animationDurationMillis = durationMillis
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val current = data
        if (current == null || current.entryCount == 0) {
            paint.style = Paint.Style.FILL
            paint.color = noDataColor
            paint.textSize = 12 * density
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(noData, width / 2f, height / 2f, paint)
            return
        }
        drawData(canvas, current)
    }

    protected abstract fun drawData(canvas: Canvas, data: T)
}
