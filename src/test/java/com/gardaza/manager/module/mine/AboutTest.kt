/*
 * Robolectric tests open the About screen from the Mine tab, check the version text and the two
 * policy links, then drive the update check and download against the stub server. Each test
 * changes `store.version` to choose what the check finds: a newer release, none, or a release
 * whose file is gone. A confirmed download is expected to land under the app's external "update"
 * folder and start the package installer. A missing file or a dropped connection must close the
 * dialog with a toast and leave no file behind.
 */
package com.gardaza.manager.module.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.gardaza.manager.R
import com.gardaza.manager.app
import com.gardaza.manager.click
import com.gardaza.manager.follow
import com.gardaza.manager.latestDialog
import com.gardaza.manager.module.webview.CommonWebViewActivity
import com.gardaza.manager.server
import com.gardaza.manager.settle
import com.gardaza.manager.startLoggedIn
import com.gardaza.manager.tab
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    /**
     * JUnit 4 makes a new instance for each test, so this initializer starts the server once per
     * test and each test changes its own store.
     */
    private val store: Store = server().store()

    /** Mine → 关于我们, with the home tab's own update dialog closed. */
    private fun about(): AboutActivity {
        val mine = startLoggedIn().tab(R.id.nav_mine).requireView()
        // Home's own update dialog may be open over the tabs; `?.` covers the case where none
        // opened.
        latestDialog()?.dismiss()
        mine.findViewById<View>(R.id.tv_about).click()
        return follow(AboutActivity::class.java)
    }

    /** Taps 检查更新 and waits for the dialog it opens. */
    private fun AboutActivity.checkUpdate(): android.app.Dialog {
        val before = latestDialog()
        findViewById<View>(R.id.tv_check_update).click()
        // Waits for a dialog other than the one open before the tap, so an old dialog cannot pass.
        settle { latestDialog().let { it != null && it !== before && it.isShowing } }
        return latestDialog()!!
    }

    /**
     * The file the 1.3.0 download is saved to.
     */
    private val apk: File get() = File(app.getExternalFilesDir("update"), "1.3.0.apk")

    @Test
    fun aboutShowsTheVersionAndPoliciesAndDownloadsAndInstallsANewerVersion() {
        val screen = about()
        assertEquals("版本V1.2.0", screen.findViewById<TextView>(R.id.tv_version).text)
        screen.findViewById<View>(R.id.tv_privacy_policy).click()
        assertTrue(follow(CommonWebViewActivity::class.java).intent.getStringExtra("url")!!.contains("/#/agreement/privacy"))
        screen.findViewById<View>(R.id.tv_user_policy).click()
        assertTrue(follow(CommonWebViewActivity::class.java).intent.getStringExtra("url")!!.contains("/#/agreement/user"))

        val dialog = screen.checkUpdate() as UpdateDialog
        assertEquals(store.version!!.msg, dialog.findViewById<TextView>(R.id.tv_content).text)
        // The user has let this app install packages.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        dialog.findViewById<View>(R.id.tv_confirm).click()
        settle { !dialog.isShowing }

        // The saved file must match, byte for byte, what the dialog's download address serves.
        val server = URL(dialog.update!!.download).readBytes()
        assertArrayEquals(server, apk.readBytes())
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun noNewerVersionSaysSoAndAFailedOrLostDownloadSavesNothing() {
        val release = store.version
        // With no version on the server, the check answers with a tip instead of an update dialog.
        store.version = null
        val screen = about()
        val tip = screen.checkUpdate()
        assertEquals("版本暂无更新", tip.findViewById<TextView>(R.id.dialog_msg).text)
        tip.dismiss()

        store.version = release
        val dialog = screen.checkUpdate() as UpdateDialog
        // A newer build replaces it on the server before the user confirms: the old address is gone.
        store.version = Store.Version("1.3.1", "android", 1, "", "app-1.3.1.apk")
        dialog.findViewById<View>(R.id.tv_confirm).click()
        settle { !dialog.isShowing }
        // The toast carries the server's failure text for the missing file.
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast())
        assertFalse(apk.exists())

        // The download is lost on the way: the dialog closes and says so, and no part of it passes for the package.
        val lost = screen.checkUpdate() as UpdateDialog
        // The server drops the next request for this path, so the download breaks off partway.
        ApiServer.shared().dropNext += URL(lost.update!!.download).path
        lost.findViewById<View>(R.id.tv_confirm).click()
        settle { !lost.isShowing }
        assertEquals("请检查网络后重试", ShadowToast.getTextOfLatestToast())
        // The lost dialog offered 1.3.1, the version stored above, so that file name is the one
        // checked.
        assertFalse(File(app.getExternalFilesDir("update"), "1.3.1.apk").exists())
    }
}
