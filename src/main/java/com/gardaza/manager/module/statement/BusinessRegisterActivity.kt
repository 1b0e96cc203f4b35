/*
 * Records a business trade for one customer. The launch intent carries the customer id; the
 * customer is loaded, and choosing a trade type then reveals the card fields and the commit
 * button. Submitting validates the form into a parameter map, may update the customer's card
 * first, uploads any picked images and attaches their URLs, then posts the trade and closes the
 * screen. The lateinit customer and tradeType fields are set by callbacks, so the type picker
 * waits for the customer, and commit can only be reached after a type is chosen.
 */
package com.gardaza.manager.module.statement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import cn.garnezo.utils.extention.hideSoftKeyboard
import cn.garnezo.utils.extention.toast

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.module.common.CommonPickerListBottomDialog
import com.gardaza.manager.module.common.CommonViewModel
import com.gardaza.manager.module.common.ImagePickerAdapter
import com.gardaza.manager.provider.ImagePickerManager
import com.gardaza.manager.provider.http.model.Customer
import com.gardaza.manager.provider.http.model.Trade
import com.gardaza.manager.support.extention.iosDialog
import com.gardaza.manager.support.widget.MoneyValueFilter

import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_business_register.*
import kotlinx.android.synthetic.main.layout_toolbar.*

import org.joda.time.DateTime

class BusinessRegisterActivity : BaseActivity() {

    companion object {
        const val EXTRA_CUSTOMER_ID = "customer_id"


        /**
         * Callers that omit the id pass -1, which fetchCustomerInfo treats as no customer and
         * skips.
         */
        fun launch(context: Context, customerId: Long = -1L) {
            context.startActivity(Intent(context, BusinessRegisterActivity::class.java).apply {
                putExtra(EXTRA_CUSTOMER_ID, customerId)
            })
        }
    }

    private lateinit var tradeType: Trade.Type
    private lateinit var customer: Customer
    private val adapter = ImagePickerAdapter()

    /**
     * Captured once when the activity is constructed, so the picker's upper bound is the moment
     * the screen opened, not the moment the picker is shown.
     */
    private val DATE_CURRENT = DateTime()
    private val DATE_START = DateTime(1997, 1, 1, 0, 0)
    private val DATE_END = DATE_CURRENT

    /**
     * Starts at DATE_END so the picker first opens on the current time. The time label stays empty
     * until a date is confirmed, and checkParams rejects an empty label.
     */
    private var selected = DATE_END

    private lateinit var timePicker: TimePickerView

    private val viewModel: CustomerViewModel by lazy {
        ViewModelProvider(this).get(CustomerViewModel::class.java)
    }

    private val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(this).get(CommonViewModel::class.java)
    }

    private val tradeViewModel: TradeViewModel by lazy {
        ViewModelProvider(this).get(TradeViewModel::class.java)
    }

    private fun setupTimePicker() {
        // The lambdas below read timePicker only when a button is tapped, by which time build()
        // has assigned it.
        timePicker = TimePickerBuilder(this) { date, _ -> handleTimePicked(date) }
              .setContentTextSize(20)
              .setItemVisibleCount(6)
              //年月日时分秒 的显示与否
              .setType(booleanArrayOf(true, true, true, true, true, false))
              .setRangDate(DATE_START.toCalendar(Locale.getDefault()), DATE_END.toCalendar(Locale.getDefault()))
              .setLabel("年", "月", "日", "时", "分", "秒")
              .setLayoutRes(R.layout.layout_time_picker) { v ->
                  v.findViewById<View>(R.id.btnSubmit).setOnClickListener {
                      // returnData hands the wheel's date to the builder callback, that is
                      // handleTimePicked, so it must run before dismiss.
                      timePicker.returnData()
                      timePicker.dismiss()
                  }
                  v.findViewById<View>(R.id.btnCancel).setOnClickListener { timePicker.dismiss() }
              }
              .isCenterLabel(false)
              .setDividerColor(0xFFEDEDED.toInt())
              .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_register)

        val customerId = intent.getLongExtra(EXTRA_CUSTOMER_ID, -1L)

        iv_back.setOnClickListener { finish() }
        tv_title.text = "业务登记簿"

        tv_trade_type_value.setOnClickListener { showTradeTypePickerDialog() }
        tv_trade_type_mark.setOnClickListener { showTradeTypePickerDialog() }

        et_amount_value.filters = arrayOf(MoneyValueFilter())
        scroll_view.setOnTouchListener { _, _ ->
            hideSoftKeyboard()
            // Returning false leaves the touch unconsumed, so the scroll view still scrolls after
            // the keyboard is hidden.
            false
        }

        tv_trade_time_value.setOnClickListener { showTradeTimePickerDialog() }
        tv_trade_time_mark.setOnClickListener { showTradeTimePickerDialog() }

        tv_commit.setOnClickListener { preRequestCommit() }

        setupTimePicker()

        rv_images.layoutManager = GridLayoutManager(this, 3)
        rv_images.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            when {
                view.id == R.id.iv_remove_image -> {
                    // Removing from the backing list and then notifying is what refreshes the
                    // grid; position indexes the list before removal.
                    adapter.data.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
                // the empty last item is the "add image" slot
                item.isEmpty() -> {
                    // Drops the trailing add slot so only real images reach the picker, which caps
                    // the selection at 9 and replaces the adapter data with its result.
                    val selectedImages = adapter.data.dropLast(1)
                    ImagePickerManager.pickFromGallery(this, selectedImages, 9, { list ->
                        adapter.setNewData(list.toMutableList())
                    })
                }
                else -> ImagePickerManager.preview(this, adapter.data.dropLast(1), position) { list ->
                    adapter.setNewData(list.toMutableList())
                }
            }
        }
        adapter.setNewData(mutableListOf())

        fetchCustomerInfo(customerId)
    }

    private fun fetchCustomerInfo(customerId: Long) {
        // The default -1 skips the fetch, so customer is never assigned here and no trade type can
        // be picked.
        if (customerId < 0) return
        viewModel.fetchCustomerInfo(customerId) { info ->
            customer = info
            tv_name_value.text = customer.name
        }
    }

    private fun showTradeTypePickerDialog() {
        // The type's form reads the customer, so it opens once the customer has loaded.
        if (!::customer.isInitialized) return
        val value = tv_trade_type_value.text.toString()
        // The current label is turned back into a type to preselect it, paired with a fresh
        // trade-type instance from Trade.Type.
        val default = Trade.Type(Trade.Type.get(value), value) to Trade.Type.newInstanceTrade()
        val labels = Triple("选择业务类型", "下一步", "取消")

        CommonPickerListBottomDialog(default, labels, 2) { dialog, type ->
            type?.also { handleTypePicked(it) }
            dialog.dismiss()
        }.show(supportFragmentManager, "trade_type_picker")
    }

    private fun handleTypePicked(type: Trade.Type) {
        tradeType = type
        tv_trade_type_value.text = type.desc

        // The commit button becomes visible only here, which guarantees tradeType is initialized
        // before checkParams reads it.
        cl_more_operation.visibility = View.VISIBLE
        ll_commit.visibility = View.VISIBLE

        when {
            type.isTransfer -> {
                cl_bank_card_in.visibility = View.VISIBLE

                tv_bank_card_out_label.text = "转出卡卡号"
                // A transfer clears the out-card field and makes it editable, dropping any card
                // prefilled by an earlier non-transfer pick.
                et_bank_card_out_value.setText("")
                et_bank_card_out_value.isEnabled = true
            }
            else -> {
                cl_bank_card_in.visibility = View.GONE

                tv_bank_card_out_label.text = "客户卡号"
                et_bank_card_out_value.setText(customer.bankCard)
                // A customer whose card is already opened gets the stored card locked; otherwise
                // the prefilled number can be edited.
                et_bank_card_out_value.isEnabled = !customer.isCardOpened
            }
        }
    }

    private fun showTradeTimePickerDialog() {
        hideSoftKeyboard()
        timePicker.setDate(selected.toCalendar(Locale.getDefault()))
        timePicker.show()
    }

    private fun handleTimePicked(date: Date) {
        selected = DateTime(date)
        val text = selected.toString("yyyy-MM-dd HH:mm")
        tv_trade_time_value.text = text
    }

    /**
     * Checks the fields in a fixed order and stops at the first missing one, showing a toast and
     * returning false with an empty map. For example, with an out card and amount filled but no
     * time picked, it fails on the time check.
     */
    private fun checkParams(): Pair<Boolean, HashMap<String, Any>> {
        val outCard = et_bank_card_out_value.text.toString()
        if (outCard.isEmpty()) {
            toast("请输入转出卡卡号")
            return false to hashMapOf()
        }
        val inCard = et_bank_card_in_value.text.toString()
        // The in-card is required only for transfers, because its row is hidden otherwise.
        if (tradeType.isTransfer && inCard.isEmpty()) {
            toast("请输入转入卡卡号")
            return false to hashMapOf()
        }

        val amount = et_amount_value.text.toString()
        if (amount.isEmpty()) {
            toast("请输入交易金额")
            return false to hashMapOf()
        }

        val time = tv_trade_time_value.text.toString()
        if (time.isEmpty()) {
            toast("请选择交易时间")
            return false to hashMapOf()
        }

        // transferEnterCard is always sent; for a non-transfer it holds whatever is left in the
        // hidden in-card field. tradingTime takes the millis of the last confirmed date.
        val params = hashMapOf<String, Any>(
            "customerId" to customer.id,
            "tradingType" to tradeType.id,
            "transferEnterCard" to inCard,
            "transferOutCard" to outCard,
            "tradingAmount" to amount,
            "tradingTime" to selected.millis
        )
        return true to params
    }

    private fun preRequestCommit() {
        val (pass, params) = checkParams()
        if (!pass) return

        // A non-transfer for a customer without an opened card asks first. "同意" first saves the
        // typed card number to the customer, then commits; "不同意" commits as entered.
        if (!tradeType.isTransfer && !customer.isCardOpened) {
            // The customer update and the commit both reuse the already validated params.
            iosDialog(getString(R.string.business_open_card_tips),
                "提示", "同意", "不同意", {
                requestCommit(params)
            }, {
                updateCustomer(params)
            })
            return
        }

        requestCommit(params)
    }

    private fun updateCustomer(params: HashMap<String, Any>) {
        val update = hashMapOf<String, Any>(
            "id" to customer.id,
            "bankCard" to params["transferOutCard"] as String
        )
        viewModel.updateCustomer(update, {
            requestCommit(params)
        })
    }

    private fun requestCommit(params: HashMap<String, Any>) {
        // The progress bar stays visible until commit succeeds or showFailure hides it.
        progress_bar.visibility = View.VISIBLE

        // Excludes the trailing add slot, so a grid with only the add slot uploads nothing and
        // commits directly.
        val images = adapter.data.dropLast(1)
        if (images.isNotEmpty()) {
            commonViewModel.upload(this, images, ::showFailure) {
                val urls = it.map { image -> image.url }
                // The uploaded URLs are added as a list under transferImageUrl before the trade is
                // posted, so a failed upload never posts the trade.
                params["transferImageUrl"] = urls
                commit(params)
            }
        } else commit(params)
    }

    private fun commit(params: HashMap<String, Any>) {
        tradeViewModel.addTrading(params, ::showFailure) {
            // Only a successful post closes the screen; failures go to showFailure and keep the
            // form open for another try.
            progress_bar.visibility = View.GONE

            toast("新增交易记录成功")
            this.finish()
        }
    }

    private fun showFailure(message: String) {
        progress_bar.visibility = View.GONE
        toast(message)
    }

}
