/*
 * Screen for resetting a password with a phone number and SMS code. Callers start it through
 * launch with an entry type, and a phone number they pass locks the phone field. Tapping send
 * disables the button, starts a 60-second countdown and asks the view model for a code. Submitting
 * checks the two password fields locally, then sends phone, code and password to the view model.
 * On success, the entry type decides whether to just close or to open the main screen first.
 */
package com.gardaza.manager.module.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import cn.garnezo.utils.extention.hideSoftKeyboard
import cn.garnezo.utils.extention.toast
import com.gardaza.manager.R
import com.gardaza.manager.module.MainActivity
import kotlinx.android.synthetic.main.activity_reset_pwd.*
import kotlinx.android.synthetic.main.layout_toolbar.*

class ResetPwdActivity : BaseLoginActivity() {

    companion object IntentOptions {

        const val KEY_ENTRY_TYPE = "KEY_ENTRY_TYPE"
        const val KEY_PHONE = "KEY_PHONE"

        /**
         * Phone is stored only when non-empty; otherwise onCreate gets null from getStringExtra
         * and leaves the phone field editable.
         */
        fun launch(context: Context, type: Int, phone: String = "") {
            context.startActivity(Intent(context, ResetPwdActivity::class.java).apply {
                putExtra(KEY_ENTRY_TYPE, type)
                if (phone.isNotEmpty()) {
                    putExtra(KEY_PHONE, phone)
                }
            })
        }
    }

    // Read once, when countDownTimer below is built, so changing it later does not change the
    // countdown length.
    var totalTime: Long = 60000
    // Ticks once per second and runs independently of the SMS request, so the countdown continues
    // whether or not sending succeeds.
    private var countDownTimer: CountDownTimer =
            object : CountDownTimer(totalTime, 1000) {//从哪一时间开始到什么时间结束，中间隔的时间
                override fun onTick(millisUntilFinished: Long) {
                    // For example, 45300 ms left gives 45300 / 1000 = 45, and 45 % 60 = 45 seconds
                    // shown.
                    val seconds = millisUntilFinished / 1000 % 60
                    tv_send_msg.setText("${seconds}秒后重发")
                }

                // Only this re-enables the send button, so after a tap it stays disabled for the
                // whole countdown.
                override fun onFinish() {
                    tv_send_msg.setText("获取验证码")
                    tv_send_msg.setTextColor(resources.getColor(R.color.core_blue))
                    tv_send_msg.isEnabled = true
                }
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_pwd)

        iv_back.setOnClickListener {
            finish()
        }
        tv_title.text = "重置密码"

        intent.getStringExtra(KEY_PHONE)?.let {
            et_phone.setText(it)
            et_phone.isEnabled = false
        }

        iv_pwd_obscure.setOnClickListener {
            // The field counts as visible only when its input type equals exactly this
            // combination; any other type is switched to visible.
            if (et_pwd.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                et_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                iv_pwd_obscure.setImageResource(R.mipmap.ic_bkj)
            } else {
                et_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                iv_pwd_obscure.setImageResource(R.mipmap.ic_kj)
            }
            // Changing inputType moves the cursor, so it is put back at the end of the text.
            et_pwd.setSelection(et_pwd.text.length)
        }
        iv_pwd2_obscure.setOnClickListener {
            if (et_pwd2.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                et_pwd2.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                iv_pwd2_obscure.setImageResource(R.mipmap.ic_bkj)
            } else {
                et_pwd2.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                iv_pwd2_obscure.setImageResource(R.mipmap.ic_kj)
            }
            et_pwd2.setSelection(et_pwd2.text.length)
        }

        tv_send_msg.setOnClickListener {
            // Disabled first so repeated taps cannot start more requests before onFinish
            // re-enables it.
            tv_send_msg.isEnabled = false
            tv_send_msg.setTextColor(resources.getColor(R.color.text_tertiary))
            countDownTimer.start()
            requestSendSmsCode()
        }

        btn_login.setOnClickListener {
            hideSoftKeyboard(this)
            if (et_pwd.length() < 6) {
                toast(this@ResetPwdActivity, "请输入正确的密码")
                return@setOnClickListener
            }
            if (et_pwd.text.toString() != et_pwd2.text.toString()) {
                toast(this@ResetPwdActivity, "两次密码不一致")
                return@setOnClickListener
            }

            requestResetPwd()
        }
    }

    private fun requestSendSmsCode() {
        val params = HashMap<String, Any>()
        params["mobile"] = et_phone.text.toString()
        params["businessType"] = 2
        viewModel.sendSMSCode(params, success = {
            toast(this@ResetPwdActivity, "验证码发送成功")
        }, failure = {
            toast(this@ResetPwdActivity, it)
        })
    }

    private fun requestResetPwd() {
        val params = HashMap<String, Any>()
        params["mobile"] = et_phone.text.toString()
        params["verificationCode"] = et_code.text.toString()
        params["password"] = et_pwd.text.toString()

        viewModel.resetPwd(params, success = {
            when (intent.extras?.getInt(KEY_ENTRY_TYPE)) {
                1 -> finish()
                2 -> {
                    MainActivity.launch(this@ResetPwdActivity)
                    finish()
                }
                3 -> finish()
                else -> {
                    toast(this@ResetPwdActivity, "请传入正确的类型")
                }
            }

        }, failure = {
            toast(this@ResetPwdActivity, it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks, so they do not write to views of a destroyed screen.
        countDownTimer.cancel()
    }
}
