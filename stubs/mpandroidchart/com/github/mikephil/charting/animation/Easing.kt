// A small stand-in for MPAndroidChart's Easing, written from the app's calls: the easing curves
// handed to animateY.
package com.github.mikephil.charting.animation

object Easing {
    fun interface EasingFunction {
        fun getInterpolation(input: Float): Float
    }

    @JvmField
    val EaseInOutQuad = EasingFunction { t ->
        val p = t * 2
        if (p < 1) 0.5f * p * p else -0.5f * ((p - 1) * (p - 3) - 1)
    }
}
