// A small stand-in for MPAndroidChart's MPPointF, written from the app's calls: a float point.
package com.github.mikephil.charting.utils

class MPPointF(@JvmField var x: Float = 0f, @JvmField var y: Float = 0f) {
    companion object {
        @JvmStatic
        fun getInstance(x: Float, y: Float): MPPointF = MPPointF(x, y)
    }
}
