// A small stand-in for JVerification's VerifyListener (cn.jiguang.verifysdk.api), written from the
// app's `object : VerifyListener { override fun onResult(code, content, operator) }` in loginAuth.
// operator (the carrier) is null here: there is no carrier.
package cn.jiguang.verifysdk.api

interface VerifyListener {
    fun onResult(code: Int, content: String, operator: String?)
}
