// A small stand-in for MPAndroidChart's ValueFormatter, written from the app's calls: turns axis and
// slice values into label text.
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
