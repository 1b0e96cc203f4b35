/*
 * Drives the CRM tab of a logged-in MainActivity under Robolectric against a reset ApiServer,
 * checking its screens against what the same server returns through HttpManager.api. setUp logs
 * in, selects the CRM tab and keeps its root view. Each test taps an entry there and takes the
 * started activity with follow. It then compares that screen's RecyclerView rows, collected by
 * scrollThrough, with an API read of pageSize 100, so one page holds the whole list.
 * assertCallAndSms ends the list tests by checking the first row's dial and SMS intents.
 */
package com.gardaza.manager.module.crm

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardaza.manager.R
import com.gardaza.manager.addCopies
import com.gardaza.manager.app
import com.gardaza.manager.asksAgainForALostPage
import com.gardaza.manager.click
import com.gardaza.manager.follow
import com.gardaza.manager.module.MainActivity
import com.gardaza.manager.provider.http.HttpApi
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Result
import com.gardaza.manager.scrollThrough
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
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

@RunWith(RobolectricTestRunner::class)
class CrmTest {

    /**
     * Root view of the CRM tab's fragment, replaced in each setUp, since each test starts from a
     * fresh login.
     */
    private lateinit var crm: View

    @Before
    fun setUp() {
        // Reset before logging in, so every test reads the seed data whatever an earlier test
        // changed.
        server()
        crm = startLoggedIn().tab(R.id.nav_crm).requireView()
    }

    /** Read through the app's own API client, for checking only. */
    private fun <T> api(call: suspend HttpApi.() -> Result<T>): T = runBlocking { HttpManager.api.call() }.data

    /**
     * Throws if the id is missing under root, which fails the test at that point.
     */
    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** Taps [id] in the list's first row and returns the intent it started. */
    private fun RecyclerView.tapInFirstRow(id: Int): Intent {
        // Back to the top, then 100 ms of looper time so row 0 has a bound view holder; the !!
        // fails the test if it still has none.
        scrollToPosition(0)
        settle(100)
        findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(id).click()
        // nextStartedActivity takes the intent off the shadow's queue, so each call sees only what
        // this tap started.
        return shadowOf(app).nextStartedActivity
    }

    /**
     * The first row's phone icon must start ACTION_DIAL with a tel: URI, and its message icon
     * ACTION_SENDTO with smsto:. Both must carry the number the server lists for that row.
     */
    private fun assertCallAndSms(list: RecyclerView, mobile: String) {
        list.tapInFirstRow(R.id.iv_contact_phone).let {
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals("tel:$mobile", it.dataString)
        }
        list.tapInFirstRow(R.id.iv_contact_message).let {
            assertEquals(Intent.ACTION_SENDTO, it.action)
            assertEquals("smsto:$mobile", it.dataString)
        }
    }

    @Test
    fun crmTabShowsTheServersFiveCounters() {
        val s = api { getSummaryInfo() }
        // The counters appear only after the screen's request answers, so this waits on the
        // low-card one before reading the rest.
        settle { text(crm, R.id.tv_low_card_number) == "${s.lowCard}" }
        assertEquals("${s.freezeCard}", text(crm, R.id.tv_freeze_card_number))
        assertEquals("${s.birthdayRemind}", text(crm, R.id.tv_customer_birthday_remind_count))
        assertEquals("${s.expiringRemind}", text(crm, R.id.tv_expiring_remind_count))
        assertEquals("${s.tradeToday}", text(crm, R.id.tv_trade_today_count))
        // Each of these four must be nonzero in the seed, so the matches above compare real counts
        // rather than zeros.
        assertTrue(s.lowCard > 0 && s.freezeCard > 0 && s.birthdayRemind > 0 && s.expiringRemind > 0)
        // These three badges must be visible with the seed's counts.
        for (badge in listOf(R.id.tv_customer_birthday_remind_count, R.id.tv_expiring_remind_count, R.id.tv_trade_today_count)) {
            assertEquals(View.VISIBLE, crm.findViewById<View>(badge).visibility)
        }
    }

    @Test
    fun cardListsShowLowEfficiencyAndDormantCardsWithCallAndSms() {
        // Type 0 is the low-efficiency list and type 1 the dormant one; each entry must open
        // CrmCardActivity with the matching title.
        for ((entry, type, title) in listOf(Triple(R.id.tv_low_card_detail, 0, "低效卡"), Triple(R.id.tv_freeze_card_detail, 1, "休眠卡"))) {
            crm.findViewById<View>(entry).click()
            val screen = follow(CrmCardActivity::class.java)
            assertEquals(title, text(screen.window.decorView, R.id.tv_title))
            // pageSize 100 fetches the whole list in one page, in the order the screen must show
            // after paging through it.
            val expected = api { getBusinessCardList(hashMapOf("type" to type, "pageNo" to 1, "pageSize" to 100)) }.list
            val list: RecyclerView = screen.findViewById(R.id.recycler_view)
            // Names and numbers are collected in separate passes, each scrolling from the top, and
            // both must match the server's order row by row.
            assertEquals(expected.map { it.customerName }, list.scrollThrough(R.id.tv_nickname))
            assertEquals(expected.map { it.mobile }, list.scrollThrough(R.id.tv_contact))
            assertCallAndSms(list, expected[0].mobile)
            // The back arrow must finish the screen before the loop opens the next one from the
            // same tab.
            screen.findViewById<View>(R.id.iv_back).click()
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun remindersListBirthdaysAndExpiriesWithCallAndSms() {
        crm.findViewById<View>(R.id.tv_customer_birthday_remind).click()
        var screen = follow(CrmRemindActivity::class.java)
        assertEquals("生日提醒", text(screen.window.decorView, R.id.tv_title))
        var list: RecyclerView = screen.findViewById(R.id.recycler_view)
        // Type 0 of the remind list holds the birthday reminders.
        val birthdays = api { getBusinessRemindList(hashMapOf("type" to 0, "pageNo" to 1, "pageSize" to 100)) }.list
        assertEquals(birthdays.map { it.content }, list.scrollThrough(R.id.tv_content))
        // At least one reminder must carry the seed's known birthday text.
        assertTrue(birthdays.any { it.content.startsWith("客户孙美玲将于") })
        assertCallAndSms(list, birthdays[0].mobile)

        crm.findViewById<View>(R.id.tv_expiring_remind).click()
        screen = follow(CrmRemindActivity::class.java)
        assertEquals("业务提醒", text(screen.window.decorView, R.id.tv_title))
        list = screen.findViewById(R.id.recycler_view)
        // The expiry screen shows the two seed reminders' titles in this order.
        assertEquals(listOf("定期存款到期", "理财产品到期"), list.scrollThrough(R.id.tv_title))
        // schemeSpecificPart is the number after tel:.
        assertEquals("18763202041", list.tapInFirstRow(R.id.iv_contact_phone).data!!.schemeSpecificPart)
    }

    @Test
    fun aReminderPageLostOnTheWayIsAskedForAgain() {
        // Ten copies of the first fixed-deposit reminder raise that list from 2 rows to 12, more
        // than one 10-row page.
        ApiServer.shared().store().reminds.addCopies { it.title == "定期存款到期" }
        crm.findViewById<View>(R.id.tv_expiring_remind).click()
        // 12 rows are expected: the page after the first 10 is dropped once, then asked for again
        // when the list's end is reached a second time.
        follow(CrmRemindActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view)
            .asksAgainForALostPage("/api/v1/business/getBusinessRemindList", 12)
    }

    @Test
    fun todaysTradesListTheTradesSinceMidnight() {
        crm.findViewById<View>(R.id.tv_trade_today).click()
        val screen = follow(TradeTodayActivity::class.java)
        assertEquals("今日交易记录", text(screen.window.decorView, R.id.tv_title))
        val list: RecyclerView = screen.findViewById(R.id.recycler_view)
        // Only the seed's trades since midnight show; their order is not checked, hence the set.
        assertEquals(setOf("赵春花", "钱立军"), list.scrollThrough(R.id.tv_nickname).toSet())
        // An itemCount of 2 rules out extra rows, such as duplicates that the set would hide.
        assertEquals(2, list.adapter!!.itemCount)
    }
}
