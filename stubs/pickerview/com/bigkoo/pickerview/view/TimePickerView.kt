// A small stand-in for Android-PickerView's TimePickerView, written from the app's calls: a plain
// bottom dialog holding the app's picker layout (given by setLayoutRes, whose CustomListener gets the
// inflated view) with one WheelView each for year, month, day, hour, minute and second (by the ids
// year, month, day, hour, min, second, else in layout order). It shows the date set by setDate, kept
// inside the range, and returnData() hands the wheels' date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.contrarywind.view.WheelView
import java.util.Calendar
import java.util.Date

class TimePickerView(
    context: Context,
    private val listener: OnTimeSelectListener,
    private val options: TimePickerBuilder.Options
) {
    private val dialog = Dialog(context)

    /** The picker's content: the app's layout, or a row of wheels when none was given. */
    val contentView: View

    /** Year, month, day, hour, minute and second, in that order (null where the layout has none). */
    val wheels: List<WheelView?>

    private val date = Calendar.getInstance()

    init {
        if (options.layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(options.layoutRes, FrameLayout(context), false)
            wheels = findWheels(contentView)
        } else {
            val row = LinearLayout(context)
            row.gravity = Gravity.CENTER
            wheels = List(6) { WheelView(context).also { row.addView(it) } }
            contentView = row
        }
        options.customListener?.customLayout(contentView)

        val startYear = options.startDate?.get(Calendar.YEAR) ?: 1900
        val endYear = options.endDate?.get(Calendar.YEAR) ?: 2100
        val ranges = listOf(startYear to endYear, 1 to 12, 1 to 31, 0 to 23, 0 to 59, 0 to 59)
        wheels.forEachIndexed { i, wheel ->
            wheel ?: return@forEachIndexed
            wheel.setRange(ranges[i].first, ranges[i].second)
            wheel.label = options.labels.getOrElse(i) { "" }
            wheel.textSizeSp = options.contentTextSize.toFloat()
            wheel.dividerColor = options.dividerColor
            wheel.visibility = if (options.type.getOrElse(i) { false }) View.VISIBLE else View.GONE
        }
        setDate(null)

        dialog.setContentView(contentView)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    val isShowing: Boolean get() = dialog.isShowing

    /** Shows this date on the wheels (now when null), kept inside the range. */
    fun setDate(date: Calendar?) {
        this.date.timeInMillis = clamp(date?.timeInMillis ?: System.currentTimeMillis())
        val fields = listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
        wheels.forEachIndexed { i, wheel ->
            val v = this.date.get(fields[i])
            wheel?.value = if (fields[i] == Calendar.MONTH) v + 1 else v
        }
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    /** Hands the date on the wheels (inside the range) to the OnTimeSelectListener. */
    fun returnData() {
        listener.onTimeSelect(Date(selectedMillis()), contentView)
    }

    private fun selectedMillis(): Long {
        val c = date.clone() as Calendar
        wheels[0]?.let { c.set(Calendar.YEAR, it.value) }
        c.set(Calendar.DAY_OF_MONTH, 1)
        wheels[1]?.let { c.set(Calendar.MONTH, it.value - 1) }
        val day = wheels[2]?.value ?: date.get(Calendar.DAY_OF_MONTH)
        c.set(Calendar.DAY_OF_MONTH, day.coerceAtMost(c.getActualMaximum(Calendar.DAY_OF_MONTH)))
        wheels[3]?.let { c.set(Calendar.HOUR_OF_DAY, it.value) }
        wheels[4]?.let { c.set(Calendar.MINUTE, it.value) }
        wheels[5]?.let { c.set(Calendar.SECOND, it.value) }
        return clamp(c.timeInMillis)
    }

    private fun clamp(millis: Long): Long {
        var m = millis
        options.startDate?.let { if (m < it.timeInMillis) m = it.timeInMillis }
        options.endDate?.let { if (m > it.timeInMillis) m = it.timeInMillis }
        return m
    }

    private fun findWheels(root: View): List<WheelView?> {
        val names = listOf("year", "month", "day", "hour", "min", "second")
        val res = root.resources
        val byId = names.map { name ->
            val id = res.getIdentifier(name, "id", root.context.packageName)
            if (id == 0) null else root.findViewById<View>(id) as? WheelView
        }
        if (byId.any { it != null }) return byId
        val inOrder = mutableListOf<WheelView>()
        fun collect(v: View) {
            if (v is WheelView) inOrder.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        return List(6) { inOrder.getOrNull(it) }
    }
}
