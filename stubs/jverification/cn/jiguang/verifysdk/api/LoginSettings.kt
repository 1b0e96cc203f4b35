// A small stand-in for JVerification's LoginSettings (cn.jiguang.verifysdk.api), written from the
// app's calls: LoginSettings() with autoFinish and timeout (ms) set before loginAuth.
package cn.jiguang.verifysdk.api

class LoginSettings {
    var autoFinish: Boolean = true
    var timeout: Int = 0
}
