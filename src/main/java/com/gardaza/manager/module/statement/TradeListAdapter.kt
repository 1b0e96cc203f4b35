/*
 * Fills each item_trade_list row from a Trade for BaseQuickAdapter. convert sets the customer name
 * and mobile, a round avatar, a badge for invalid trades, and the formatted time, amount and type
 * from Trade's getters.
 */
package com.gardaza.manager.module.statement

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardaza.manager.R
import com.gardaza.manager.provider.http.model.Trade
import com.gardaza.manager.support.utils.BitmapUtils

class TradeListAdapter : BaseQuickAdapter<Trade, BaseViewHolder>(R.layout.item_trade_list) {
    override fun convert(holder: BaseViewHolder, item: Trade) {
        holder.setText(net.scsk.site_management.R.id.tv_nickname, item.customerName)
        holder.setText(R.id.tv_contact, item.mobile)

        val ivAvatar = holder.getView<ImageView>(net.scsk.site_management.R.id.iv_avatar)
        // The avatar shown comes from the error drawable, which BitmapUtils builds from the name's
        // last character and which is circle-cropped with a fade-in.
        ivAvatar.load("") {
            error(BitmapUtils.getAvatarBitmapDrawable(item.getUsernameLastWord()))
            transformations(CircleCropTransformation())
            crossfade(true)
        }
        //状态
        holder.getView<TextView>(R.id.tv_trade_status).apply {
            // Valid trades hide the badge; invalid ones show it and mark it selected, so a
            // selector in the layout can style that state.
            visibility = if(item.isTradeValid) View.GONE else View.VISIBLE//有效隐藏 无效显示
            isSelected = !item.isTradeValid//无效时选中
        }
        holder.setText(R.id.tv_trade_time, item.getFormatTradingTime())
        holder.setText(R.id.tv_amount, item.getFormatTradeAmount())
        holder.setText(R.id.tv_trade_type, item.getFormatTradeType())
    }
}
