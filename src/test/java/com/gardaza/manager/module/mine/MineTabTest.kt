/*
 * Checks the Mine tab of the main screen against the server's data. It shows the user's name and
 * number and the unread notice count, and it resets the password and logs out. mine() opens the
 * tab and waits until the unread count has arrived and is visible. The notice test reads the count
 * through the API after a notice is opened. It then calls Activity's performPause and
 * performResume by reflection, since the tab asks the server again only when its host resumes.
 * Each test starts from a fresh server() in setUp.
 */
package com.gardaza.manager.module.mine

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardaza.manager.R
import com.gardaza.manager.click
import com.gardaza.manager.follow
import com.gardaza.manager.module.MainActivity
import com.gardaza.manager.module.splash.SplashActivity
import com.gardaza.manager.provider.UserManager
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.server
import com.gardaza.manager.settle
import com.gardaza.manager.startLoggedIn
import com.gardaza.manager.tab
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubserver.ApiServer

@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    @Before
    fun setUp() {
        server()
    }

    private fun mine(): Pair<MainActivity, View> {
        val main = startLoggedIn()
        val view = main.tab(R.id.nav_mine).requireView()
        // The count view becomes visible only once the server's answer has been shown, so later
        // reads see real values.
        settle { view.findViewById<View>(R.id.tv_notice_count).visibility == View.VISIBLE }
        return main to view
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun mineShowsTheUserAndUnreadCountWhichDropsAfterANoticeIsOpened() {
        val (main, view) = mine()
        assertEquals("王建国", view.text(R.id.tv_nickname))
        assertEquals("13800000001", view.text(R.id.tv_number))
        assertEquals("3", view.text(R.id.tv_notice_count))

        view.findViewById<View>(R.id.ll_notices).click()
        val list = follow(NoticeListActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        settle { rows.childCount > 0 }
        rows.getChildAt(0).click()
        follow(NoticeDetailActivity::class.java).finish()
        // This waits for the server's own count to go from 3 to 2 before returning, so the resumed
        // tab can only show the new value.
        settle { runBlocking { HttpManager.api.fetchUnreadCount() }.data!!.count == 2 }
        list.finish()

        // Back on the tab (the host pauses and resumes MainActivity): it asks the server again.
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, main, "performPause")
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, main, "performResume",
            ClassParameter.from(Boolean::class.java, false), ClassParameter.from(String::class.java, "test"))
        settle { view.text(R.id.tv_notice_count) == "2" }
    }

    @Test
    fun whiteRowsStayOpaqueAfterTheHomeTitleBarHasFaded() {
        val main = startLoggedIn()
        // Scrolling the home tab's scroll view to 90 is what fades the home title bar. The Mine
        // row is then read to show that the fade did not touch it.
        main.tab(R.id.nav_home).requireView().findViewById<View>(R.id.scroll_view).scrollTo(0, 90)
        val row = main.tab(R.id.nav_mine).requireView().findViewById<View>(R.id.ll_user_info)
        // The cast also requires the background to be a plain ColorDrawable.
        assertEquals(Color.WHITE, (row.background as ColorDrawable).color)
    }

    @Test
    fun resetPasswordFromMineKeepsThePhoneAndChangesThePassword() {
        mine().second.findViewById<View>(R.id.tv_reset_pwd).click()
        val reset = follow(ResetPwdActivity::class.java)
        val phone = reset.findViewById<EditText>(R.id.et_phone)
        assertEquals("13800000001", phone.text.toString())
        assertFalse(phone.isEnabled)

        reset.findViewById<View>(R.id.tv_send_msg).click()
        // The server records the SMS code only once the send request arrives, so code() is polled
        // until it is not null; kind 2 is the reset code.
        settle { code() != null }
        reset.findViewById<EditText>(R.id.et_code).setText(code())
        reset.findViewById<EditText>(R.id.et_pwd).setText("abc12345")
        reset.findViewById<EditText>(R.id.et_pwd2).setText("abc12345")
        reset.findViewById<View>(R.id.btn_login).click()
        settle { reset.isFinishing }

        // This returns only the status of a direct login with the given password.
        val login = { pwd: String ->
            runBlocking { HttpManager.api.login(hashMapOf("phone" to "13800000001", "password" to pwd, "type" to 1, "regId" to "t")) }.status
        }
        // The new password must give status 0 and the old one 2014.
        assertEquals(0, login("abc12345"))
        assertEquals(2014, login("123456"))
    }

    private fun code() = ApiServer.shared().smsCode("13800000001", 2)

    @Test
    fun logOutClearsTheUserAndReturnsToTheSplashScreen() {
        mine().second.findViewById<View>(R.id.tv_logout).click()
        val splash = follow(SplashActivity::class.java)
        assertTrue(splash.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Logging out leaves an empty token as well as the logged-out state.
        assertEquals("", UserManager.user.token)
        assertFalse(UserManager.isLogin())
        // The splash started by logging out then goes on to SMS login, as it does when there is no
        // one-click number.
        settle(800)
        follow(LoginSmsCodeActivity::class.java)
    }
}
