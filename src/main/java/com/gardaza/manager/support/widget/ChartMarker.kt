/*
 * A chart marker inflated from a layout, offset left and up by half its size so it centres on the
 * highlighted point.
 */
package com.gardaza.manager.support.widget

import android.content.Context

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.utils.MPPointF
import com.gardaza.manager.R

/**
 * Custom implementation of the MarkerView.
 */
class ChartMarker(context: Context) : MarkerView(context, R.layout.layout_chart_marker) {
    override fun getOffset(): MPPointF {
        return MPPointF.getInstance((-width / 2).toFloat(), (-height / 2).toFloat())
    }
}
