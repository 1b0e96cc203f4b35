/*
 * Walks through every way into the app from the splash screen and checks the screen each answer
 * opens, the toast it shows and the login state left in UserManager. The tests cover one-click
 * login, SMS code login, password login and both password-reset paths. setUp clears jverify.phone
 * so the splash has no number for one-click login and falls back to the SMS screen. It also marks
 * the agreement as accepted so no dialog comes first. next() waits for a screen that a server
 * answer starts, and toastAfter() waits for a new toast. me() and direct calls to HttpManager.api
 * check the result against the server without going through the UI.
 */
package com.gardaza.manager.module.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.gardaza.manager.R
import com.gardaza.manager.app
import com.gardaza.manager.click
import com.gardaza.manager.follow
import com.gardaza.manager.loginAs
import com.gardaza.manager.module.MainActivity
import com.gardaza.manager.module.splash.SplashActivity
import com.gardaza.manager.provider.UserManager
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.server
import com.gardaza.manager.settle
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        server = server()
        // A number left here by an earlier test would turn the splash into a one-click login.
        System.clearProperty("jverify.phone")
        // Not a first start: the splash goes straight to one-click login.
        UserManager.agreedAgreement = true
    }

    @After
    fun tearDown() {
        // This is cleared again afterwards so the number does not reach later tests that run in
        // the same JVM.
        System.clearProperty("jverify.phone")
    }

    /**
     * The !! makes a wrong id fail right here instead of later as a null dereference.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    private fun Activity.type(id: Int, text: String) = v<EditText>(id).setText(text)

    private fun splash() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The splash moves on only after the 800 that settle is given here; the tests then follow
        // whichever screen it started.
        settle(800)
    }

    /** No number for one-click login on this device: the splash falls back to SMS login. */
    private fun smsScreen(): LoginSmsCodeActivity {
        splash()
        return follow(LoginSmsCodeActivity::class.java)
    }

    private fun pwdScreen(): LoginPwdActivity {
        smsScreen().v<View>(R.id.tv_switch_pwd).click()
        return follow(LoginPwdActivity::class.java)
    }

    /** Waits for the activity that a request's answer starts. */
    private fun <T : Activity> next(type: Class<T>): T {
        // peekNextStartedActivity looks without consuming, so follow() can still take that same
        // intent.
        settle { shadowOf(app).peekNextStartedActivity() != null }
        return follow(type)
    }

    /** Does [action] and waits for the toast it leads to. */
    private fun toastAfter(action: () -> Unit): String {
        // Counting toasts instead of reading the latest text means an older toast with the same
        // words cannot satisfy the wait.
        val shown = ShadowToast.shownToastCount()
        action()
        settle { ShadowToast.shownToastCount() > shown }
        return ShadowToast.getTextOfLatestToast()
    }

    private fun noScreenStarted() = assertNull(shadowOf(app).peekNextStartedActivity())

    /**
     * This always gives a six-digit code one above the real one, wrapping at a million: "123456"
     * becomes "123457" and "999999" becomes "000000". It passes the screen's own length check, so
     * only the server can refuse it.
     */
    private fun wrong(code: String) = "%06d".format((code.toInt() + 1) % 1_000_000)

    /**
     * The call runs through the app's client while it is logged in, so mobile shows which account
     * the session belongs to.
     */
    private fun me() = runBlocking { HttpManager.api.accessPersonalInfo() }.data

    @Test
    fun oneClickLoginOnTheSplashOpensMain() {
        System.setProperty("jverify.phone", "13800000004")
        splash()

        next(MainActivity::class.java)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals("13800000004", me().mobile)
    }

    @Test
    fun oneClickLoginWithANumberTheServerDoesNotKnowOnlyShowsItsMessage() {
        val sms = smsScreen()
        // The number is set only after the SMS screen is up, so the splash did not try it and the
        // tap on the quick-login icon is what uses it.
        System.setProperty("jverify.phone", "13900000009")

        assertEquals("一键登录失败，该手机号未开通账号", toastAfter { sms.v<View>(R.id.iv_quick).click() })
        noScreenStarted()
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun smsLoginSendsACodeCountsDownAndOpensMain() {
        val sms = smsScreen()
        sms.type(R.id.et_phone, "13800000003")
        val send = sms.v<TextView>(R.id.tv_send_msg)

        assertEquals("验证码发送成功", toastAfter { send.click() })
        // 1000 in, one second has passed, so the label shows 59. The further 59000 makes up the
        // full 60, after which the button is enabled again with its first label.
        settle(1000)
        assertFalse(send.isEnabled)
        assertEquals("59秒后重发", send.text.toString())
        settle(59_000)
        assertTrue(send.isEnabled)
        assertEquals("获取验证码", send.text.toString())

        // Login screens read SMS codes of kind 1 from the server, while the reset screens below
        // read kind 2.
        sms.type(R.id.et_code, server.smsCode("13800000003", 1)!!)
        sms.v<View>(R.id.ckb_privacy).click()
        sms.v<View>(R.id.btn_login).click()

        next(MainActivity::class.java)
        assertEquals("13800000003", UserManager.user.mobile)
        assertEquals("13800000003", me().mobile)
    }

    @Test
    fun smsLoginNeedsTheAgreementAPhoneAndTheRightCode() {
        val sms = smsScreen()
        val box = sms.v<CheckBox>(R.id.ckb_privacy)
        val login = sms.v<View>(R.id.btn_login)
        val send = sms.v<View>(R.id.tv_send_msg)
        assertFalse(login.isEnabled)
        // The box and its row tick the agreement, and the button follows it.
        sms.v<View>(R.id.ll_privacy).click()
        assertTrue(box.isChecked && login.isEnabled)
        box.click()
        assertFalse(box.isChecked || login.isEnabled)
        sms.v<View>(R.id.ll_privacy).click()
        assertTrue(box.isChecked && login.isEnabled)

        assertEquals("请填写手机号", toastAfter { send.click() })
        // This waits the full 60 counted down above, so any countdown the first tap began has run
        // out before the next send.
        settle(60_000)
        sms.type(R.id.et_phone, "13800000001")
        assertEquals("验证码发送成功", toastAfter { send.click() })
        val code = server.smsCode("13800000001", 1)!!

        // "123" is too short and is stopped by the screen's own check. wrong(code) has the right
        // length, so only the server refuses it.
        sms.type(R.id.et_code, "123")
        assertEquals("请输入正确的验证码", toastAfter { login.click() })
        sms.type(R.id.et_code, wrong(code))
        assertEquals("验证码错误", toastAfter { login.click() })
        noScreenStarted()
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun passwordLoginOpensMain() {
        val pwd = pwdScreen()
        pwd.type(R.id.et_phone, "13800000003")
        pwd.type(R.id.et_pwd, "654321")
        pwd.v<View>(R.id.ckb_login_pwd_privacy).click()
        pwd.v<View>(R.id.btn_login_pwd_login).click()

        next(MainActivity::class.java)
        assertEquals("13800000003", me().mobile)
    }

    @Test
    fun passwordLoginChecksThePhoneAndThePassword() {
        val pwd = pwdScreen()
        val login = pwd.v<View>(R.id.btn_login_pwd_login)
        assertFalse(login.isEnabled)
        pwd.v<View>(R.id.ll_login_pwd_privacy).click()
        assertTrue(pwd.v<CheckBox>(R.id.ckb_login_pwd_privacy).isChecked && login.isEnabled)

        // This has only ten digits, so the local phone check refuses it. "65432" below has five
        // characters and fails the local password check, while "123456" passes both and is refused
        // by the server.
        pwd.type(R.id.et_phone, "1380000000")
        pwd.type(R.id.et_pwd, "654321")
        assertEquals("请输入正确的手机号", toastAfter { login.click() })
        pwd.type(R.id.et_phone, "13800000003")
        pwd.type(R.id.et_pwd, "65432")
        assertEquals("请输入正确的密码", toastAfter { login.click() })
        pwd.type(R.id.et_pwd, "123456")
        assertEquals("用户名或密码错误", toastAfter { login.click() })
        noScreenStarted()
        assertFalse(UserManager.isLogin())
    }

    @Test
    fun aUserWhoMustResetHisPasswordResetsItAfterLoginAndGoesToMain() {
        val pwd = pwdScreen()
        pwd.type(R.id.et_phone, "13800000002")
        pwd.type(R.id.et_pwd, "123456")
        pwd.v<View>(R.id.ckb_login_pwd_privacy).click()
        pwd.v<View>(R.id.btn_login_pwd_login).click()

        // This account's login answer leads to the reset screen instead of the main screen, with
        // its phone number filled in and locked.
        val reset = next(ResetPwdActivity::class.java)
        val phone = reset.v<EditText>(R.id.et_phone)
        assertEquals("13800000002", phone.text.toString())
        assertFalse(phone.isEnabled)
        assertEquals("验证码发送成功", toastAfter { reset.v<View>(R.id.tv_send_msg).click() })
        reset.type(R.id.et_code, server.smsCode("13800000002", 2)!!)
        reset.type(R.id.et_pwd, "abc123")
        reset.type(R.id.et_pwd2, "abc123")
        reset.v<View>(R.id.btn_login).click()

        next(MainActivity::class.java)
        val again = runBlocking {
            // This logs in again directly with the new password; isPasswordReset coming back false
            // shows the reset was saved.
            HttpManager.api.login(hashMapOf("phone" to "13800000002", "password" to "abc123", "type" to 1, "regId" to "t"))
        }.data
        assertFalse(again.isPasswordReset)
    }

    @Test
    fun aForgottenPasswordIsResetFromTheLoginScreen() {
        val pwd = pwdScreen()
        pwd.v<View>(R.id.tv_reset_pwd).click()
        val reset = follow(ResetPwdActivity::class.java)
        assertTrue(reset.v<EditText>(R.id.et_phone).isEnabled)
        reset.type(R.id.et_phone, "13800000003")
        assertEquals("验证码发送成功", toastAfter { reset.v<View>(R.id.tv_send_msg).click() })
        val code = server.smsCode("13800000003", 2)!!
        val submit = reset.v<View>(R.id.btn_login)

        // The wrong code is entered first, yet its error appears last. The password length check
        // and then the match check come before the server sees the code.
        reset.type(R.id.et_code, wrong(code))
        reset.type(R.id.et_pwd, "abc12")
        reset.type(R.id.et_pwd2, "abc12")
        assertEquals("请输入正确的密码", toastAfter { submit.click() })
        reset.type(R.id.et_pwd, "abc123")
        assertEquals("两次密码不一致", toastAfter { submit.click() })
        reset.type(R.id.et_pwd2, "abc123")
        assertEquals("验证码错误", toastAfter { submit.click() })
        reset.type(R.id.et_code, code)
        submit.click()
        settle { reset.isFinishing }
        // A finished reset only closes its own screen and returns to the password login screen; it
        // starts nothing new.
        noScreenStarted()

        // The spent code does not reset the password again.
        pwd.v<View>(R.id.tv_reset_pwd).click()
        val again = follow(ResetPwdActivity::class.java)
        again.type(R.id.et_phone, "13800000003")
        again.type(R.id.et_code, code)
        again.type(R.id.et_pwd, "xyz789")
        again.type(R.id.et_pwd2, "xyz789")
        // Everything but the code is valid here, so the refusal shows the server does not accept a
        // code a second time.
        assertEquals("验证码错误", toastAfter { again.v<View>(R.id.btn_login).click() })

        // Back on the login screen: the old password is refused, the new one logs in.
        pwd.type(R.id.et_phone, "13800000003")
        pwd.type(R.id.et_pwd, "654321")
        pwd.v<View>(R.id.ckb_login_pwd_privacy).click()
        val login = pwd.v<View>(R.id.btn_login_pwd_login)
        assertEquals("用户名或密码错误", toastAfter { login.click() })
        pwd.type(R.id.et_pwd, "abc123")
        login.click()
        next(MainActivity::class.java)
    }

    @Test
    fun aTokenTheServerRefusesLogsOutToTheSplash() {
        loginAs()
        // The server starts again from its seed and no longer knows the token.
        server()
        splash()
        follow(MainActivity::class.java)

        val splash = next(SplashActivity::class.java)
        // In Kotlin, the infix and binds tighter than !=, so this tests the flag bit.
        assertTrue(splash.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(UserManager.isLogin())
        // The main screen's other requests are refused too: they finish here, so that their
        // relaunch of the splash is not posted into the next test.
        val client = HttpManager::class.java.getDeclaredField("client").apply { isAccessible = true }.get(HttpManager) as OkHttpClient
        settle { client.dispatcher.runningCallsCount() == 0 }
    }
}
