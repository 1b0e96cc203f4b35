// A small stand-in for JVerification's JVerificationInterface (cn.jiguang.verifysdk.api), the
// one-click sign-in service, written from the app's calls in BaseLoginActivity. It shows no UI.
// The phone number of "this device" is the system property `jverify.phone`: init always succeeds
// (8000); checkVerifyEnable is true only while the property is non-empty; loginAuth answers 6000
// with the login token "jv-<phone>" (the API server stand-in maps it back to the phone), or 2016
// "no phone number". Every callback is posted to the main looper.
package cn.jiguang.verifysdk.api

import android.content.Context
import android.os.Handler
import android.os.Looper

object JVerificationInterface {

    private const val PHONE_PROPERTY = "jverify.phone"

    private const val CODE_INIT_SUCCESS = 8000
    private const val CODE_PRE_LOGIN_SUCCESS = 7000
    private const val CODE_LOGIN_SUCCESS = 6000
    private const val CODE_NO_PHONE = 2016
    private const val NO_PHONE = "no phone number"

    @Volatile
    private var debugMode = false

    @Volatile
    private var initSuccess = false

    // Kept as the real page would read it; there is no page here.
    @Volatile
    private var uiConfig: JVerifyUIConfig? = null

    private fun phone(): String? = System.getProperty(PHONE_PROPERTY)?.takeIf { it.isNotEmpty() }

    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post { block() }
    }

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    /**
     * Nothing to wait for, so init succeeds at once; the callback follows on the main looper.
     */
    @JvmStatic
    fun init(context: Context, timeout: Int, callback: RequestCallback<String>) {
        initSuccess = true
        post { callback.onResult(CODE_INIT_SUCCESS, "init success") }
    }

    @JvmStatic
    fun preLogin(context: Context, timeout: Int, listener: PreLoginListener) {
        val phone = phone()
        post {
            if (phone != null) listener.onResult(CODE_PRE_LOGIN_SUCCESS, "preLogin success")
            else listener.onResult(CODE_NO_PHONE, NO_PHONE)
        }
    }

    @JvmStatic
    fun isInitSuccess(): Boolean = initSuccess

    @JvmStatic
    fun checkVerifyEnable(context: Context): Boolean = phone() != null

    @JvmStatic
    fun setCustomUIWithConfig(config: JVerifyUIConfig) {
        uiConfig = config
    }

    /**
     * The phone number is read when loginAuth is called. settings.timeout does not matter, as the
     * answer comes at once.
     */
    @JvmStatic
    fun loginAuth(context: Context, settings: LoginSettings, listener: VerifyListener) {
        val phone = phone()
        post {
            if (phone != null) listener.onResult(CODE_LOGIN_SUCCESS, "jv-$phone", null)
            else listener.onResult(CODE_NO_PHONE, NO_PHONE, null)
        }
    }

    /**
     * No auth page is ever shown, so there is nothing to close.
     */
    @JvmStatic
    fun dismissLoginAuthActivity() {
    }
}
