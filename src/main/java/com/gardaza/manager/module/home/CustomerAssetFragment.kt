/*
 * Shows a list of Assets records three ways: a thin ring pie chart of their percentages, a list
 * row per record, and a total customer count. onViewCreated sets up the chart and list once.
 * onResume and refresh both call fetchAsset, which asks HomeViewModel for the records and hands
 * them to handleData. handleData fills the adapter, the total and the chart. The adapter field
 * outlives the view; each view lookup in handleData is null-safe, so a result that arrives without
 * a view only updates the adapter.
 */
package com.gardaza.manager.module.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseFragment
import com.gardaza.manager.provider.http.model.Assets

class CustomerAssetFragment : BaseFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it is not shared with the
     * activity, and it is created on the first fetch.
     */
    private val viewModel : HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /**
     * Created with the fragment and attached to the RecyclerView in onViewCreated; handleData
     * replaces its rows.
     */
    private var adapter = Adapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_customer_asset, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<PieChart>(R.id.pie_chart).description.isEnabled = false
        view.findViewById<PieChart>(R.id.pie_chart).legend.isEnabled = false

        view.findViewById<PieChart>(R.id.pie_chart).isDrawHoleEnabled = true
        // The hole takes 80 percent of the radius, which leaves a thin ring. A zero transparent
        // circle removes the translucent band around the hole.
        view.findViewById<PieChart>(R.id.pie_chart).holeRadius = 80f
        view.findViewById<PieChart>(R.id.pie_chart).setTransparentCircleRadius(0f)

        // Slices are sized by each value's share of the total. If the percentages do not add up to
        // 100, the ring is still filled in proportion.
        view.findViewById<PieChart>(R.id.pie_chart).isUsePercentValues = true
        view.findViewById<PieChart>(R.id.pie_chart).animateY(500, Easing.EaseInOutQuad)

        view.findViewById<PieChart>(R.id.pie_chart).setNoDataText("暂无数据")
        view.findViewById<PieChart>(R.id.pie_chart).setNoDataTextColor(Color.BLACK)

        view.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(requireActivity())
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        view.findViewById<RecyclerView>(R.id.recycler_view).isNestedScrollingEnabled = false
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the data reloads whenever the fragment comes back into view.
        fetchAsset()
    }

    fun refresh() {
        fetchAsset()
    }

    private fun fetchAsset() {
        viewModel.fetchAssets { list ->
            handleData(list)
        }
    }

    private fun handleData(list : List<Assets>) {
        adapter.setNewData(list)

        // An empty list shows "0".
        view?.findViewById<TextView>(R.id.tv_customer_count)?.text = list.sumBy{ it.customersNumber }.toString()

        val entries = ArrayList<PieEntry>(list.size)

        for (assets in list) {
            // Entries keep list order, so slice i gets Assets.COLORS[i], the same colour the
            // adapter gives row i.
            entries.add(PieEntry(assets.percentage.toFloat()))
        }

        val set = PieDataSet(entries, "")
        set.colors = Assets.COLORS
        // A zero shift keeps a selected slice from moving outward.
        set.selectionShift = 0f

        val data = PieData(set)
        // Returning an empty string hides all value text on the slices.
        data.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return ""
            }
        })

        view?.findViewById<PieChart>(R.id.pie_chart)?.apply {
            this.data = data
            invalidate()
        }
    }

    class Adapter : BaseQuickAdapter<Assets, BaseViewHolder>(R.layout.item_desc) {
        override fun convert(holder: BaseViewHolder, item: Assets) {
            // The swatch colour is picked by row position, which matches the slice colours set in
            // handleData.
            holder.getView<ImageView>(R.id.iv_color)?.setColorFilter(Assets.COLORS[holder.layoutPosition])
            holder.setText(R.id.tv_desc, item.levelDescription)
            holder.setText(net.scsk.site_management.R.id.tv_value, "${item.customersNumber}户 ${item.percentage}%")
        }
    }
}
