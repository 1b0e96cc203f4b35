/*
 * Binds Trade.Type items into a single-choice list; tapping an item stores it as selected and
 * redraws every row so only matching rows show selected.
 */
package com.gardaza.manager.module.common

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardaza.manager.R
import com.gardaza.manager.provider.http.model.Trade

class CommonPickerListAdapter : BaseQuickAdapter<Trade.Type, BaseViewHolder>(R.layout.item_common_picker_list) {

    var selected: Trade.Type? = null

    override fun convert(holder: BaseViewHolder, item: Trade.Type) {
        val tv = holder.getView<TextView>(R.id.tv_name)
        tv.text = item.desc
        // Compared by desc, not by reference, so a preset instance from elsewhere still shows as
        // selected.
        tv.isSelected = item.desc == selected?.desc
        tv.setOnClickListener {
            this.selected = item
            notifyDataSetChanged()
        }
    }
}
