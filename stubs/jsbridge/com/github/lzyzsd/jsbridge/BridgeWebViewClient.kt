// A small stand-in for JsBridge's BridgeWebViewClient (com.github.lzyzsd.jsbridge), written from
// the app's call in CommonWebViewActivity: webViewClient = BridgeWebViewClient(bridgeWebView).
// With no bridge handlers in the app, its work is the client's: links the page opens load in the
// same web view; links of other schemes are not followed.
package com.github.lzyzsd.jsbridge

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

open class BridgeWebViewClient(webView: BridgeWebView) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val scheme = request.url.scheme
        // http(s) pages load in this web view; other schemes (tel:, mailto:, ...) are not opened,
        // as nothing in the app takes them.
        return !(scheme == "http" || scheme == "https")
    }
}
