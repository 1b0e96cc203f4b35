// A small stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge), written from the
// app's uses: the web_view in activity_common_web_view / activity_audit_web_view (made by the
// layout inflater, found by ActivityCommonWebViewBinding and CommonWebViewActivity), given a
// BridgeWebViewClient, then loadUrl/canGoBack/goBack. The app registers no bridge handlers and
// calls none from the page, so this is a plain WebView with the inflater's constructors.
package com.github.lzyzsd.jsbridge

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

open class BridgeWebView : WebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)
}
