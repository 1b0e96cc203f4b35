/*
 * Offers one-tap login through the JVerification SDK to subclasses, with SMS-code login as the
 * fallback. initAuthLogin must have succeeded before launchAuthLogin runs, or that method goes
 * straight to SMS login. launchAuthLogin registers the layout from customAuthUI and then opens the
 * SDK auth page. A success code passes the returned token to requestAuthLogin. That method sends
 * the token through the shared LoginViewModel, and on acceptance it stores the user, closes the
 * auth page and opens MainActivity.
 */
package com.gardaza.manager.module.mine

import android.app.ActionBar
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.VerifyListener
import cn.garnezo.utils.LogUtils
import cn.garnezo.utils.extention.dp2px
import cn.garnezo.utils.extention.toast

import com.gardaza.manager.R
import com.gardaza.manager.module.MainActivity
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.provider.GlobalConfig
import com.gardaza.manager.provider.UserManager
import com.gardaza.manager.provider.http.HttpManager

/**
 * 基础登录界面
 */

abstract class BaseLoginActivity : BaseActivity() {

    companion object {
        private const val TAG = "BaseLoginActivity"
    }

    /**
     * One timeout value is shared by the init and preLogin calls. The auth page uses its own 15 *
     * 1000 = 15000 value.
     */
    private val TIMEOUT = 1000

    /**
     * The view model is created on first access and scoped to this activity, so every access
     * returns the same LoginViewModel.
     */
    protected val viewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }


    protected fun initAuthLogin() {
        // Returns early once the SDK reports a successful init, so repeated calls neither re-init
        // nor repeat preLogin.
        if (JVerificationInterface.isInitSuccess()) return
        JVerificationInterface.setDebugMode(GlobalConfig.DEBUG_MODE)
        JVerificationInterface.init(this, TIMEOUT) { code, content ->
            LogUtils.d(TAG, "code: $code, content: $content")
            // Pre-login needs a finished init, so it starts from init's result.
            JVerificationInterface.preLogin(this, TIMEOUT) { code, content ->
                LogUtils.d(TAG, "code: $code, content: $content")
            }
        }
    }

    protected fun launchAuthLogin() {
        // Goes to SMS login without opening the auth page when init has not succeeded or
        // checkVerifyEnable returns false.
        if (!JVerificationInterface.isInitSuccess() || !JVerificationInterface.checkVerifyEnable(this)) {
            launchSmsLogin()
            return
        }

        val settings = LoginSettings()
        // With autoFinish off, the auth page stays open after a result. Only the success path of
        // requestAuthLogin dismisses it.
        settings.autoFinish = false
        settings.timeout = 15 * 1000

        // The layout is registered before loginAuth so that the page it opens uses it.
        customAuthUI()

        JVerificationInterface.loginAuth(this, settings, object : VerifyListener {
            override fun onResult(code: Int, content: String, operator: String?) {
                LogUtils.d(TAG, "code: $code, content: $content")
                when (code) {
                    // Code 6000 is handled as success, and content is used as the login token.
                    6000 -> {
                        requestAuthLogin(content)
                    }
                    // Code 6002 is only logged (as a user cancel), so no SMS fallback follows.
                    6002 -> {
                        LogUtils.e(TAG, "用户手动取消")
                    }
                    else -> {
                        launchSmsLogin()
                    }
                }
            }
        })
    }

    /**
     * Shows a toast and then opens the SMS code screen. This activity is not finished, so it stays
     * below.
     */
    private fun launchSmsLogin() {
        toast("登录失败，需要通过短信验证码登录")
        LoginSmsCodeActivity.launch(this)
    }

    private fun requestAuthLogin(token: String) {
        val params = hashMapOf<String, Any>("loginToken" to token)
        // On an error only the message is toasted, and the auth page and this activity stay open.
        viewModel.authLogin(params, { user ->
            UserManager.user = user
            // The auth page is dismissed here because autoFinish is false.
            JVerificationInterface.dismissLoginAuthActivity()
            MainActivity.launch(this)
            finish()
            toast("登录成功")
        }, { errMsg -> toast(errMsg) })
    }

    private fun customAuthUI() {
        // The two-line greeting sits 27dp from the left and 60dp from the top. dp2px converts
        // these to pixels, which toInt truncates.
        val titleView = TextView(this).apply {
            text = "你好，\n欢迎来到站长助手"
            setTextColor(Color.BLACK)
            textSize = 28f
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(dp2px(27f).toInt(), dp2px(60f).toInt(), 0, 0)
            }
            this.layoutParams = layoutParams
        }

        // The view is inflated without a parent, so its params are set by hand: 30dp side margins
        // and 350dp from the top, below the button's 280dp offset plus 48 height.
        val otherLoginView = layoutInflater.inflate(R.layout.view_other_login_type, null).apply {
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    dp2px(30f).toInt(),
                    dp2px(350f).toInt(),
                    dp2px(30f).toInt(),
                    0
                )
            }
            this.layoutParams = layoutParams
        }

        // The phone icon is centred 400dp from the top. It is added as a clickable custom view
        // whose tap opens SMS login.
        val otherLoginImageView = ImageView(this).apply {
            setImageResource(R.mipmap.ic_login_other_phone)
            val layoutParams = RelativeLayout.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, dp2px(400f).toInt(), 0, 0)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            this.layoutParams = layoutParams
        }

        val backImageView = ImageView(this).apply {
            setImageResource(R.mipmap.bg_quick_login)
            val layoutParams = RelativeLayout.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            this.layoutParams = layoutParams
        }

        // Hides the SDK nav bar and logo and sets the number, slogan, button and privacy offsets.
        // The title and the other-login row are added as non-clickable views. The privacy box
        // starts unchecked, and its two links open HttpManager.Page.USER and PRIVACY.
        val uiConfig = JVerifyUIConfig.Builder()
            .setAuthBGImgPath("bg_login")
            .setStatusBarTransparent(true)
            .setStatusBarDarkMode(true)
            .setNavHidden(true)
            .setLogoHidden(true)
            .addCustomView(titleView, false, null)
            .setNumberColor(0xff333333.toInt())
            .setNumberSize(32)
            .setNumberTextBold(true)
            .setSloganOffsetY(240)
            .setSloganTextSize(14)
            .setLogBtnOffsetY(280)
            .setLogBtnText("本机号码一键登录")
            .setLogBtnTextSize(18)
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnHeight(48)
            .setLogBtnWidth(340)
            .setLogBtnImgPath("common_btn_selector")
            .addCustomView(otherLoginView, false, null)
            .addCustomView(otherLoginImageView, true) { _, _ ->
                LoginSmsCodeActivity.launch(this)
            }
            .setUncheckedImgPath("ic_unchecked")
            .setCheckedImgPath("ic_checked")
            .setPrivacyState(false)
            .setPrivacyCheckboxSize(15)
            .setPrivacyCheckboxInCenter(true)
            .setAppPrivacyOne("《用户协议》", HttpManager.Page.USER)
            .setAppPrivacyTwo("《隐私政策》", HttpManager.Page.PRIVACY)
            .setAppPrivacyColor(0xff666666.toInt(), Color.parseColor("#3E81FC"))
            .setPrivacyTextSize(12)
            .setPrivacyWithBookTitleMark(true)
            .setPrivacyStatusBarTransparent(true)
            .setPrivacyStatusBarDarkMode(true)
            .setPrivacyNavColor(Color.WHITE)
            .setPrivacyNavTitleTextColor(Color.BLACK)
            .setPrivacyNavReturnBtnPath("ic_nav_back")
            .setPrivacyOffsetY(30)
            .build()

        JVerificationInterface.setCustomUIWithConfig(uiConfig)
    }

}
