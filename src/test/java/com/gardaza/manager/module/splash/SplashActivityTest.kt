/*
 * Tests what the splash screen does at start. On a first start it shows the agreement dialog:
 * confirming runs the deferred setup and goes to SMS login, and refusing sends the user to the
 * launcher's home screen. On later starts there is no dialog, and the splash opens MainActivity
 * once loginAs() has logged a user in. setUp clears jverify.phone so the splash never finds a
 * number for one-click login.
 */
package com.gardaza.manager.module.splash

import android.content.Intent
import android.widget.TextView
import com.gardaza.manager.R
import com.gardaza.manager.app
import com.gardaza.manager.follow
import com.gardaza.manager.latestDialog
import com.gardaza.manager.loginAs
import com.gardaza.manager.module.MainActivity
import com.gardaza.manager.module.mine.LoginSmsCodeActivity
import com.gardaza.manager.provider.UserManager
import com.gardaza.manager.server
import com.gardaza.manager.settle
import com.microsoft.appcenter.AppCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() {
        server()
        System.clearProperty("jverify.phone")
    }

    /**
     * Builds and sets up a new splash each time, then settles 800 so its next screen has been
     * started.
     */
    private fun start(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also { settle(800) }

    @Test
    fun firstStartAsksForTheAgreementAndConfirmingSetsUpAndOpensLogin() {
        start()
        val dialog = latestDialog() as AgreementDialog
        assertTrue(dialog.isShowing)
        assertFalse(UserManager.agreedAgreement)

        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        settle(800)

        assertTrue(UserManager.agreedAgreement)
        // App Center is started only after the user agrees.
        assertTrue("lazySetup started App Center", AppCenter.isConfigured())
        // No phone number for one-click login here: the app falls back to the SMS login screen.
        follow(LoginSmsCodeActivity::class.java)
    }

    @Test
    fun refusingTheAgreementGoesToTheLauncherHome() {
        start()
        (latestDialog() as AgreementDialog).findViewById<TextView>(R.id.tv_cancel).performClick()

        val home = shadowOf(app).nextStartedActivity
        // An intent with ACTION_MAIN and CATEGORY_HOME goes to the launcher, which leaves the app
        // instead of moving on.
        assertEquals(Intent.ACTION_MAIN, home.action)
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(UserManager.agreedAgreement)
    }

    @Test
    fun laterStartsSkipTheDialogAndALoggedInUserGoesToMain() {
        UserManager.agreedAgreement = true
        start()
        // A dialog from the splash may be absent or may be hidden; either one passes.
        assertTrue(latestDialog() == null || !latestDialog()!!.isShowing)
        follow(LoginSmsCodeActivity::class.java)

        // The second start runs after logging in, so the same splash now chooses the main screen.
        loginAs()
        start()
        follow(MainActivity::class.java)
    }
}
