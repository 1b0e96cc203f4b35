/*
 * Renders each customer row with name, phone, contact buttons, a round avatar and status labels.
 * Parent screens can set showCardStatus before rows are bound to hide the card label. The
 * verification label appears only when the card is opened. Both labels use the selected state to
 * mark the positive case, so the layout can style them by that state.
 */
package com.gardaza.manager.module.statement

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardaza.manager.R
import com.gardaza.manager.provider.http.model.Customer
import com.gardaza.manager.support.utils.BitmapUtils

class CustomerListAdapter : BaseQuickAdapter<Customer, BaseViewHolder>(R.layout.item_customer_list) {
    /**
     * Read on every bind, so a change only shows in rows bound afterwards; the fragment turns it
     * off when the list is filtered by card type.
     */
    var showCardStatus = true

    override fun convert(holder: BaseViewHolder, item: Customer) {
        holder.setText(net.scsk.site_management.R.id.tv_nickname, item.name)
            .setText(R.id.tv_contact, item.mobile)
            .addOnClickListener(R.id.iv_contact_phone, R.id.iv_contact_message)

        // Empty data always fails, so the generated initial avatar is shown
        holder.getView<ImageView>(net.scsk.site_management.R.id.iv_avatar).let {
            Coil.imageLoader(it.context).enqueue(ImageRequest.Builder(it.context).data("").target(it).error(BitmapUtils.getAvatarBitmapDrawable(item.getUsernameLastWord())).transformations(CircleCropTransformation()).crossfade(true).build())
        }

        // Card text follows isCardOpened even when hidden; selected marks an opened card.
        holder.getView<TextView>(R.id.tv_card_status).let {
            it.visibility = if (showCardStatus) View.VISIBLE else View.GONE
            it.text = if (item.isCardOpened) "已开卡" else "未开卡"
            it.isSelected = item.isCardOpened
        }
        // Any auth status other than the two known constants shows the failed text.
        holder.getView<TextView>(R.id.tv_verify_status).let {
            it.text = when (item.authStatus) {
                Customer.AUTH_STATUS_UNVERIFIED -> "未校验"
                Customer.AUTH_STATUS_VERIFIED -> "已校验"
                else -> "校验失败"
            }
            // Shown only for opened cards, whatever its auth status.
            it.visibility = if (item.isCardOpened) View.VISIBLE else View.GONE
            it.isSelected = item.isVerified()
        }
    }
}
