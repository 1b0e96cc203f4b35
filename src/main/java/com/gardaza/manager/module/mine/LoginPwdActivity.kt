/*
 * Password login screen: the user enters a phone number and password, agrees to the terms, and the
 * credentials go to viewModel.login with type 1. onCreate wires up the controls. setupTips turns
 * the bracketed titles in the login_tips string into links. requestLogin stores the returned user
 * in UserManager and then opens either the reset-password screen or MainActivity. Switching to SMS
 * or quick login finishes this activity, so the login screens replace each other instead of
 * stacking.
 */
package com.gardaza.manager.module.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import cn.garnezo.utils.extention.hideSoftKeyboard
import cn.garnezo.utils.extention.toast
import com.gardaza.manager.R
import com.gardaza.manager.module.MainActivity
import com.gardaza.manager.module.webview.CommonWebViewActivity
import com.gardaza.manager.provider.UserManager
import com.gardaza.manager.support.widget.ClickableTagSpan
import kotlinx.android.synthetic.main.activity_login_pwd.*
import kotlinx.android.synthetic.main.view_other_login_type.*

class LoginPwdActivity : BaseLoginActivity() {
    // The terms checkbox sets whether the login button is enabled, and a tap on its row toggles it;
    // the button is never validated against the checkbox again on submit.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_pwd)

        setupTips()
        ckb_login_pwd_privacy.setOnCheckedChangeListener { _, isChecked ->
            btn_login_pwd_login.isEnabled = isChecked
        }
        ll_login_pwd_privacy.setOnClickListener {
            ckb_login_pwd_privacy.toggle()
        }

        // Toggles the password between visible and hidden. The current state is read from
        // et_pwd.inputType itself, so no separate flag is kept.
        iv_pwd_obscure.setOnClickListener {
            // Only the exact visible-password combination counts as shown. Any other type,
            // including whatever the layout starts with, is treated as hidden, and the else branch
            // makes the text visible.
            if (et_pwd.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT) {
                et_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                iv_pwd_obscure.setImageResource(R.mipmap.ic_bkj)
            } else {
                et_pwd.inputType =
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                iv_pwd_obscure.setImageResource(R.mipmap.ic_kj)
            }
            et_pwd.setSelection(et_pwd.text.length)  //将光标移至文字末尾
        }
        // Runs the toggle once at startup so the field and icon match. If the layout's type is
        // anything other than visible-password, this first call leaves the password shown with
        // ic_kj.
        iv_pwd_obscure.performClick()

        btn_login_pwd_login.setOnClickListener {
            // The keyboard is hidden before validation, so it closes even when the input is
            // rejected.
            hideSoftKeyboard()
            // Only length is checked. A 10-character phone is rejected, while 11 or more
            // characters pass with no digit check; the password then needs at least 6 characters.
            if (et_phone.text.length < 11) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (et_pwd.text.length < 6) {
                toast("请输入正确的密码")
                return@setOnClickListener
            }
            requestLogin()
        }

        tv_other_login_tips.text = "切换一键登录"
        tv_switch_type.setOnClickListener {
            LoginSmsCodeActivity.launch(this@LoginPwdActivity)
            // Finishing here means the SMS screen replaces this one rather than sitting above it.
            finish()
        }

        tv_reset_pwd.setOnClickListener {
            // The second argument is 1 here, whereas the post-login reset in requestLogin passes 2
            // plus the mobile number.
            ResetPwdActivity.IntentOptions.launch(this@LoginPwdActivity, 1)
        }

        iv_login_pwd_quick.setOnClickListener {
            launchAuthLogin()
            finish()
        }
    }

    // The privacy-policy link runs from the first 《 to the first 》, and the user-agreement link
    // from the last 《 to the last 》. Each end is index + 1 so the closing bracket falls inside the
    // span. Example: in 同意《隐私》和《协议》, the spans are [2, 6) and [7, 11).
    private fun setupTips() {
        val color = resources.getColor(R.color.core_blue)
        // 添加隐私协议协议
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
        // Each range receives both a click span and a core_blue color span.
        val style = SpannableString(str)
        style.setSpan(
            ClickableTagSpan {
                CommonWebViewActivity.launchPrivacyPolicy(this@LoginPwdActivity)
            },
            startTag1, endTag1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(ForegroundColorSpan(color), startTag1, endTag1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(
            ClickableTagSpan {
                CommonWebViewActivity.launchUserAgreement(this@LoginPwdActivity)
            },
            startTag2, endTag2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(ForegroundColorSpan(color), startTag2, endTag2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_tips.text = style
        // LinkMovementMethod lets the TextView dispatch taps to clickable spans in its text.
        tv_tips.movementMethod = LinkMovementMethod.getInstance()
    }

    // The password goes under key password with type 1. The SMS screen reuses the same keys with
    // its code and type 2.
    private fun requestLogin() {
        val args = HashMap<String, Any>().apply {
            put("phone", et_phone.text.toString())
            put("password", et_pwd.text.toString())
            put("type", 1)
        }
        // UserManager.user is set before any navigation. When isPasswordReset is true,
        // ResetPwdActivity opens with 2 and the user's mobile instead of MainActivity. The
        // activity finishes in both cases, while on failure the error is toasted and the screen
        // stays.
        viewModel.login(args, {
            UserManager.user = it
            if(it.isPasswordReset) {
                ResetPwdActivity.IntentOptions.launch(this@LoginPwdActivity, 2, it.mobile)
            } else {
                MainActivity.launch(this@LoginPwdActivity)
            }
            finish()
        }, {
            toast(it)
        })
    }

    companion object {
        /**
         * Starts the activity with no extras; a non-Activity context would need
         * FLAG_ACTIVITY_NEW_TASK, which is not added here.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, LoginPwdActivity::class.java))
        }
    }
}
