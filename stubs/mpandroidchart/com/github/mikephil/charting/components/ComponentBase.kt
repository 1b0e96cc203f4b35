// A small stand-in for MPAndroidChart's chart components (ComponentBase, Description, Legend, AxisBase,
// XAxis, YAxis), written from the app's calls: they keep the settings the app gives them, which the
// stand-in charts read when they draw.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

abstract class ComponentBase {
    var isEnabled = true
    var textColor = Color.BLACK

    /** Text size in dp. */
    var textSize = 10f
}

class Description : ComponentBase() {
    var text = ""
}

class Legend : ComponentBase()

abstract class AxisBase : ComponentBase() {
    var axisLineWidth = 1f
    var axisLineColor = Color.GRAY
    var labelCount = 6
    var valueFormatter: ValueFormatter? = null

    /** NaN until set: the chart then takes the bound from the data. */
    var axisMinimum = Float.NaN
    var axisMaximum = Float.NaN

    var gridColor = Color.GRAY
        @JvmName("assignGridColor") set

    /** (line length, space length, phase) of a dashed grid, or null for solid lines. */
    var gridDashedLine: FloatArray? = null
        private set

    private var drawGridLines = true
    private var drawAxisLine = true
    private var centerAxisLabels = false
    private var forceLabels = false

    val isDrawGridLinesEnabled: Boolean get() = drawGridLines
    val isDrawAxisLineEnabled: Boolean get() = drawAxisLine
    val isCenterAxisLabelsEnabled: Boolean get() = centerAxisLabels
    val isForceLabelsEnabled: Boolean get() = forceLabels

    fun setGridColor(color: Int) {
        gridColor = color
    }

    fun setDrawGridLines(enabled: Boolean) {
        drawGridLines = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        drawAxisLine = enabled
    }

    fun setCenterAxisLabels(enabled: Boolean) {
        centerAxisLabels = enabled
    }

    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count
        forceLabels = force
    }

    fun enableGridDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        gridDashedLine = floatArrayOf(lineLength, spaceLength, phase)
    }

    fun formatLabel(value: Float): String = valueFormatter?.getFormattedValue(value) ?: value.toString()
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
}

class YAxis : AxisBase()
