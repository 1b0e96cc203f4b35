// A small stand-in for MPAndroidChart's ChartData, LineData and PieData, written from the app's calls:
// they hold the data sets and the value-label settings.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.formatter.ValueFormatter

abstract class ChartData<T : DataSet<*>>(sets: List<T>) {
    val dataSets: List<T> = sets.toList()

    var valueFormatter: ValueFormatter? = null
        @JvmName("assignValueFormatter") set

    private var drawValues = true
    val isDrawValuesEnabled: Boolean get() = drawValues

    val entryCount: Int get() = dataSets.sumOf { it.entryCount }

    fun setDrawValues(enabled: Boolean) {
        drawValues = enabled
    }

    fun setValueFormatter(formatter: ValueFormatter?) {
        valueFormatter = formatter
    }
}

class LineData(vararg sets: LineDataSet) : ChartData<LineDataSet>(sets.toList())

class PieData(set: PieDataSet) : ChartData<PieDataSet>(listOf(set)) {
    val dataSet: PieDataSet get() = dataSets[0]
}
