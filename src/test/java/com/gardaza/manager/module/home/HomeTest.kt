/*
 * Robolectric tests start the main screen logged in against a stub API server, then compare what
 * the Home tab and the ranking screen show with what the same API calls return. Expected values
 * come from `api`, which runs one of the app's own suspend calls blocking and keeps its `data`, so
 * the tests follow whatever the stub holds instead of fixed numbers. `home()` waits until all five
 * Home sections are filled before any check reads them. `rows` flattens a list's visible rows into
 * strings, so a whole list is compared in one assertion. `server()` runs before each test; calling
 * it again mid-test makes the server forget its logins.
 */
package com.gardaza.manager.module.home

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inspector.WindowInspector
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardaza.framework.widget.Toolbar
import com.gardaza.manager.R
import com.gardaza.manager.click
import com.gardaza.manager.follow
import com.gardaza.manager.latestDialog
import com.gardaza.manager.loginAs
import com.gardaza.manager.module.MainActivity
import com.gardaza.manager.module.crm.CrmFragment
import com.gardaza.manager.module.mine.MineFragment
import com.gardaza.manager.module.mine.UpdateDialog
import com.gardaza.manager.module.splash.SplashActivity
import com.gardaza.manager.module.statement.StatementFragment
import com.gardaza.manager.module.webview.CommonWebViewActivity
import com.gardaza.manager.provider.UserManager
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Banners
import com.gardaza.manager.provider.http.model.Rank
import com.gardaza.manager.provider.http.model.Result
import com.gardaza.manager.server
import com.gardaza.manager.settle
import com.gardaza.manager.startLoggedIn
import com.gardaza.manager.tab
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.skydoves.powermenu.PowerMenuItem
import com.zhpan.bannerview.BannerViewPager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ApiServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/** The server's answer to one of the app's own API calls, for checking. */
private fun <T> api(call: suspend () -> Result<T>): T = runBlocking { call() }.data

/** An amount in yuan as the cards show it: its size in units of 10,000, two decimals. */
private fun wan(yuan: Double) = String.format(Locale.ROOT, "%.2f", abs(yuan) / 10_000)

/**
 * A missing id fails with a null pointer exception at `.text` instead of giving an empty string.
 */
private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The rows a list shows, each as the texts of [ids] joined by " | ". */
private fun RecyclerView.rows(vararg ids: Int) =
    (0 until childCount).map { i -> ids.joinToString(" | ") { getChildAt(i).text(it) } }

/** The view of one of the Home tab's five sections. */
private fun HomeFragment.part(id: Int): View = childFragmentManager.findFragmentById(id)!!.requireView()

/** The Home tab once all five sections hold the server's answers. */
private fun MainActivity.home(): HomeFragment {
    val home = tab(R.id.nav_home) as HomeFragment
    // Each clause is one section's own sign of loaded data: a non-empty banner list, the balance
    // rank moved off its placeholder text, and data set on all three charts. The condition holds
    // only when all five are true together.
    settle {
        home.part(R.id.fragment_banner).findViewById<BannerViewPager<Banners>>(R.id.banner).data.isNotEmpty() &&
            home.part(R.id.fragment_summary).text(R.id.tv_balance_rank) != "余额排名 - 名" &&
            home.part(R.id.fragment_balance_increase).findViewById<LineChart>(R.id.line_chart).data != null &&
            home.part(R.id.fragment_asset).findViewById<PieChart>(R.id.pie_chart).data != null &&
            home.part(R.id.fragment_customer_increase).findViewById<LineChart>(R.id.line_chart).data != null
    }
    return home
}

/**
 * The fixed 360 by 800 dp screen keeps chart widths and the number of list rows laid out as child
 * views the same on each run; `rows` reads only laid-out children.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class HomeFragmentTest {

    /**
     * `toInt()` of these ARGB longs gives the same signed Int that `currentTextColor` returns.
     * `rise` goes with a change of zero or more, and `fall` with a negative one.
     */
    private val rise = 0xFFFF6160.toInt()
    private val fall = 0xFF26CA83.toInt()

    @Before
    fun setUp() {
        server()
    }

    /**
     * Formats a millisecond timestamp, in the default time zone, as the date label the trend
     * sections show: "日期 ", then a four-digit year, 年, a two-digit month and 月.
     */
    private fun month(time: Long) = "日期 " + SimpleDateFormat("yyyy年MM月", Locale.ROOT).format(Date(time))

    /**
     * `single()` fails the test unless the chart holds exactly one data set.
     */
    private fun LineChart.points() = data!!.dataSets.single().entries.map { it.x to it.y }

    @Test
    fun theBottomTabsSwitchBetweenTheFourScreens() {
        val main = startLoggedIn()
        // The child manager's primary navigation fragment is taken as the screen the bottom bar
        // currently shows.
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.primaryNavigationFragment!!
        assertTrue(shown() is HomeFragment)
        // The list ends on Home, so the loop finishes where it began. Each tap checks both the
        // fragment class and the bar's selected item.
        for ((id, type) in listOf(R.id.nav_crm to CrmFragment::class.java, R.id.nav_statement to StatementFragment::class.java,
                R.id.nav_mine to MineFragment::class.java, R.id.nav_home to HomeFragment::class.java)) {
            main.findViewById<View>(id).click()
            settle()
            assertEquals(type, shown().javaClass)
            assertEquals(id, main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId)
        }
        // Tapping the current tab again keeps its screen.
        val home = shown()
        main.findViewById<View>(R.id.nav_home).click()
        settle()
        // `assertSame` proves the very same fragment instance stays, not a fresh one of the same
        // class.
        assertSame(home, shown())
    }

    @Test
    fun homeShowsTheServersFiguresInItsFiveSections() {
        val home = startLoggedIn().home()
        // The check for updates on resume offers the server's newer version over the loaded page.
        settle { latestDialog() is UpdateDialog && latestDialog()!!.isShowing }

        // The update dialog stays open. Later lookups go through each section's own view, which
        // the dialog does not cover.
        val banners = api { HttpManager.api.getBannerList() }
        val pager = home.part(R.id.fragment_banner).findViewById<BannerViewPager<Banners>>(R.id.banner)
        assertEquals(banners, pager.data)
        // The pager holds exactly one page per banner.
        assertEquals(banners.size, pager.viewPager.adapter!!.count)

        val s = api { HttpManager.api.getFundingSummary() }
        val cards = home.part(R.id.fragment_summary)
        // `wan` drops the sign and scales by 10,000 to two decimals: a balance of 123456.0 shows
        // "12.35", and a change of -50000.0 shows "5.00".
        assertEquals(
            listOf(wan(s.balance), "余额排名 ${s.balanceRank} 名", wan(s.newBalance), "新增排名 ${s.newBalanceRank} 名",
                "${s.customersNumber}", "总量排名 ${s.customersNumberRank} 名",
                "${s.newCustomersNumber}", "新增排名 ${s.newCustomersNumberRank} 名"),
            listOf(R.id.tv_balance, R.id.tv_balance_rank, R.id.tv_balance_increase, R.id.tv_balance_increase_rank,
                R.id.tv_customer, R.id.tv_customer_rank, R.id.tv_customer_increase, R.id.tv_customer_increase_rank)
                .map { cards.text(it) })
        // A change of exactly zero counts as a rise.
        assertEquals(if (s.newBalance >= 0) rise else fall, cards.findViewById<TextView>(R.id.tv_balance_increase).currentTextColor)

        val trend = api { HttpManager.api.getYearTrendBalance() }
        val balance = home.part(R.id.fragment_balance_increase)
        // The trend holds 12 entries, one per month.
        assertEquals(12, trend.size)
        // Chart x is the date in hours as a Float: 7,200,000 ms becomes 2.0f. Points must be
        // ascending by date whatever order the server sends.
        assertEquals(trend.sortedBy { it.date }.map { (it.date / 3_600_000.0).toFloat() to it.amount },
            balance.findViewById<LineChart>(R.id.line_chart).points())
        // The date and figure labels show the last item in the server's order, not in sorted
        // order.
        assertEquals(listOf(month(trend.last().date), trend.last().amount.toString()),
            listOf(balance.text(R.id.tv_datetime), balance.text(R.id.tv_balance)))

        val assets = api { HttpManager.api.getCustomerAssetDistribution() }
        val asset = home.part(R.id.fragment_asset)
        // One slice per level in server order, valued at its percentage as a Float.
        assertEquals(assets.map { it.percentage.toFloat() },
            asset.findViewById<PieChart>(R.id.pie_chart).data!!.dataSet.entries.map { it.value })
        // The total is the sum of every level's customer count.
        assertEquals("${assets.sumOf { it.customersNumber }}", asset.text(R.id.tv_customer_count))
        assertEquals(assets.map { "${it.levelDescription} | ${it.customersNumber}户 ${it.percentage}%" },
            asset.findViewById<RecyclerView>(R.id.recycler_view).rows(R.id.tv_desc, R.id.tv_value))

        val increase = api { HttpManager.api.getFirstMonthIncreaseClient() }
        val customers = home.part(R.id.fragment_customer_increase)
        // Same hour-based x axis as the balance chart, with the customer count as y.
        assertEquals(increase.sortedBy { it.date }.map { (it.date / 3_600_000.0).toFloat() to it.number.toFloat() },
            customers.findViewById<LineChart>(R.id.line_chart).points())
        assertEquals(listOf(month(increase.last().date), "${increase.last().number}"),
            listOf(customers.text(R.id.tv_datetime), customers.text(R.id.tv_customer)))
    }

    @Test
    fun eachPointOfTheTrendChartsShowsItsOwnMonth() {
        val home = startLoggedIn().home()
        for ((part, dates) in listOf(
            R.id.fragment_balance_increase to api { HttpManager.api.getYearTrendBalance() }.map { it.date },
            R.id.fragment_customer_increase to api { HttpManager.api.getFirstMonthIncreaseClient() }.map { it.date })) {
            val view = home.part(part)
            val chart = view.findViewById<LineChart>(R.id.line_chart)
            // Each month starts at midnight on its first day: the axis and the selected point name that month.
            val months = dates.sorted().map { month(it) }
            // Each point's x, passed back through the axis label formatting, must name the same
            // month as its server date. This checks that the hour conversion round-trips.
            assertEquals(months, chart.data!!.dataSets.single().entries.map { "日期 " + chart.xAxis.formatLabel(it.x) })
            // A finger drawn across the chart selects each point in turn.
            val shown = (0 until chart.width).map { x ->
                chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x.toFloat(), chart.height / 2f, 0))
                view.text(R.id.tv_datetime)
            }
            // `distinct()` keeps first-seen order, so every month must be reachable by some column
            // and appear left to right without gaps.
            assertEquals(months, shown.distinct())
        }
    }

    @Test
    fun leavingHomeWhileItRefreshesKeepsTheAppRunning() {
        val main = startLoggedIn()
        val home = main.home()
        // Exceptions thrown on other threads go to the default handler, so collecting them there
        // catches crashes that would not fail the test directly.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // On a slow network, a pull to refresh, then the CRM tab before the spinner's 500 ms are
            // up and before the sections answer.
            ApiServer.shared().latency = 500
            home.onRefresh()
            main.tab(R.id.nav_crm)
            // Runs past the 500 ms the spinner takes.
            settle(600)
            // Keeps settling for 2.5 s of wall time, so the late answers arrive after Home's view
            // is gone.
            val answered = System.currentTimeMillis() + 2_500
            settle { System.currentTimeMillis() > answered }
        } finally {
            // Restored in `finally` so a failed wait cannot leave the collecting handler in place
            // for later tests.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Comparing with an empty list prints any caught throwables in the failure message.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun tappingABannerOpensItsPageWithTheLoginToken() {
        val pager = startLoggedIn().home().part(R.id.fragment_banner).findViewById<BannerViewPager<Banners>>(R.id.banner)
        // With the pager on its first item, child 0 is taken as banner 0.
        assertEquals(0, pager.currentItem)
        pager.viewPager.getChildAt(0).findViewById<View>(R.id.iv_activity).click()

        val web = follow(CommonWebViewActivity::class.java)
        val url = api { HttpManager.api.getBannerList() }[0].url
        // Expected address: the banner's url with "&token=" and the user's token appended as is.
        assertEquals("$url&token=${UserManager.user.token}", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("活动", web.findViewById<Toolbar>(R.id.toolbar).title)
    }

    @Test
    fun aFallInBalanceShowsItsSizeInGreenWithTheDownIcon() {
        // Logs in without opening a screen, so the trades below can go through the app's API
        // first.
        loginAs()
        // Withdrawals registered elsewhere empty the three accounts opened before this year.
        for (id in listOf(1, 2, 14)) {
            val trade = hashMapOf<String, Any>("customerId" to id, "tradingType" to 0, "transferOutCard" to "6228480000000000000",
                "tradingAmount" to 10_000_000, "tradingTime" to System.currentTimeMillis())
            // Each trade must be accepted with status 0 before the summary is read.
            assertEquals(0, runBlocking { HttpManager.api.addTrading(trade) }.status)
        }
        val s = api { HttpManager.api.getFundingSummary() }
        // Precondition for the rest: the summary now reports a negative new balance.
        assertTrue(s.newBalance < 0)

        val cards = startLoggedIn().home().part(R.id.fragment_summary)
        val shown = cards.findViewById<TextView>(R.id.tv_balance_increase)
        // The text carries no minus sign; only the colour and the icon show the fall.
        assertEquals(wan(s.newBalance), shown.text.toString())
        assertEquals(listOf(fall, fall), listOf(shown.currentTextColor, cards.findViewById<TextView>(R.id.tv_balance_increase_unit).currentTextColor))
        // Drawable 0 is the left compound drawable.
        assertEquals(R.mipmap.ic_rank_down, shadowOf(shown.compoundDrawables[0]).createdFromResId)
        // Customers only grow: that card keeps the rising colour.
        assertEquals(rise, cards.findViewById<TextView>(R.id.tv_customer_increase).currentTextColor)
    }
}

/**
 * Each summary card on Home opens this screen for one ranking type. Expected rows are built from
 * the ranking endpoints with the same type and area.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class RankActivityTest {

    @Before
    fun setUp() {
        server()
    }

    /** Taps a summary card on Home and shows the ranking it opens, once its rows are there. */
    private fun MainActivity.openRanking(card: Int): RankActivity {
        home().part(R.id.fragment_summary).findViewById<View>(card).click()
        // `follow` gives the screen the tap started; its list fills only after the server answers.
        return follow(RankActivity::class.java).also { rank -> settle { rank.rows().isNotEmpty() } }
    }

    /**
     * The columns are read in this order so each row lines up with `rows(type)`: rank, address
     * (`tv_third_desc`), first figure, second figure.
     */
    private fun RankActivity.rows() = findViewById<RecyclerView>(R.id.recycler_view)
        .rows(R.id.tv_rank, R.id.tv_third_desc, R.id.tv_first_desc, R.id.tv_second_desc)

    /** The figures a row of [type]'s ranking shows, first and second. */
    private fun descs(type: String, r: Rank): List<String> {
        // Types are "balance", "balance_increase", "customer" and "customer_increase".
        // "customer_increase" gives ["较上年新增客户：N户", "较上年新增余额：X万"]: the customer figure comes first
        // because the type does not start with "balance".
        val increase = type.endsWith("increase")
        val balance = if (increase) "较上年新增余额：${wan(r.newBalance)}万" else "站点余额：${wan(r.balance)}万"
        val customers = if (increase) "较上年新增客户：${r.newCustomersNumber}户" else "客户数：${r.customersNumber}户"
        return if (type.startsWith("balance")) listOf(balance, customers) else listOf(customers, balance)
    }

    /** The server's ranking of [type] in the city (0) or county (1): [rankType 1 by balance, 0 by customers]. */
    private fun ranking(type: String, cityType: Int): List<Rank> {
        // `rankType` is 1 for both balance types and 0 for both customer types.
        val params = hashMapOf<String, Any>("cityType" to cityType, "rankType" to if (type.startsWith("balance")) 1 else 0)
        return api {
            // The two increase types read the new-ranking endpoint, and the others read the total
            // one.
            if (type.endsWith("increase")) HttpManager.api.getNewTotalBalanceRanking(params)
            else HttpManager.api.getTotalBalanceRanking(params)
        }
    }

    private fun List<Rank>.rows(type: String) = map { (listOf("${it.rank}", it.address) + descs(type, it)).joinToString(" | ") }

    @Test
    fun eachSummaryCardOpensItsRankingWithTheOwnRowOnTop() {
        val main = startLoggedIn()
        for ((card, title, type) in listOf(
            Triple(R.id.cl_balance_rank, "余额总量排名", "balance"),
            Triple(R.id.cl_balance_increase_rank, "新增余额排名", "balance_increase"),
            Triple(R.id.cl_customer_rank, "客户总量排名", "customer"),
            Triple(R.id.cl_customer_increase, "新增客户排名", "customer_increase"))) {
            val rank = main.openRanking(card)
            // The title is read through the window's decor view.
            assertEquals(title, rank.window.decorView.text(R.id.tv_title))
            val ranks = ranking(type, 0)
            // The city ranking holds four rows, so the medal check below covers every row.
            assertEquals(4, ranks.size)
            assertEquals(ranks.rows(type), rank.rows())
            // The first three rows carry a medal.
            val list = rank.findViewById<RecyclerView>(R.id.recycler_view)
            assertEquals(listOf(true, true, true, false), (0 until 4).map { list.getChildAt(it).findViewById<View>(R.id.iv_rank).visibility == View.VISIBLE })

            // `single` fails unless exactly one row is the current user's.
            val me = ranks.single { it.isCurrentUser }
            val own = rank.findViewById<View>(R.id.item_rank_self)
            assertEquals(listOf("第${me.rank}名", me.address) + descs(type, me),
                listOf(R.id.tv_rank, R.id.tv_address, R.id.tv_first_desc, R.id.tv_second_desc).map { own.text(it) })

            // Back finishes this screen, and the next card is opened from the same main screen.
            rank.findViewById<View>(R.id.iv_back).click()
            assertTrue(rank.isFinishing)
        }
    }

    /** Opens the 市/县 menu above the list and taps [label]. */
    private fun RankActivity.pick(label: String) {
        findViewById<View>(R.id.tv_right_action).click()
        settle()
        // The menu opens in its own popup window, outside the activity's tree, so every window's
        // views are searched. It is the shown ListView holding exactly two menu items.
        val menu = WindowInspector.getGlobalWindowViews().flatMap { it.all() }.filterIsInstance<ListView>()
            .single { it.isShown && it.adapter.count == 2 && it.adapter.getItem(0) is PowerMenuItem }
        val i = (0 until 2).single { (menu.adapter.getItem(it) as PowerMenuItem).title == label }
        // `performItemClick` runs the menu's item listener as a real tap would.
        menu.performItemClick(menu.getChildAt(i), i, menu.adapter.getItemId(i))
        settle()
    }

    /**
     * Every view under this one in depth-first order, itself first.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun theCityCountyFilterReloadsTheRankingAndAFailedReloadKeepsItsRows() {
        val rank = startLoggedIn().openRanking(R.id.cl_customer_rank)
        assertEquals(ranking("customer", 0).rows("customer"), rank.rows())
        val county = ranking("customer", 1).rows("customer")
        // The county ranking has three rows, one fewer than the city's four, so the switch shows
        // as a change in row count.
        assertEquals(3, county.size)

        rank.pick("县")
        // Waits until the list holds the three county rows.
        settle { rank.rows().size == 3 }
        assertEquals("县", rank.window.decorView.text(R.id.tv_right_action))
        assertEquals(county, rank.rows())

        // The server forgets every login: switching back fails, the rows stay and the app starts over logged out.
        server()
        rank.pick("市")
        // Waits until the failed reload has logged the user out.
        settle { !UserManager.isLogin() }
        assertEquals(county, rank.rows())
        // The app restarts at the splash screen.
        follow(SplashActivity::class.java)
    }
}
