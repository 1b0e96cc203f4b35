/*
 * Shows one trade's details, fetched by id through TradeViewModel, and lets the user mark a valid
 * trade as invalid. onCreate reads the id from the launch intent and calls fetchTradeDetail, whose
 * callback hands the Trade to handleTradeDetail to fill the views. The commit button opens
 * TradeInvalidDialog, and the entered text goes to requestInvalidTrade. Whether that request
 * succeeds or fails, the detail is fetched and bound again, so the screen follows the server after
 * each attempt; success also posts a refresh event for the trade list. The nested Adapter shows
 * the trade's transfer images in a grid.
 */
package com.gardaza.manager.module.statement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garnezo.utils.extention.toast

import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.provider.ImagePickerManager
import com.gardaza.manager.provider.http.model.Trade
import com.gardaza.manager.support.utils.BitmapUtils

import org.greenrobot.eventbus.EventBus

class TradeDetailActivity : BaseActivity() {
    /**
     * Sent as the id on every fetch and invalidation; stays -1 when the intent has no id, which is
     * what launch produces for any non-positive id.
     */
    private var tradeId: Long = -1


    /**
     * One adapter is kept across fetches, so each rebind only replaces its data.
     */
    private val adapter: Adapter = Adapter()

    /**
     * Lazy defers the provider lookup until first use, after the activity is attached, and then
     * keeps returning the same instance.
     */
    private val viewModel: TradeViewModel by lazy {
        ViewModelProvider(this)[TradeViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trade_detail)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = "交易详情"

        // Must be read before the fetch, since the request body is built from it.
        tradeId = intent.getLongExtra(EXTRA_TRADE_ID, -1)
        fetchTradeDetail()
    }

    private fun fetchTradeDetail() {
        // The request body holds the id under "id", and the callback receives the loaded Trade.
        viewModel.fetchTradingDetail(mutableMapOf<String, Any>("id" to tradeId)) {
            handleTradeDetail(it)
        }
    }

    /**
     * Runs after every successful fetch, including re-fetches after an invalidation, so each view
     * state is set both ways instead of relying on the layout defaults. isTradeValid decides the
     * enabled flags, shows the remark and invalid banner only for invalid trades, and shows the
     * commit button only for valid ones.
     */
    private fun handleTradeDetail(trade: Trade) {
        val iv = findViewById<ImageView>(R.id.iv_avatar)
        val imageLoader = Coil.imageLoader(iv.context)
        val request = ImageRequest.Builder(iv.context)
            .data("")
            .target(iv)
            .error(BitmapUtils.getAvatarBitmapDrawable(trade.getUsernameLastWord()))
            .transformations(CircleCropTransformation())
            .crossfade(true)
            .build()
        imageLoader.enqueue(request)

        findViewById<TextView>(R.id.tv_name_value).text = trade.customerName
        findViewById<TextView>(R.id.tv_trade_type_value).text = trade.getFormatTradeType()
        findViewById<TextView>(R.id.tv_amount_label).isEnabled = trade.isTradeValid
        findViewById<TextView>(R.id.tv_amount_value).isEnabled = trade.isTradeValid
        findViewById<TextView>(R.id.tv_amount_value).text = trade.getFormatTradeAmount()

        // Transfer trades show both the outgoing and incoming card rows. Other trades relabel the
        // single row as the customer card and hide the incoming row.
        findViewById<TextView>(R.id.tv_bank_card_out_label).text =
            if (trade.isTransfer) "转出卡卡号" else "客户卡号"
        findViewById<TextView>(R.id.tv_bank_card_out_label).isEnabled = trade.isTradeValid
        findViewById<TextView>(R.id.tv_bank_card_out_value).isEnabled = trade.isTradeValid
        findViewById<TextView>(R.id.tv_bank_card_out_value).text = trade.getBankCardOut()

        findViewById<ConstraintLayout>(R.id.cl_bank_card_in).visibility =
            if (trade.isTransfer) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_bank_card_in_label).isEnabled = trade.isTradeValid
        findViewById<TextView>(R.id.tv_bank_card_in_value).isEnabled = trade.isTradeValid
        findViewById<TextView>(R.id.tv_bank_card_in_value).text = trade.getBankCardIn()
        findViewById<TextView>(R.id.tv_trade_time_label).isEnabled = trade.isTradeValid
        findViewById<TextView>(R.id.tv_trade_time_value).isEnabled = trade.isTradeValid
        findViewById<TextView>(R.id.tv_trade_time_value).text = trade.getFormatTradingTime()
        findViewById<TextView>(R.id.tv_create_time_label).isEnabled = trade.isTradeValid
        findViewById<TextView>(R.id.tv_create_time_value).isEnabled = trade.isTradeValid
        findViewById<TextView>(R.id.tv_create_time_value).text = trade.getFormatCreateTime()

        findViewById<TextView>(R.id.tv_images_label).isEnabled = trade.isTradeValid
        // The images label and grid are hidden when the list is null or empty. The null case is
        // covered again when the data is set.
        findViewById<TextView>(R.id.tv_images_label).visibility =
            if (trade.transferImageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<RecyclerView>(R.id.rv_images).visibility =
            if (trade.transferImageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Three columns; the layout manager and adapter are reassigned on each rebind.
        findViewById<RecyclerView>(R.id.rv_images).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rv_images).adapter = adapter
        // The clicked position indexes adapter.data, the same list given to setNewData below.
        adapter.setOnItemClickListener { _, _, position ->
            ImagePickerManager.preview(
                this,
                adapter.data,
                position
            ) {

            }
        }
        adapter.setNewData(trade.transferImageUrl ?: emptyList())

        // The remark label and value stay disabled whatever the trade's validity.
        findViewById<TextView>(R.id.tv_remark_label).isEnabled = false
        findViewById<TextView>(R.id.tv_remark_label).visibility =
            if (!trade.isTradeValid) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_remark_value).isEnabled = false
        findViewById<TextView>(R.id.tv_remark_value).visibility =
            if (!trade.isTradeValid) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_remark_value).text = trade.invalidWhy


        findViewById<FrameLayout>(R.id.fl_invalid).visibility =
            if (!trade.isTradeValid) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_invalid).isSelected = !trade.isTradeValid
        // The invalidation action is offered only for valid trades, so an invalidated trade cannot
        // be submitted again from this screen.
        findViewById<FrameLayout>(R.id.ll_commit).visibility =
            if (!trade.isTradeValid) View.GONE else View.VISIBLE
        findViewById<FrameLayout>(R.id.ll_commit).setOnClickListener {
            showInvalidDialog()
        }

    }

    /**
     * The dialog's second callback argument is the reason text; the first is ignored.
     */
    private fun showInvalidDialog() {
        TradeInvalidDialog(this) { _, content ->
            requestInvalidTrade(content)
        }.show()
    }

    private fun requestInvalidTrade(content: String) {
        // Sends the same id plus the reason under "invalidWhy", the field later shown as the
        // remark.
        val body = mutableMapOf<String, Any>("id" to tradeId, "invalidWhy" to content)
        viewModel.invalidTrading(body, {
            // 刷新交易列表
            EventBus.getDefault().post(TradeListFragment.RefreshEvent())
            fetchTradeDetail()
        }, {
            // Re-fetching on failure as well keeps the screen in line with the server before the
            // error message appears.
            fetchTradeDetail()
            toast(it)
        })
    }

    companion object {
        const val EXTRA_TRADE_ID = "trade_id"

        /**
         * With the default -1, or any id that is not positive, no extra is put, and onCreate falls
         * back to -1.
         */
        fun launch(context: Context, tradeId: Long = -1) {
            val intent = Intent(context, TradeDetailActivity::class.java)
            if (tradeId > 0) {
                intent.putExtra(EXTRA_TRADE_ID, tradeId)
            }
            context.startActivity(intent)
        }
    }


    /**
     * Read-only image grid: it reuses the picker item layout but hides its remove button.
     */
    class Adapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_picker) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setVisible(R.id.iv_remove_image, false)

            val iv = holder.getView<ImageView>(R.id.iv_image)
            val imageLoader = Coil.imageLoader(iv.context)
            val request = ImageRequest.Builder(iv.context)
                .data(item)
                .target(iv)
                .transformations(RoundedCornersTransformation(10F))
                .crossfade(true)
                .build()
            imageLoader.enqueue(request)
        }
    }

}
