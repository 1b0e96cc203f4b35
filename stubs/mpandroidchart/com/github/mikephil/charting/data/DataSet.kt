// A small stand-in for MPAndroidChart's data sets (LineDataSet, PieDataSet), written from the app's
// calls: they keep the entries, label, colours and drawing settings the app gives them.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.drawable.Drawable

abstract class DataSet<E : Entry>(entries: List<E>, val label: String) {
    val entries: List<E> = entries.toList()

    /** Colours, used in turn for the entries (slices); a line uses the first. */
    var colors: List<Int> = listOf(Color.rgb(140, 234, 255))

    /** The first colour; setting it replaces the list with this one colour. */
    var color: Int
        get() = colors.firstOrNull() ?: Color.BLACK
        set(value) {
            colors = listOf(value)
        }

    val entryCount: Int get() = entries.size

    fun getColor(index: Int): Int = if (colors.isEmpty()) Color.BLACK else colors[index % colors.size]
}

class LineDataSet(entries: List<Entry>, label: String) : DataSet<Entry>(entries, label) {
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    var mode = Mode.LINEAR
    var lineWidth = 1f
    var highLightColor = Color.rgb(255, 187, 115)
    var highlightLineWidth = 0.5f
    var fillDrawable: Drawable? = null

    private var drawCircles = true
    private var drawFilled = false
    private var drawHorizontalHighlight = true

    val isDrawCirclesEnabled: Boolean get() = drawCircles
    val isDrawFilledEnabled: Boolean get() = drawFilled
    val isHorizontalHighlightIndicatorEnabled: Boolean get() = drawHorizontalHighlight

    fun setDrawCircles(enabled: Boolean) {
        drawCircles = enabled
    }

    fun setDrawFilled(filled: Boolean) {
        drawFilled = filled
    }

    fun setDrawHorizontalHighlightIndicator(enabled: Boolean) {
        drawHorizontalHighlight = enabled
    }
}

class PieDataSet(entries: List<PieEntry>, label: String) : DataSet<PieEntry>(entries, label) {
    /** How far a selected slice moves out, in dp. */
    var selectionShift = 18f
}
