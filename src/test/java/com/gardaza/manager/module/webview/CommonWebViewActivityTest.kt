/*
 * Walks a logged-in user from the Mine tab through About to the privacy-policy page under
 * Robolectric, then checks that page's WebView URL, bridge client, JavaScript setting, toolbar
 * title and hidden loading view, and that the toolbar's left icon finishes the activity.
 */
package com.gardaza.manager.module.webview

import android.view.View
import android.webkit.WebView
import com.gardaza.framework.widget.Toolbar
import com.gardaza.manager.R
import com.gardaza.manager.click
import com.gardaza.manager.follow
import com.gardaza.manager.module.mine.AboutActivity
import com.gardaza.manager.provider.UserManager
import com.gardaza.manager.server
import com.gardaza.manager.startLoggedIn
import com.gardaza.manager.tab
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonWebViewActivityTest {

    @Test
    fun aPageWithoutQueryGetsTheTokenAsItsQuery() {
        server()
        startLoggedIn().tab(R.id.nav_mine).requireView().findViewById<View>(R.id.tv_about).click()
        follow(AboutActivity::class.java).findViewById<View>(R.id.tv_privacy_policy).click()

        val page = follow(CommonWebViewActivity::class.java)
        val view = page.findViewById<WebView>(R.id.web_view)
        val web = shadowOf(view)
        // The expected URL is built from the gardaza.server system property and
        // UserManager.user.token at run time, so both must be set by this point; the page path has
        // no query of its own, so ?token= is the whole query.
        assertEquals("${System.getProperty("gardaza.server")}/#/agreement/privacy?token=${UserManager.user.token}", web.lastLoadedUrl)
        assertTrue(web.webViewClient is BridgeWebViewClient && view.settings.javaScriptEnabled)
        assertEquals("隐私政策", page.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(View.GONE, page.findViewById<View>(R.id.loading_view).visibility)

        page.findViewById<View>(R.id.iv_left_icon).click()
        assertTrue(page.isFinishing)
    }
}
