/*
 * Shows a line chart of a balance trend that HomeViewModel fetches each time the fragment resumes
 * or refresh is called, plus a label with the date and amount of the latest point or of the point
 * the user taps. Each trend point is keyed by epoch milliseconds, but the chart plots it against
 * epoch hours. The axis formatter and onValueSelected both multiply by MILLIS_PER_HOUR to turn the
 * hours back into a date. A touch listener on the chart tells the host, through touchCallback,
 * when a mostly horizontal drag starts and when the gesture ends.
 */
package com.gardaza.manager.module.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseFragment
import com.gardaza.manager.provider.http.model.TrendBalance
import com.gardaza.manager.support.utils.DatetimeUtils
import com.gardaza.manager.support.widget.ChartMarker
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.sqrt

class BalanceIncreaseFragment : BaseFragment(), OnChartValueSelectedListener {

    /**
     * ViewModelProvider(this) scopes the model to this fragment's own store, so it is not the
     * instance BannerFragment gets.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(HomeViewModel::class.java) }

    /**
     * Called with true at most once per gesture, when a move first counts as horizontal, and with
     * false on every up or cancel.
     */
    var touchCallback: (Boolean) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(R.layout.fragment_balance_increase, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These live outside the listener so they persist across events; lastX and lastY are set
        // only on down, so each angle is measured from where the gesture began.
        var lastX = 0F
        var lastY = 0F
        var touched = false
        // Reports a drag flatter than 30 degrees as a horizontal scroll, and its end
        view.findViewById<LineChart>(R.id.line_chart).setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val xLength = abs(event.x - lastX)
                    val yLength = abs(event.y - lastY)
                    val length = xLength.pow(2) + yLength.pow(2)
                    // Example: dx 10, dy 5 gives length 125, sqrt about 11.18, asin(0.447) about
                    // 0.4636 rad, which is 27 degrees, so the drag counts as horizontal. A move
                    // with no displacement gives 0/0 = NaN, and NaN < 30 is false.
                    val radian = asin(yLength / sqrt(length))
                    val angle = round(radian / Math.PI * 180)
                    if (!touched && angle < 30) {
                        touched = true
                        touchCallback(touched)
                    }
                }
                // False is sent even when true was never sent during this gesture.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touched = false
                    touchCallback(touched)
                }
            }
            // Returning false leaves the event unconsumed, so the chart still runs its own
            // highlight and drag handling.
            false
        }

        view.findViewById<LineChart>(R.id.line_chart).xAxis.apply {
            this.position = XAxis.XAxisPosition.BOTTOM
            this.setDrawGridLines(false)
            this.axisLineWidth = 0.5F
            this.axisLineColor = Color.parseColor("#FFDFE2E5")
            this.labelCount = 3
            this.textColor = Color.parseColor("#FFA0A5AC")
            this.textSize = 11F
            this.setCenterAxisLabels(true)
            this.valueFormatter = object : ValueFormatter() {
                // X values are epoch hours: as Float, epoch milliseconds step by 2^17 ms, which
                // can move a month's first midnight back into the month before.
                override fun getFormattedValue(value: Float): String = DateTime((value.toDouble() * DateTimeConstants.MILLIS_PER_HOUR).toLong()).toString("yyyy年MM月")
            }
        }
        view.findViewById<LineChart>(R.id.line_chart).axisRight.isEnabled = false
        view.findViewById<LineChart>(R.id.line_chart).axisLeft.apply {
            this.setDrawAxisLine(false)
            this.axisLineWidth = 0F
            // The y axis always starts at zero; its top is set per data load in handleData.
            this.axisMinimum = 0F
            this.gridColor = Color.parseColor("#FFDFE2E5")
            this.enableGridDashedLine(10F, 5F, 0F)
            this.textColor = Color.parseColor("#FFA0A5AC")
            this.textSize = 12F
            this.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String = value.toInt().toString()
            }
        }
        view.findViewById<LineChart>(R.id.line_chart).legend.isEnabled = false
        view.findViewById<LineChart>(R.id.line_chart).description = Description()
            .also { it.isEnabled = false }

        view.findViewById<LineChart>(R.id.line_chart).marker = ChartMarker(requireActivity())

        view.findViewById<LineChart>(R.id.line_chart).animateY(500, Easing.EaseInOutQuad)
        view.findViewById<LineChart>(R.id.line_chart).setScaleEnabled(false)
        view.findViewById<LineChart>(R.id.line_chart).setOnChartValueSelectedListener(this)
        view.findViewById<LineChart>(R.id.line_chart).setNoDataText("暂无数据")
        view.findViewById<LineChart>(R.id.line_chart).setNoDataTextColor(Color.BLACK)
    }

    override fun onResume() {
        super.onResume()
        // Fetching here reloads the trend every time the fragment comes back to the foreground.
        fetchTrend()
    }

    fun refresh() {
        fetchTrend()
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A null entry leaves the label as it was.
        e ?: return
        refreshLabel((e.x.toDouble() * DateTimeConstants.MILLIS_PER_HOUR).toLong(), e.y)
    }

    override fun onNothingSelected() {
    }

    /**
     * Does nothing once the view is gone.
     */
    private fun refreshLabel(datetime: Long, balance: Float) {
        view?.findViewById<TextView>(R.id.tv_datetime)?.text = "日期 ${
        DatetimeUtils.format(datetime, "yyyy年MM月")}"
        view?.findViewById<TextView>(R.id.tv_balance)?.text = balance.toString()
    }

    private fun fetchTrend() {
        viewModel.fetchBalanceTrend { handleData(it) }
    }

    private fun handleData(data: List<TrendBalance>) {
        // The latest month, with the raw amount, not formatAmount; an empty list leaves the chart
        // on its no-data text.
        val latest = data.maxByOrNull { it.date } ?: return
        refreshLabel(latest.date, latest.amount)
        // Entries are sorted by date so the line runs left to right. Example x value:
        // 1,700,000,000,000 ms divided by 3,600,000 gives about 472,222.2 hours.
        val entries = data.sortedBy { it.date }.map {
            Entry(
                (it.date.toDouble() / DateTimeConstants.MILLIS_PER_HOUR).toFloat(),
                it.formatAmount)
        }
        val values = LineDataSet(entries, "")
        values.color = Color.parseColor("#FF3E81FC")
        values.lineWidth = 2F
        values.setDrawCircles(false)
        values.mode = LineDataSet.Mode.LINEAR
        values.setDrawFilled(true)
        values.setDrawHorizontalHighlightIndicator(false)
        values.highLightColor = Color.parseColor("#FF3E81FC")
        values.highlightLineWidth = 1F
        values.fillDrawable = resources.getDrawable(R.drawable.bg_chart_fill)
        val lineData = LineData(values)

        // Point values are not drawn; the label and the marker show them instead.
        lineData.setDrawValues(false)

        // If the view is already gone, the chart is left untouched.
        view?.findViewById<LineChart>(R.id.line_chart)?.apply {
            // false lets the axis pick about six labels instead of forcing exactly six.
            this.axisLeft.setLabelCount(6, false)
            // The max is rounded down to tens and then raised by two steps of ten. Example: 57.3
            // becomes 57, then 5, then 7, which gives a top of 70; a max of 50 also gives 70.
            this.axisLeft.axisMaximum = ((data.maxOf { it.formatAmount }.toInt() / 10) + 2) * 10F
            this.data = lineData
            this.invalidate()
        }
    }
}
