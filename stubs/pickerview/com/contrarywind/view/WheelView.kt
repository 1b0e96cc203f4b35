// A small stand-in for Android-PickerView's WheelView (com.contrarywind.view), written from the app's
// calls (a view in layout_time_picker): it holds a current value in a range and draws it with its
// label between two divider lines; a tap on its upper half steps back, on its lower half forward.
package com.contrarywind.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = spToPx(18f)
    }

    var minValue = 0
        private set
    var maxValue = 0
        private set

    /** Index of the current value from minValue. */
    var currentItem = 0
        set(value) {
            field = value.coerceIn(0, maxValue - minValue)
            invalidate()
        }

    /** The current value: minValue + currentItem. */
    var value: Int
        get() = minValue + currentItem
        set(v) {
            currentItem = v - minValue
        }

    var label = ""
        set(value) {
            field = value
            invalidate()
        }

    var textColor = Color.BLACK
    var dividerColor = Color.LTGRAY

    /** Text size in sp. */
    var textSizeSp = 18f
        set(sp) {
            field = sp
            paint.textSize = spToPx(sp)
            requestLayout()
        }

    private fun spToPx(sp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics)

    /** Sets the range and keeps the current value inside it. */
    fun setRange(min: Int, max: Int) {
        val old = value
        minValue = min
        maxValue = maxOf(min, max)
        value = old
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = "$maxValue$label"
        val w = paint.measureText(text).toInt() + paddingLeft + paddingRight + (paint.textSize).toInt()
        val h = (paint.textSize * 3).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        val half = paint.textSize * 0.8f
        paint.color = dividerColor
        canvas.drawLine(0f, cy - half, width.toFloat(), cy - half, paint)
        canvas.drawLine(0f, cy + half, width.toFloat(), cy + half, paint)
        paint.color = textColor
        canvas.drawText("$value$label", width / 2f, cy - (paint.descent() + paint.ascent()) / 2, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            if (event.y < height / 2f) currentItem -= 1 else currentItem += 1
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
