// A small stand-in for Android-PickerView's listeners (com.bigkoo.pickerview.listener), written from the
// app's calls: the chosen date, and the hook that wires up a custom picker layout.
package com.bigkoo.pickerview.listener

import android.view.View
import java.util.Date

fun interface OnTimeSelectListener {
    fun onTimeSelect(date: Date, v: View)
}

fun interface CustomListener {
    fun customLayout(v: View)
}
