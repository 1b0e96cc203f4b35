// A small stand-in for JVerification's RequestCallback (cn.jiguang.verifysdk.api), written from
// the app's call JVerificationInterface.init(ctx, timeout) { code, content -> }.
package cn.jiguang.verifysdk.api

fun interface RequestCallback<T> {
    fun onResult(code: Int, content: T)
}
