/*
 * Base for device screens: onCreate reads the device and id extras, then builds one date picker
 * whose range runs from the start of 1997 to the moment this instance was created. Subclasses call
 * showTimePickerDialog to open the picker on the current selection. Pressing the custom layout's
 * submit button hands the chosen Date to their handleTimePicked. The picker exists only once
 * onCreate has run past the device check.
 */
package com.gardaza.manager.module.equ

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import cn.garnezo.utils.extention.hideSoftKeyboard

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.module.common.CommonViewModel
import com.gardaza.manager.provider.http.model.Equ

import java.util.Date
import java.util.Locale

import org.joda.time.DateTime

abstract class BaseEquActivity : BaseActivity() {

    /**
     * Read from EXTRA_DEVICE in onCreate; if that extra is absent, onCreate returns early and the
     * picker setup after it is skipped.
     */
    protected lateinit var device: Equ.Device

    /**
     * Stays -1 when EXTRA_ID is not passed.
     */
    protected var id: Long = -1L

    private lateinit var timePicker: TimePickerView

    /**
     * Taken once when the instance is constructed, so the picker's upper bound is that moment, not
     * the time the dialog is opened.
     */
    private val DATE_CURRENT: DateTime = DateTime.now()

    private val DATE_START: DateTime = DateTime(1997, 1, 1, 0, 0)

    private val DATE_END: DateTime = DATE_CURRENT

    /**
     * Date the dialog opens on; it starts at the upper bound of the range.
     */
    private var selected: DateTime = DATE_END

    protected val commonViewModel by lazy {
        ViewModelProvider(this).get(CommonViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // handle passed arguments
        device = intent.getParcelableExtra(EXTRA_DEVICE) ?: return
        id = intent.getLongExtra(EXTRA_ID, -1L)

        // setup time picker
        setupTimePicker()
    }

    private fun setupTimePicker() {
        // The builder's callback receives the picked Date and forwards it to the subclass.
        timePicker = TimePickerBuilder(this) { date: Date, view: View -> handleTimePicked(date) }
            .setContentTextSize(20)
            .setItemVisibleCount(6)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setRangDate(DATE_START.toCalendar(Locale.getDefault()), DATE_END.toCalendar(Locale.getDefault()))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLayoutRes(R.layout.layout_time_picker) { view ->
                view.findViewById<View>(R.id.btnSubmit).setOnClickListener {
                    // The custom layout replaces the default buttons, so it must call returnData
                    // itself to fire the callback, and it does so before closing the dialog.
                    timePicker.returnData()
                    timePicker.dismiss()
                }
                view.findViewById<View>(R.id.btnCancel).setOnClickListener {
                    timePicker.dismiss()
                }
            }
            .isCenterLabel(false)
            .setDividerColor(-0x121213)
            .build()
    }

    abstract fun handleTimePicked(date: Date)

    protected fun showTimePickerDialog() {
        hideSoftKeyboard()
        timePicker.setDate(selected.toCalendar(Locale.getDefault()))
        timePicker.show()
    }

    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_DEVICE = "device"
        const val REQUEST_CODE = 2100
    }

}
