/*
 * Tests the notice list reached from the Mine tab. Opening a notice clears its red dot and lowers
 * the server's unread count. The notice's type picks between the native detail screen and the web
 * view. notices() logs in with a given account, opens the list and waits for the first rows.
 * unread() reads the count straight from the API. The second test uses an account with many
 * notices to check the tab's "99+" cap and paging by ten.
 */
package com.gardaza.manager.module.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardaza.manager.R
import com.gardaza.manager.asksAgainForALostPage
import com.gardaza.manager.click
import com.gardaza.manager.follow
import com.gardaza.manager.module.webview.CommonWebViewActivity
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.server
import com.gardaza.manager.settle
import com.gardaza.manager.startLoggedIn
import com.gardaza.manager.tab
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoticeListTest {

    @Before
    fun setUp() {
        server()
    }

    /** Mine → 消息通知, once the first page shows. */
    private fun notices(phone: String, password: String): RecyclerView {
        val mine = startLoggedIn(phone, password).tab(R.id.nav_mine).requireView()
        mine.findViewById<View>(R.id.ll_notices).click()
        val rows = follow(NoticeListActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view)
        settle { rows.childCount > 0 }
        return rows
    }

    /**
     * The lookup works only for positions that are bound on screen; the !! fails the test for any
     * other.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun unread() = runBlocking { HttpManager.api.fetchUnreadCount() }.data!!.count

    @Test
    fun openingNoticesMarksThemReadAndOpensTheNativeOrWebPageByType() {
        val rows = notices("13800000001", "123456")
        assertEquals(5, rows.adapter!!.itemCount)
        assertEquals("系统升级通知", rows.row(0).text(R.id.tv_title))
        assertEquals(View.VISIBLE, rows.row(0).findViewById<View>(R.id.iv_red_dot).visibility)

        rows.row(0).click()
        val detail = follow(NoticeDetailActivity::class.java)
        assertEquals("系统升级通知", detail.findViewById<TextView>(R.id.tv_notice_title).text)
        assertTrue(detail.findViewById<TextView>(R.id.tv_notice_content).text.startsWith("为提升服务质量"))
        // The dot is checked on the list's own row after the detail opens, so the list must update
        // the row itself.
        settle { rows.row(0).findViewById<View>(R.id.iv_red_dot).visibility != View.VISIBLE }

        // messageType 1 carries a page address: it opens in the web view.
        assertEquals("反假币宣传月活动", rows.row(2).text(R.id.tv_title))
        rows.row(2).click()
        val web = follow(CommonWebViewActivity::class.java)
        assertTrue(web.intent.getStringExtra("url")!!.endsWith("/#/notice?id=3"))
        // This account starts with 3 unread. Opening the first notice and then the third takes the
        // server's count to 1.
        settle { unread() == 1 }
    }

    @Test
    fun manyNoticesShow99PlusOnTheTabAndPageByTenAskingAgainForALostPage() {
        val main = startLoggedIn("13800000004", "888888")
        val mine = main.tab(R.id.nav_mine).requireView()
        settle { mine.findViewById<View>(R.id.tv_notice_count).visibility == View.VISIBLE }
        // The server's count for this account is above 99, and the tab caps it at "99+".
        assertEquals("99+", mine.text(R.id.tv_notice_count))

        mine.findViewById<View>(R.id.ll_notices).click()
        val rows = follow(NoticeListActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view)
        settle { rows.childCount > 0 }
        // The first page holds 10 notices. Scrolling to position 9, its last row, fetches page 2,
        // so 20 rows are shown.
        assertEquals(10, rows.adapter!!.itemCount)
        rows.scrollToPosition(9)
        settle { rows.adapter!!.itemCount == 20 }

        // Page 3 is lost on the way: the list keeps its rows and asks again at its end the next time.
        rows.asksAgainForALostPage("/api/v1/message/getMessageList", 30, shown = 20)
    }
}
