// A small stand-in for MPAndroidChart's Highlight, written from the app's calls: the point the user
// selected on a chart.
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int = 0)
