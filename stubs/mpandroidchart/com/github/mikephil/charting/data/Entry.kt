// A small stand-in for MPAndroidChart's Entry and PieEntry, written from the app's calls: one point
// (x, y) of a line, or one slice value of a pie.
package com.github.mikephil.charting.data

open class Entry(var x: Float = 0f, var y: Float = 0f)

class PieEntry(value: Float) : Entry(0f, value) {
    val value: Float get() = y
}
