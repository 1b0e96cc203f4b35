/*
 * Shows a form for entering a new customer or editing an existing one, and the mode depends on
 * whether a positive customer id arrived in the intent. In edit mode the fields are prefilled from
 * `viewModel.fetchCustomerInfo`. In both modes the profession list loads in the background into
 * `professionals`, which feeds the profession picker. Submitting runs `checkParams`, then sends
 * the map through `viewModel.updateCustomer`. On success it posts a `RefreshEvent` on EventBus and
 * closes the screen.
 */
package com.gardaza.manager.module.statement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.garnezo.utils.extention.toast
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.module.common.CommonPickerBottomDialog
import com.gardaza.manager.module.common.CommonPickerListBottomDialog
import com.gardaza.manager.provider.http.model.Customer
import com.gardaza.manager.provider.http.model.Dictionary
import com.gardaza.manager.provider.http.model.Trade
import org.greenrobot.eventbus.EventBus

class CustomerAddActivity : BaseActivity() {

    private val viewModel by lazy { ViewModelProvider(this).get(CustomerViewModel::class.java) }

    /**
     * -1 means add mode. `onCreate` overwrites this from the intent, and the sign decides the
     * title, the button label and whether data is prefilled.
     */
    private var customerId: Long = -1
    /**
     * Stays empty until the `fetchProfessionals` callback runs. If the picker opens before then,
     * it shows only the current value with no options.
     */
    private var professionals: List<Dictionary> = emptyList()

    companion object {
        const val EXTRA_CUSTOMER_ID = "customer_id"

        fun launch(context: Context, customerId: Long = -1) {
            Intent(context, CustomerAddActivity::class.java).apply {
                // The extra is only written for positive ids, so passing 0 or a negative id makes
                // `onCreate` read the default -1 and open in add mode.
                if (customerId > 0) {
                    putExtra(EXTRA_CUSTOMER_ID, customerId)
                }
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_add)

        customerId = intent.getLongExtra(EXTRA_CUSTOMER_ID, -1)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // The title and the commit label both switch on `customerId < 0`, while prefetching below
        // uses `> 0`.
        findViewById<TextView>(R.id.tv_title).text = if (customerId < 0) "客户信息录入" else "修改信息"
        findViewById<TextView>(R.id.tv_commit).text = if (customerId < 0) "提交信息" else "保存信息"
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            requestCommit()
        }

        findViewById<TextView>(R.id.tv_gender_value).setOnClickListener {
            showGenderPickerDialog()
        }

        findViewById<TextView>(R.id.tv_gender_mark).setOnClickListener {
            showGenderPickerDialog()
        }

        findViewById<TextView>(R.id.tv_professional_mark).setOnClickListener {
            showProfessionalPickerDialog()
        }

        // Existing data is fetched only when editing, but the profession list is fetched in both
        // modes.
        if (customerId > 0) {
            fetchCustomerInfo()
        }

        fetchProfessionals()
    }

    private fun showGenderPickerDialog() {
        // Each option view id writes the matching string into the gender field. Any other click
        // leaves the field unchanged, and every path dismisses the dialog.
        CommonPickerBottomDialog(Pair("男", "女")) { dialog, v ->
            when (v.id) {
                net.scsk.site_management.R.id.tv_option_1 -> {
                    findViewById<TextView>(R.id.tv_gender_value).text = "男"
                }
                net.scsk.site_management.R.id.tv_option_2 -> {
                    findViewById<TextView>(R.id.tv_gender_value).text = "女"
                }
                else -> {
                }
            }
            dialog.dismiss()
        }.show(supportFragmentManager, "gender")
    }

    private fun showProfessionalPickerDialog() {
        val currentProfessional = findViewById<TextView>(R.id.tv_professional_value).text.toString()

        // The current text is passed as the preselected entry with id 0. Each loaded dictionary
        // entry becomes a `Trade.Type` built from its id and value.
        CommonPickerListBottomDialog(
            Pair(Trade.Type(0, currentProfessional), professionals.map { Trade.Type(it.id.toInt(), it.value) }),
            Triple("更多职业选择", "确定", "取消")
        ) { dialog, selected ->
            if (selected != null) {
                // Only the description text is kept, and `checkParams` later reads the profession
                // back from this TextView. A null selection leaves the field as it was.
                findViewById<TextView>(R.id.tv_professional_value).text = selected.desc
            }
            dialog.dismiss()
        }.show(supportFragmentManager, "professionals")
    }

    private fun fetchCustomerInfo() {
        // Only a success callback is given, so a failed load leaves the fields empty.
        viewModel.fetchCustomerInfo(customerId, {
            findViewById<EditText>(R.id.et_name_value).setText(it.name)
            findViewById<EditText>(R.id.et_id_card_value).setText(it.idCard)
            findViewById<EditText>(R.id.et_phone_value).setText(it.mobile)
            findViewById<TextView>(R.id.tv_gender_value).text = it.formatGender
            findViewById<TextView>(R.id.tv_professional_value).text = it.professional
            findViewById<EditText>(R.id.et_bank_value).setText(it.bankCard)
        })
    }

    /**
     * Checks run in order: name, ID card, phone, gender, profession. The first failure shows a
     * toast and returns false with an empty map. The bank card is optional and may be sent as an
     * empty string.
     */
    private fun checkParams(): Pair<Boolean, HashMap<String, Any>> {
        val customerName = findViewById<EditText>(R.id.et_name_value).text.toString()
        if (customerName.isEmpty()) {
            toast("请输入姓名")
            return Pair(false, hashMapOf())
        }

        val customerIdCard = findViewById<EditText>(R.id.et_id_card_value).text.toString()
        if (customerIdCard.isEmpty()) {
            toast("请输入身份证号")
            return Pair(false, hashMapOf())
        }

        val customerPhone = findViewById<EditText>(R.id.et_phone_value).text.toString()
        if (customerPhone.isEmpty()) {
            toast("请输入联系电话")
            return Pair(false, hashMapOf())
        }

        // `Customer.getGender` turns the displayed text into a code, and a negative result counts
        // as no gender chosen.
        val customerSex = Customer.getGender(findViewById<TextView>(R.id.tv_gender_value).text.toString())
        if (customerSex < 0) {
            toast("请选择性别")
            return Pair(false, hashMapOf())
        }

        val customerProfessional = findViewById<TextView>(R.id.tv_professional_value).text.toString()
        if (customerProfessional.isEmpty()) {
            toast("请选择职业")
            return Pair(false, hashMapOf())
        }

        val bankCard = findViewById<EditText>(R.id.et_bank_value).text.toString()

        val params = hashMapOf<String, Any>(
            "name" to customerName,
            "gender" to customerSex,
            "mobile" to customerPhone,
            "idCard" to customerIdCard,
            "bankCard" to bankCard,
            "professional" to customerProfessional
        )
        return Pair(true, params)
    }

    private fun requestCommit() {
        val (ready, params) = checkParams()

        if (!ready) {
            return
        }

        // The `id` key is the only thing that separates an edit request from a new-customer
        // request, because both go through the same `updateCustomer` call.
        if (customerId > 0) {
            params["id"] = customerId
        }

        viewModel.updateCustomer(params, {
            // The refresh event is posted before `finish`, so the customer list reloads. On error
            // a toast is shown and the form stays open with its input intact.
            EventBus.getDefault().post(CustomerListFragment.RefreshEvent())
            finish()
        }, { error ->
            toast(error)
        })
    }

    private fun fetchProfessionals() {
        // Only a success callback is passed, so on failure `professionals` stays empty.
        viewModel.fetchProfessionals({
            professionals = it
        })
    }
}
