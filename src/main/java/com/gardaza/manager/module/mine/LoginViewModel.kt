/*
 * Wraps the login, quick-login, push-binding, SMS-code and password-reset API calls in makeRequest
 * and hands the results to caller callbacks. Both login calls add the push registration ID to the
 * caller's params before sending.
 */
package com.gardaza.manager.module.mine

import cn.jpush.android.api.JPushInterface
import com.gardaza.manager.module.App
import com.gardaza.manager.module.base.BaseViewModel
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.User
import kotlinx.coroutines.GlobalScope

class LoginViewModel : BaseViewModel() {

    /**
     * Fetched from JPush on first use, then reused for every request made by this instance.
     */
    private val regId by lazy { JPushInterface.getRegistrationID(App.instance) }

    /**
     * Passes GlobalScope explicitly, unlike the other calls. A null user skips success without
     * calling failure.
     */
    fun authLogin(params: HashMap<String, Any>, success: (User) -> Unit, failure: (String) -> Unit) =
            makeRequest(GlobalScope, {
                // Writes into the caller's map, so the key stays there after the call.
                params["regId"] = regId
                HttpManager.api.quickLogin(params)
            }, { user -> user?.let(success) }, failure)


    fun login(
            params: HashMap<String, Any>,
            success: (User) -> Unit,
            failure: (String) -> Unit
    ) = makeRequest(request = {
        params["regId"] = regId
        HttpManager.api.login(params)
    }, success = { user -> user?.let(success) }, failure = failure)

    /**
     * Sends only the registration ID and passes no callbacks, so results go to makeRequest's
     * defaults.
     */
    fun bindPush() = makeRequest(request = {
        HttpManager.api.bindPush(hashMapOf("regId" to regId))
    })

    /**
     * The response value is dropped, and success gets no arguments.
     */
    fun sendSMSCode(
            params: MutableMap<String, Any>,
            success: () -> Unit,
            failure: (String) -> Unit
    ) = makeRequest(request = { HttpManager.api.sendSMSCode(params) }, success = { success() }, failure = failure)

    fun resetPwd(
            params: MutableMap<String, Any>,
            success: () -> Unit,
            failure: (String) -> Unit
    ) = makeRequest(request = { HttpManager.api.resetPwd(params) }, success = { success() }, failure = failure)
}
