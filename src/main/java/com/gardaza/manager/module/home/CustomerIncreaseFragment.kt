/*
 * Plots customer numbers from Increase records over time as a line chart. A label above the chart
 * shows the year-month and count of the latest or selected point. onViewCreated configures the
 * chart and a touch listener. On a near-horizontal drag, the listener reports true through
 * touchCallback, and it reports false when the gesture ends. onResume and refresh call fetchTrend,
 * which passes the view model's list to handleData. handleData turns dates from epoch milliseconds
 * into epoch hours for x. onValueSelected converts x back to milliseconds for the label.
 */
package com.gardaza.manager.module.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.toColorInt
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
import com.gardaza.manager.provider.http.model.Increase
import com.gardaza.manager.support.utils.DatetimeUtils
import com.gardaza.manager.support.widget.ChartMarker
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

class CustomerIncreaseFragment : BaseFragment(),OnChartValueSelectedListener {

    /**
     * A no-op until the owner assigns it. It receives true when a horizontal drag starts and false
     * on release or cancel.
     */
    var touchCallback : ((Boolean) -> Unit) = {}

    private val viewModel : HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_customer_increase, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These locals are captured by the touch listener below, so each created view tracks its
        // own gesture.
        var downX = 0f
        var downY = 0f
        var isMoving = false
        view.findViewById<LineChart>(R.id.line_chart).setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> { downX = event.x;downY = event.y }
                MotionEvent.ACTION_MOVE -> {
                    if (!isMoving) {
                        // Example: dx=100 and dy=50 give asin(50/111.8), about 26.6 degrees, which
                        // rounds to 27 and counts as horizontal. A move with dx=dy=0 gives 0/0,
                        // which is NaN, and that never compares below 30.
                        val dx = Math.abs(event.x - downX)
                        val dy = Math.abs(event.y - downY)

                        // A drag less than 30 degrees from the horizontal counts as horizontal scrolling
                        if (Math.rint(
                            Math.asin((dy / Math.sqrt(Math.pow(dx.toDouble(), 2.0) + Math.pow(dy.toDouble(), 2.0)).toFloat()).toDouble()) / Math.PI * 180
                        ) < 30) {
                            isMoving = true
                            // isMoving guards this call, so true is reported at most once per
                            // gesture.
                            touchCallback(isMoving)
                        }
                    }
                }
                MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                    isMoving = false
                    // False is reported on every release or cancel, even if no horizontal drag was
                    // flagged.
                    touchCallback(isMoving)
                }
            }
            // Returning false leaves the event to the chart's own touch handling, so highlighting
            // and dragging still work.
            false
        }

        view.findViewById<LineChart>(R.id.line_chart).xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            axisLineWidth = 0.5f
            axisLineColor = "#FFDFE2E5".toColorInt()
            // This is a target count, so the chart may place a different number of labels.
            labelCount = 3
            textColor = "#FFA0A5AC".toColorInt()
            textSize = 11f
            setCenterAxisLabels(true)
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // X values are epoch hours: as Float, epoch milliseconds step by 131072 ms,
                    // which can move a month's first midnight back into the month before.
                    return DateTime((value.toDouble() * DateTimeConstants.MILLIS_PER_HOUR).toLong()).toString("yyyy年MM月")
                }
            }
        }

        view.findViewById<LineChart>(R.id.line_chart).axisRight.isEnabled = false

        view.findViewById<LineChart>(R.id.line_chart).axisLeft.apply {
            setDrawAxisLine(false)
            axisLineWidth = 0f
            // The y axis always starts at zero.
            axisMinimum = 0f
            setGridColor("#FFDFE2E5".toColorInt())
            enableGridDashedLine(10f, 5f, 0f)
            textColor = "#FFA0A5AC".toColorInt()
            textSize = 12f
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Drops fractions so grid labels show whole counts.
                    return value.toInt().toString()
                }
            }
        }

        view.findViewById<LineChart>(R.id.line_chart).legend.isEnabled = false

        view.findViewById<LineChart>(R.id.line_chart).description = Description().apply {
            isEnabled = false
        }

        view.findViewById<LineChart>(R.id.line_chart).marker = ChartMarker(requireActivity())
        view.findViewById<LineChart>(R.id.line_chart).animateY(500, Easing.EaseInOutQuad)
        view.findViewById<LineChart>(R.id.line_chart).setOnChartValueSelectedListener(this)
        // Scaling is turned off on both axes, so zoom gestures do nothing.
        view.findViewById<LineChart>(R.id.line_chart).setScaleEnabled(false)

        view.findViewById<LineChart>(R.id.line_chart).setNoDataText("暂无数据")
        view.findViewById<LineChart>(R.id.line_chart).setNoDataTextColor(Color.BLACK)
    }

    override fun onResume() {
        super.onResume()

        fetchTrend()
    }

    fun refresh() {
        fetchTrend()
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        e ?: return

        // This is the inverse of the conversion in handleData. For example, x=472222.0 hours times
        // 3,600,000 gives milliseconds for DatetimeUtils.
        refreshLabel((e.x.toDouble() * DateTimeConstants.MILLIS_PER_HOUR).toLong(), e.y.toInt())
    }

    override fun onNothingSelected() { }

    /**
     * datetime is in epoch milliseconds and customer is shown as is.
     */
    private fun refreshLabel(datetime : Long, customer : Int) {
        view?.findViewById<TextView>(R.id.tv_datetime)?.text =
            "日期 ${DatetimeUtils.format(datetime, "yyyy年MM月")}"
        view?.findViewById<TextView>(R.id.tv_customer)?.text = customer.toString()
    }

    private fun fetchTrend() {
        viewModel.fetchIncreaseTrend { list ->
            handleData(list)
        }
    }

    private fun handleData(list : List<Increase>) {
        // The latest month; an empty list leaves the chart on its no-data text.
        val latest = list.maxByOrNull { it.date } ?: return
        // The label starts on the latest point until the user selects another one.
        refreshLabel(latest.date, latest.number)
        // Sorted ascending by date because a line data set expects entries in x order.
        val sourceList = list.sortedBy { it.date }
        val entries = ArrayList<Entry>(sourceList.size)

        for (increase in sourceList) {
            // Example: a date of 1,700,000,000,000 ms divided by 3,600,000 gives about 472,222.2
            // hours.
            entries.add(Entry((increase.date.toDouble() / DateTimeConstants.MILLIS_PER_HOUR).toFloat(), increase.number.toFloat()))
        }

        val set = LineDataSet(entries, "")
        set.color = "#FF3E81FC".toColorInt()
        set.lineWidth = 2f
        set.setDrawCircles(false)
        set.mode = LineDataSet.Mode.LINEAR

        set.setDrawFilled(true)
        set.setDrawHorizontalHighlightIndicator(false)
        set.highLightColor = "#FF3E81FC".toColorInt()
        set.highlightLineWidth = 1f
        // The drawable fills the area under the line.
        set.fillDrawable = resources.getDrawable(R.drawable.bg_chart_fill)

        val data = LineData(set)
        // Hides the number printed at each point; the marker and label show values instead.
        data.setDrawValues(false)

        view?.findViewById<LineChart>(R.id.line_chart)?.apply {
            // Six grid labels, not forced to exact positions.
            axisLeft.setLabelCount(6, false)
            // The list cannot be empty here, so maxOf does not throw. For n=37, 37/10=3, and
            // (3+2)*10 gives 50. For n=40 it gives 60. The top is always 11 to 20 above the
            // largest count.
            axisLeft.axisMaximum = (list.maxOf { it.number } / 10 + 2) * 10f
            this.data = data
            invalidate()
        }

    }
}
