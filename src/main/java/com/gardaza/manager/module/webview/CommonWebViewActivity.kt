/*
 * Shows a titled web page in a JS-bridge web view, adding the current user's token to the URL
 * before loading it. onCreate sets the layout from createLayout, which subclasses may override. It
 * then builds the target URL and title, and only after that runs setupWebView, which reads the
 * target. The back key steps back through the web history before it closes the screen.
 */
package com.gardaza.manager.module.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import cn.garnezo.utils.LogUtils
import cn.garnezo.utils.extention.isValidUrl
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.gardaza.framework.widget.Toolbar
import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.provider.GlobalConfig
import com.gardaza.manager.provider.UserManager
import com.gardaza.manager.provider.http.HttpManager

open class CommonWebViewActivity : BaseActivity() {

    private lateinit var target: Pair<String, String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createLayout())
        // If either extra is missing, the screen stays blank and no page is loaded.
        val url = intent.getStringExtra(EXTRA_URL) ?: return
        val title = intent.getStringExtra(EXTRA_TITLE) ?: return
        val urlWithToken = if (url.contains("?")) {
            "$url&token=${UserManager.user.token}"
        } else {
            "$url?token=${UserManager.user.token}"
        }
        // Logs the URL without the token.
        LogUtils.d(TAG, "url: $url")
        this.target = Pair(urlWithToken, title)
        findViewById<Toolbar>(R.id.toolbar).title = this.target.second
        setupWebView()
        findViewById<ProgressBar>(R.id.loading_view).visibility = View.GONE
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // This switch applies to the whole process, so it affects every WebView in the app, not
        // only this one.
        WebView.setWebContentsDebuggingEnabled(GlobalConfig.DEBUG_MODE)
        findViewById<BridgeWebView>(R.id.web_view).run {
            settings.apply {
                //支持js
                javaScriptEnabled = true
                domStorageEnabled = true
                //适应屏幕宽度
                useWideViewPort = true
                loadWithOverviewMode = true
                //可缩放
                builtInZoomControls = true
                displayZoomControls = false
                setSupportZoom(true)
            }
            // BridgeWebViewClient carries bridge messages between the page and native code. The
            // load comes after it is set, so the first page already goes through this client.
            webViewClient = BridgeWebViewClient(this)
            loadUrl(target.first)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key only while the page has history; otherwise the activity handles
        // the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<BridgeWebView>(R.id.web_view).canGoBack()) {
            findViewById<BridgeWebView>(R.id.web_view)?.run {
                goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    protected open fun createLayout(): Int {
        return R.layout.activity_common_web_view
    }

    companion object {

        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"
        private val TAG = CommonWebViewActivity::class.java.simpleName

        fun launch(context: Context, url: String, title: String) {
            // An invalid URL is dropped silently and no screen is started.
            if (!url.isValidUrl()) return
            Intent(context, CommonWebViewActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
            }.run {
                context.startActivity(this)
            }
        }

        fun launchPrivacyPolicy(context: Context) {
            launch(context, HttpManager.Page.PRIVACY, "隐私政策")
        }

        fun launchUserAgreement(context: Context) {
            launch(context, HttpManager.Page.USER, "用户协议")
        }
    }
}
