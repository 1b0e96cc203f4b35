/*
 * Builds the about screen from activity_about. The back arrow closes it, and the title and version
 * text are set in code. Taps start an update check or open the privacy policy and user agreement
 * web pages.
 */
package com.gardaza.manager.module.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import cn.garnezo.utils.LogUtils

import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.module.webview.CommonWebViewActivity
import com.gardaza.manager.provider.UpdateManager
import com.gardaza.push.PushManager

class AboutActivity : BaseActivity() {

    private val TAG = AboutActivity::class.java.simpleName

    companion object {
        /**
         * Starts the screen with a plain explicit intent that carries no extras or flags.
         */
        fun launch(context: Context) {
            Intent(context, AboutActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "关于"
        findViewById<ImageView>(R.id.iv_icon).setOnClickListener {
            // Tapping the app icon only writes the push registration ID to the debug log, and
            // nothing is shown on screen.
            LogUtils.d(TAG, "RegistrationID: ${PushManager.getRegistrationID(this)}")
        }
        // The version label is a fixed string that is not read from the installed package.
        findViewById<TextView>(R.id.tv_version).text = "版本V1.2.0"
        findViewById<TextView>(R.id.tv_check_update).setOnClickListener {
            //检查更新
            UpdateManager.check(this, true)
        }
        findViewById<TextView>(R.id.tv_privacy_policy).setOnClickListener {
            //隐私政策
            CommonWebViewActivity.launchPrivacyPolicy(this)
        }
        findViewById<TextView>(R.id.tv_user_policy).setOnClickListener {
            //用户协议
            CommonWebViewActivity.launchUserAgreement(this)
        }
    }
}
