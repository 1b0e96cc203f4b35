/*
 * Robolectric tests that drive the statement module's trade lists: the trade history with its
 * three period tabs and paging, one customer's history, the search screen, and the detail screen
 * with voiding. Each test reaches its screen from the logged-in main screen by clicking through,
 * as a user would. The private helpers work in layers: page switches the tab and hands back that
 * page's list, and rows and texts read what a list shows. launched keeps the ActivityController,
 * so a test can pause and resume the history screen around the detail screen.
 */
package com.gardaza.manager.module.statement

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.gardaza.manager.R
import com.gardaza.manager.app
import com.gardaza.manager.asksAgainForALostPage
import com.gardaza.manager.click
import com.gardaza.manager.follow
import com.gardaza.manager.latestDialog
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.frames
import com.gardaza.manager.row
import com.gardaza.manager.scrollThrough
import com.gardaza.manager.server
import com.gardaza.manager.settle
import com.gardaza.manager.startLoggedIn
import com.gardaza.manager.tab
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TradeListTest {

    @Before
    fun setUp() {
        server()
    }

    /** Waits for [count] rows (an empty view counts as none) and gives the names they show. */
    private fun RecyclerView.rows(count: Int): List<String> {
        // Both sides must match. The data list holds only trades, while itemCount counts the rows
        // the adapter draws, so the wait ends only when the loaded trades and the drawn rows
        // agree; for example, rows(8) waits for eight trades and eight rows.
        frames { (adapter as TradeListAdapter).data.size == count && adapter!!.itemCount == count }
        // Reads tv_nickname from each of the first count rows in list order, so callers can
        // compare the order or turn the result into a set.
        return List(count) { row(it).text(R.id.tv_nickname) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.text(id: Int) = window.decorView.text(id)

    /**
     * Walks the view tree depth first and collects the text of each TextView in child order; used
     * where a row has no fixed id to read, such as the search prompt row.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Like follow(), but keeps the controller, so that the test can pause and resume the screen as the host would. */
    private fun <T : Activity> launched(type: Class<T>): ActivityController<T> {
        // Takes the next activity the app started, so it must run right after the click that
        // starts it; asserting the class catches a click that opened a different screen.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        // setup() takes the new activity through create, start and resume. The controller is
        // returned so a test can later call pause() and resume() on it.
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun Activity.page(i: Int): RecyclerView {
        // Clicks the tab's own view rather than setting the pager, so the tab's listener runs as
        // on a device; settle() then lets the switch finish before the list is read.
        findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)!!.view.click()
        settle()
        // requireView() throws if that fragment has no view, so this only works for a page the
        // pager currently holds.
        return (findViewById<ViewPager>(R.id.view_pager).adapter as FragmentPagerAdapter).getItem(i).requireView()
            .findViewById(R.id.recycler_view)
    }

    private fun openHistory(): ActivityController<TradeHistoryActivity> {
        startLoggedIn().tab(R.id.nav_statement).requireView().findViewById<View>(R.id.ll_trading_records).click()
        return launched(TradeHistoryActivity::class.java)
    }

    @Test
    fun historyShowsTheLastMonthNewestFirstAndLoadsMoreOnScroll() {
        val history = openHistory().get()
        assertEquals("交易记录", history.text(R.id.tv_title))
        val tabs = history.findViewById<TabLayout>(R.id.tab_layout)
        // The tab titles are checked in order, so tab index 0, 1 and 2 mean one, three and six
        // months in the tests below.
        assertEquals(listOf("1个月内", "3个月内", "6个月内"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val list = history.page(0)
        list.asksAgainForALostPage("/api/v1/trading/getTradingList", 20)
        val first = list.row(0)
        assertEquals("赵春花", first.text(R.id.tv_nickname))
        assertEquals("15856403373", first.text(R.id.tv_contact))
        assertEquals("转账", first.text(R.id.tv_trade_type))
        assertEquals("5000.00", first.text(R.id.tv_amount))

        // A tab that comes back after its view was dropped shows each row once.
        val all = list.scrollThrough()
        // 29 is the number of trades the scroll reaches on the one-month tab; the list from the
        // second pass must match it.
        assertEquals(29, all.size)
        // One page at a time: the pager keeps every page while a longer jump scrolls, and nothing draws that scroll here.
        history.page(1)
        history.page(2)
        val back = history.page(0)
        // Waits until the returned page no longer holds all 29 rows, so the comparison below is
        // made against a list that was loaded again.
        frames { (back.adapter as TradeListAdapter).data.size != all.size }
        // Comparing whole lists checks both the order and that no row repeats after the reload.
        assertEquals(all, back.scrollThrough())
    }

    @Test
    fun aCustomersHistoryHasOnlyTheirTradesOfOneThreeAndSixMonths() {
        startLoggedIn().tab(R.id.nav_statement).requireView().findViewById<View>(R.id.ll_customer_manager).click()
        follow(CustomerManagerActivity::class.java).page(0).row(8).click()
        val customer = follow(CustomerDetailActivity::class.java)
        val button = customer.findViewById<View>(R.id.tv_trading_history)
        // The trading-history button is clicked only once it is visible on the loaded customer
        // detail.
        frames { button.visibility == View.VISIBLE }
        button.click()
        // With the days in the comment below, 5, 9 and 27 fall within one month and 59 adds a
        // fourth within three months. 140 adds a fifth within six months, and 248, 288 and 298
        // fall outside every tab, hence 3, 4 and 5 rows.
        val history = follow(CustomerTradeHistoryActivity::class.java)

        // 周国强's trades were 5, 9, 27, 59, 140, 248, 288 and 298 days ago.
        listOf(3, 4, 5).forEachIndexed { tab, count ->
            assertEquals(setOf("周国强"), history.page(tab).rows(count).toSet())
        }
    }

    @Test
    fun searchQueriesAsTheUserTypesAndShowsWhenNothingMatches() {
        val history = openHistory().get()
        history.findViewById<View>(R.id.tv_search).click()
        val search = follow(TradeSearchActivity::class.java)
        val list = search.findViewById<RecyclerView>(R.id.recycler_view)
        val field = search.findViewById<EditText>(R.id.et_search)
        settle()
        // Before anything is typed, the list has no items at all.
        assertEquals(0, list.adapter!!.itemCount)

        field.setText("周国强")
        // setText alone starts the query with no button pressed, and eight matching trades must
        // come back.
        assertEquals(setOf("周国强"), list.rows(8).toSet())

        field.setText("无此客户")
        // Waits on the data rather than the item count, because the no-result message is drawn as
        // row 0 while data stays empty.
        frames { (list.adapter as TradeListAdapter).data.isEmpty() }
        assertEquals("未找到相关结果", list.row(0).text(R.id.tv_content))

        search.findViewById<View>(R.id.iv_clear).click()
        settle()
        assertEquals("", field.text.toString())
        // After clearing, row 0 holds only the prompt text, so the no-result message is gone as
        // well.
        assertEquals(listOf("请输入关键字搜索"), list.row(0).texts())
    }

    @Test
    fun aTradesDetailShowsItsImagesAndVoidingItWithAReasonMarksItVoidInTheList() {
        // The controller is kept so that the history screen can be paused while the detail is open
        // and resumed afterward.
        val controller = openHistory()
        val list = controller.get().page(0)
        // Waits for the first ten rows, so row 7 exists before it is clicked.
        list.rows(10)
        list.row(7).click()
        // Pauses the history screen as the system would when the detail covers it; the resume at
        // the end is what must bring the new status into row 7.
        controller.pause()
        val detail = follow(TradeDetailActivity::class.java)
        frames { detail.text(R.id.tv_name_value).isNotEmpty() }
        assertEquals("吴小红", detail.text(R.id.tv_name_value))
        assertEquals("转账", detail.text(R.id.tv_trade_type_value))
        assertEquals("6000.00", detail.text(R.id.tv_amount_value))
        assertEquals("6228***********2447", detail.text(R.id.tv_bank_card_out_value))
        val images = (detail.findViewById<RecyclerView>(R.id.rv_images).adapter as TradeDetailActivity.Adapter).data
        // The expected URL is built from the gardaza.server system property, so it points at the
        // server the test runs against.
        assertEquals(listOf(System.getProperty("gardaza.server") + "/static/receipt-120.png"), images)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.fl_invalid).visibility)

        detail.findViewById<View>(R.id.ll_commit).click()
        val dialog = latestDialog() as TradeInvalidDialog
        val reason = dialog.findViewById<EditText>(R.id.et_content)!!
        reason.setText("金额有误")
        dialog.findViewById<View>(R.id.tv_confirm)!!.click()
        // 金额有误 has 4 characters, under the 10 the toast asks for, so confirm shows the toast and
        // leaves the dialog open.
        assertEquals("字符小于10个，无法提交", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // The reason is cut at 150 characters, the limit the counter shows.
        reason.setText("客".repeat(160))
        assertEquals(150, reason.text.length)
        assertEquals("150/150", dialog.findViewById<TextView>(R.id.tv_content_count)!!.text.toString())

        // This reason has 12 characters, enough to pass the 10-character check.
        val why = "客户要求撤销本笔转账业务"
        reason.setText(why)
        dialog.findViewById<View>(R.id.tv_confirm)!!.click()
        frames { detail.findViewById<View>(R.id.fl_invalid).visibility == View.VISIBLE }
        assertEquals(why, detail.text(R.id.tv_remark_value))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.ll_commit).visibility)
        // Reads the trade back through the API, so the test checks what the server stored and not
        // only what the screen shows.
        val trade = runBlocking { HttpManager.api.getTradingDetails(mutableMapOf("id" to 120L)) }.data
        assertEquals(1, trade.tradingStatus)
        assertEquals(why, trade.invalidWhy)

        detail.finish()
        controller.resume()
        // Row 7 of the same list object must show its status label after the resume, without the
        // history being opened again.
        frames { list.row(7).findViewById<View>(R.id.tv_trade_status).visibility == View.VISIBLE }
    }
}
