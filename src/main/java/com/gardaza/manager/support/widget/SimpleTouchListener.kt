/*
 * Reports through the callback when a touch gesture turns mostly horizontal, and reports false
 * when the gesture ends. DOWN stores the start point, and each MOVE measures its angle from that
 * point. UP or CANCEL clears the flag. The listener never consumes events.
 */
package com.gardaza.manager.support.widget

import android.view.MotionEvent
import android.view.View

/**
 * 监听横向滑动
 */
open class SimpleTouchListener(var callback: ((isHorizontalScroll: Boolean) -> Unit) = {}) : View.OnTouchListener {

    var isHorizontalScroll = false

    var lastX = 0f
    var lastY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val xLength = Math.abs(event.x - lastX)
                val yLength = Math.abs(event.y - lastY)
                val xLength2 = Math.pow(xLength.toDouble(), 2.0).toFloat()

                val yLength2 = Math.pow(yLength.toDouble(), 2.0).toFloat()
                val distance = Math.sqrt((xLength2 + yLength2).toDouble()).toFloat()
                // 角度（小于30度）
                val angle = Math.rint(Math.asin((yLength / distance).toDouble()).toFloat() / Math.PI * 180)

                // The flag limits the true callback to once per gesture.
                if (!isHorizontalScroll && angle < 30) {
                    isHorizontalScroll = true
                    callback.invoke(true)
                }
            }
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isHorizontalScroll = false
                callback.invoke(false)
            }
        }
        // Returning false lets the view keep handling every event.
        return false
    }
}
