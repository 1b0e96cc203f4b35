// A small stand-in for JVerification's JVerifyUIClickCallback (cn.jiguang.verifysdk.api), written
// from the app's JVerifyUIConfig.Builder.addCustomView(view, finish) { _, _ -> } calls.
package cn.jiguang.verifysdk.api

import android.content.Context
import android.view.View

fun interface JVerifyUIClickCallback {
    fun onClicked(context: Context, view: View)
}
