// A small stand-in for JVerification's PreLoginListener (cn.jiguang.verifysdk.api), written from
// the app's call JVerificationInterface.preLogin(ctx, timeout) { code, content -> }.
package cn.jiguang.verifysdk.api

fun interface PreLoginListener {
    fun onResult(code: Int, content: String)
}
