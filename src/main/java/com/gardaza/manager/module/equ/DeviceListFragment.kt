/*
 * Shows a fixed list of three device kinds (box, detector, camera) in the shared list layout, and
 * tapping a row opens DepositListActivity with that row's device type. onViewCreated builds the
 * list, hands it to the nested Adapter and binds it to the RecyclerView. The Adapter fills each
 * row's icon and title and paints a gradient onto its mark text. Pull-to-refresh is switched off
 * because nothing is ever reloaded.
 */
package com.gardaza.manager.module.equ

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseFragment
import com.gardaza.manager.provider.http.model.Equ
import kotlinx.android.synthetic.main.fragment_common_list.*

class DeviceListFragment : BaseFragment() {

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment machinery adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_common_list, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The order of this list is the order of rows on screen.
    val devices = listOf(
        Equ.Device(R.mipmap.ic_device_box, Equ.Device.TYPE_BOX),
        Equ.Device(R.mipmap.ic_device_detector, Equ.Device.TYPE_DETECTOR),
        Equ.Device(R.mipmap.ic_device_camera, Equ.Device.TYPE_CAMERA)
    )

    val adapter = Adapter()
    adapter.setNewData(devices)
    // The position indexes the same list handed to setNewData above, so row order matches the
    // order of devices.
    adapter.setOnItemClickListener { _, _, position ->
      val data = adapter.data[position]
      DepositListActivity.launch(requireActivity(), data.type)
    }

    recycler_view.layoutManager = LinearLayoutManager(requireActivity())
    recycler_view.adapter = adapter

    // The list is built locally and never fetched, so the refresh gesture has nothing to do.
    refresh_layout.isEnabled = false
  }

  // convert runs each time a row is bound, including recycled holders, so every view it touches is
  // set again on each bind.
  class Adapter : BaseQuickAdapter<Equ.Device, BaseViewHolder>(R.layout.item_device) {
    override fun convert(holder: BaseViewHolder, device: Equ.Device) {
      holder.setImageResource(net.scsk.site_management.R.id.iv_icon, device.icon)
      holder.setText(net.scsk.site_management.R.id.tv_title, device.deviceType())

      // Vertical white-to-grey gradient painted over the mark text
      val textView = holder.getView<TextView>(R.id.tv_mark)
      val startColor = Color.parseColor("#FFFFFF")
      val endColor = Color.parseColor("#ECF0F5")
      // The gradient runs from y 0 to one line height, and REPEAT restarts it on each further
      // line; with a line height of 40, y 0 is white, y 40 reaches #ECF0F5, and the next line
      // starts white again.
      val linearGradient = LinearGradient(
          0f, 0f, 0f, textView.lineHeight.toFloat(), startColor, endColor, Shader.TileMode.REPEAT)
      // The shader sits on this TextView's own paint, so it applies to every line of its text.
      textView.paint.shader = linearGradient
    }
  }
}
