// A small stand-in for Android-PickerView's TimePickerBuilder, written from the app's calls: keeps the
// picker's settings and builds a TimePickerView with them.
package com.bigkoo.pickerview.builder

import android.content.Context
import androidx.annotation.LayoutRes
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar

class TimePickerBuilder(private val context: Context, private val listener: OnTimeSelectListener) {

    /** The settings the builder was given. */
    class Options {
        /** Text size of the wheels, in sp. */
        var contentTextSize = 18
        var itemVisibleCount = 9

        /** Which of year, month, day, hour, minute, second are shown. */
        var type = booleanArrayOf(true, true, true, false, false, false)
        var startDate: Calendar? = null
        var endDate: Calendar? = null
        var labels = arrayOf("", "", "", "", "", "")
        var layoutRes = 0
        var customListener: CustomListener? = null
        var isCenterLabel = true
        var dividerColor = 0xFFD5D5D5.toInt()
    }

    val options = Options()

    fun setContentTextSize(size: Int) = apply { options.contentTextSize = size }

    fun setItemVisibleCount(count: Int) = apply { options.itemVisibleCount = count }

    fun setType(type: BooleanArray) = apply { options.type = type }

    fun setRangDate(startDate: Calendar?, endDate: Calendar?) = apply {
        options.startDate = startDate
        options.endDate = endDate
    }

    fun setLabel(year: String, month: String, day: String, hours: String, mins: String, seconds: String) = apply {
        options.labels = arrayOf(year, month, day, hours, mins, seconds)
    }

    fun setLayoutRes(@LayoutRes res: Int, listener: CustomListener) = apply {
        options.layoutRes = res
        options.customListener = listener
    }

    fun isCenterLabel(center: Boolean) = apply { options.isCenterLabel = center }

    fun setDividerColor(color: Int) = apply { options.dividerColor = color }

    fun build(): TimePickerView = TimePickerView(context, listener, options)
}
