/*
 * SMS-code login screen: the user requests a code for the phone number, then signs in by sending
 * that code to viewModel.login with type 2. Requesting a code disables the send button, and a
 * 60-second CountDownTimer counts down on it until onFinish restores it. onDestroy cancels that
 * timer. setupTips builds the same linked privacy and agreement text as the password screen, and
 * switching to password or quick login finishes this activity.
 */
package com.gardaza.manager.module.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import cn.garnezo.utils.extention.toast
import com.gardaza.manager.R
import com.gardaza.manager.module.MainActivity
import com.gardaza.manager.module.webview.CommonWebViewActivity
import com.gardaza.manager.provider.UserManager
import com.gardaza.manager.support.widget.ClickableTagSpan
import kotlinx.android.synthetic.main.activity_login_code.*
import kotlinx.android.synthetic.main.view_other_login_type.*

class LoginSmsCodeActivity : BaseLoginActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_code)

        setupTips()
        // As on the password screen, the checkbox decides whether the login button is enabled, and
        // a tap on its row toggles it.
        ckb_privacy.setOnCheckedChangeListener { _, isChecked ->
            btn_login.isEnabled = isChecked
        }
        ll_privacy.setOnClickListener {
            ckb_privacy.toggle()
        }
        // The button is disabled, greyed and the countdown started before the request goes out, so
        // further taps cannot send again until onFinish re-enables it.
        tv_send_msg.setOnClickListener {
            tv_send_msg.isEnabled = false
            tv_send_msg.setTextColor(resources.getColor(R.color.text_tertiary))
            countDownTimer.start()
            requestSendSmsCode()
        }
        btn_login.setOnClickListener {
            // Only the code length is checked: fewer than 4 characters is rejected with a toast.
            if (et_code.text.length < 4) {
                toast("请输入正确的验证码")
                return@setOnClickListener
            }
            requestLogin()
        }
        tv_other_login_tips.text = "切换一键登录"
        tv_switch_pwd.setOnClickListener {
            LoginPwdActivity.launch(this@LoginSmsCodeActivity)
            finish()
        }
        iv_quick.setOnClickListener {
            launchAuthLogin()
            finish()
        }
    }

    // totalTime is read once when countDownTimer is constructed, so it must stay declared above
    // it. Changing it later does not alter the timer's length.
    var totalTime = 60 * 1000L
    private val countDownTimer = object : CountDownTimer(totalTime, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, and % 60 keeps the seconds part: 45_300 ms gives 45,
            // shown as 45秒后重发.
            val seconds = millisUntilFinished / 1000
            val sec = seconds % 60
            tv_send_msg.text = "${sec}秒后重发"
        }

        // Restores the label, color and enabled state that the tv_send_msg click changed.
        override fun onFinish() {
            tv_send_msg.text = "获取验证码"
            tv_send_msg.setTextColor(resources.getColor(R.color.core_blue))
            tv_send_msg.isEnabled = true
        }
    }

    // Uses the same bracket search as the password screen. The first 《…》 links to the privacy
    // policy and the last 《…》 to the user agreement, each end index one past its 》.
    private fun setupTips() {
        // 添加隐私协议协议
        val color = resources.getColor(R.color.core_blue)
        val str = getString(R.string.login_tips)
        var startTag1 = -1
        var endTag1 = 0
        var startTag2 = -1
        var endTag2 = 0
        for (index in str.indices) {
            if (str[index].toString() == "《") {
                startTag1 = index
                break
            }
        }
        for (index in str.indices) {
            if (str[index].toString() == "》") {
                endTag1 = index + 1
                break
            }
        }

        for (index in str.indices.reversed()) {
            if (str[index].toString() == "《") {
                startTag2 = index
                break
            }
        }
        for (index in str.indices.reversed()) {
            if (str[index].toString() == "》") {
                endTag2 = index + 1
                break
            }
        }
        val style = SpannableString(str)
        style.setSpan(
            ClickableTagSpan {
                CommonWebViewActivity.launchPrivacyPolicy(this@LoginSmsCodeActivity)
            },
            startTag1, endTag1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(ForegroundColorSpan(color), startTag1, endTag1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(
            ClickableTagSpan {
                CommonWebViewActivity.launchUserAgreement(this@LoginSmsCodeActivity)
            },
            startTag2, endTag2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(ForegroundColorSpan(color), startTag2, endTag2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_tips.text = style
        tv_tips.movementMethod = LinkMovementMethod.getInstance()
    }

    // The send-code request uses key mobile, whereas login sends the same number under phone;
    // businessType is fixed at 1.
    private fun requestSendSmsCode() {
        val args = HashMap<String, Any>().apply {
            put("mobile", et_phone.text.toString())
            put("businessType", 1)
        }
        viewModel.sendSMSCode(args, {
            toast("验证码发送成功")
        }, {
            toast(it)
        })
    }

    // The SMS code is sent under the password key with type 2 instead of the password screen's 1.
    // Unlike that screen, success always opens MainActivity, since isPasswordReset is not checked.
    private fun requestLogin() {
        val args = HashMap<String, Any>().apply {
            put("phone", et_phone.text.toString())
            put("password", et_code.text.toString())
            put("type", 2)
        }
        viewModel.login(args, {
            UserManager.user = it
            MainActivity.launch(this@LoginSmsCodeActivity)
            finish()
        }, {
            toast(it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick and onFinish calls that would otherwise update
        // tv_send_msg after the activity is destroyed.
        countDownTimer.cancel()
    }

    companion object {
        fun launch(context: Context) {
            // Starts the activity with no extras; a non-Activity context would need
            // FLAG_ACTIVITY_NEW_TASK, which is not added here.
            context.startActivity(Intent(context, LoginSmsCodeActivity::class.java))
        }
    }
}
