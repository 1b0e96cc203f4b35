/*
 * Tests the customer screens reached from the Statement tab: the two-tab list, search, detail, the
 * add and edit form, and its pickers. Each test starts with the manager screen open, held by an
 * ActivityController so it can be paused and resumed like a background screen. The helpers read
 * the expected data through the app's own HttpApi. customers() fetches a first page of 100 and
 * compares it with the names and phones the lists show. type() enters search text one key at a
 * time and waits for the matching answer each time. pull() drives a real pull-to-refresh gesture,
 * and pickGender(), pickProfession(), fill() and commit() drive the form.
 */
package com.gardaza.manager.module.statement

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardaza.manager.R
import com.gardaza.manager.app
import com.gardaza.manager.asksAgainForALostPage
import com.gardaza.manager.click
import com.gardaza.manager.follow
import com.gardaza.manager.module.common.CommonPickerBottomDialog
import com.gardaza.manager.module.common.CommonPickerListBottomDialog
import com.gardaza.manager.module.common.FragmentAdapter
import com.gardaza.manager.provider.http.HttpApi
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Customer
import com.gardaza.manager.provider.http.model.Result
import com.gardaza.manager.scrollThrough
import com.gardaza.manager.server
import com.gardaza.manager.settle
import com.gardaza.manager.startLoggedIn
import com.gardaza.manager.tab
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomerTest {

    private lateinit var manager: ActivityController<CustomerManagerActivity>

    /** From the launcher: Statement tab → 客户信息管理. */
    @Before
    fun setUp() {
        server()
        startLoggedIn().tab(R.id.nav_statement).requireView().findViewById<View>(R.id.ll_customer_manager).click()
        // setUp leaves the manager's intent as the next started activity, and open() takes it from
        // there.
        manager = open(CustomerManagerActivity::class.java)
    }

    /** Like follow(), but keeps the controller, so the host can pause and resume the screen. */
    private fun <T : Activity> open(type: Class<T>): ActivityController<T> {
        // nextStartedActivity removes the intent it returns, so each open() consumes exactly one
        // started screen. The class-name check fails if the app started something else.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        // setup() takes the screen through create, start and resume, and the short settle lets its
        // first requests begin.
        return Robolectric.buildActivity(type, intent).setup().also { settle(100) }
    }

    /** Read through the app's own API client, for checking only. */
    private fun <T> api(call: suspend HttpApi.() -> Result<T>): T = runBlocking { HttpManager.api.call() }.data

    private fun customers(vararg params: Pair<String, Any>): List<Customer> =
        api { getCustomerList(hashMapOf("pageNo" to 1, "pageSize" to 100, *params)) }.list

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    private val Activity.heading get() = text(window.decorView, R.id.tv_title)

    /** The manager's tab [i] (0 已开卡, 1 未开卡). */
    private fun page(i: Int): View {
        val pager = manager.get().findViewById<ViewPager>(R.id.view_pager)
        // requireView throws if that tab's fragment has no view yet.
        return (pager.adapter as FragmentAdapter).getItem(i).requireView()
    }

    private fun View.list(): RecyclerView = findViewById(R.id.recycler_view)

    private fun RecyclerView.row(position: Int): View {
        // This first waits until the adapter holds the position, so paged rows have loaded. It
        // then scrolls there and settles so a holder is bound before the lookup.
        settle(100) { adapter!!.itemCount > position }
        scrollToPosition(position)
        settle(100)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A finger dragged down the list from its top. */
    private fun SwipeRefreshLayout.pull() {
        // All distances are in dp scaled by the screen density.
        val d = resources.displayMetrics.density
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, y: Float) =
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, width / 2f, y, 0).also { dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 10f)
        // Twenty moves of 15 dp each carry the finger from 10 px down to 10 + 300 dp. At density
        // 2, that is from 40 px to 610 px.
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, 10f + i * 15 * d)
        touch(MotionEvent.ACTION_UP, 10f + 300 * d)
        assertTrue(isRefreshing)
        // Robolectric draws no frames, so the spinner's move to its place never ends: end it as the last frame would.
        val spinner = (0 until childCount).map { getChildAt(it) }.first { it !is RecyclerView }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        // The wait ends only when the refresh is done and the reload has come back.
        settle(100) { !isRefreshing }
    }

    /**
     * Types [keys] one by one, each time waiting until the answer for the text so far has reached the list, so that
     * an answer for a shorter text that holds the same rows can't arrive after the next key.
     */
    private fun type(search: EditText, list: RecyclerView, keys: String) = keys.forEach { key ->
        var answers = 0
        // onChanged fires when the adapter replaces its data. Counting it ensures a new answer has
        // arrived even when its rows equal the ones already shown.
        val counter = object : RecyclerView.AdapterDataObserver() { override fun onChanged() { answers++ } }
        list.adapter!!.registerAdapterDataObserver(counter)
        search.append(key.toString())
        // The expected first page is the server's first ten matches for the whole text so far.
        // Typing "39" after "1" waits first for "13" and then for "139".
        val page = customers("conditions" to search.text.toString()).take(10).map { it.id }
        // Both conditions must hold: at least one fresh answer, and rows equal to the current
        // text's page.
        settle(100) { answers > 0 && (list.adapter as CustomerListAdapter).data.map { it.id } == page }
        list.adapter!!.unregisterAdapterDataObserver(counter)
    }

    private fun RecyclerView.await(rows: Int) = settle(100) { (adapter as BaseQuickAdapter<*, *>).data.size == rows }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun AppCompatActivity.pickGender(label: String) {
        findViewById<View>(R.id.tv_gender_mark).click()
        settle()
        val dialog = supportFragmentManager.findFragmentByTag("gender") as CommonPickerBottomDialog
        // The option is found by its label, not by its position, and first() fails if neither
        // option carries it.
        val option = listOf(R.id.tv_option_1, R.id.tv_option_2).map { dialog.requireView().findViewById<TextView>(it) }.first { it.text == label }
        option.click()
        settle()
    }

    /** Opens the PROFESSIONAL picker, checks it offers the server's values, taps [label] and 确定. */
    private fun AppCompatActivity.pickProfession(label: String) {
        // the form asks the server for the values when it opens; the picker shows what has come back
        settle { ReflectionHelpers.getField<List<*>>(this, "professionals").isNotEmpty() }
        findViewById<View>(R.id.tv_professional_mark).click()
        settle(100)
        val dialog = supportFragmentManager.findFragmentByTag("professionals") as CommonPickerListBottomDialog
        val grid = dialog.requireView().list()
        val values = api { getDictionary(mutableMapOf("dictionaryKey" to "PROFESSIONAL")) }.map { it.value }
        // The picker must list the server's PROFESSIONAL dictionary values in the same order.
        assertEquals(values, (0 until grid.adapter!!.itemCount).map { text(grid.row(it), R.id.tv_name) })
        grid.row(values.indexOf(label)).findViewById<View>(R.id.tv_name).click()
        settle(100)
        dialog.requireView().findViewById<View>(R.id.tv_commit).click()
        settle()
        // The picker must close itself once the choice is confirmed.
        assertFalse(dialog.isAdded)
    }

    /**
     * Fields left null are not touched, so each call changes only the ones named; an empty string
     * clears a field.
     */
    private fun Activity.fill(name: String? = null, idCard: String? = null, phone: String? = null, bank: String? = null) {
        name?.let { findViewById<EditText>(R.id.et_name_value).setText(it) }
        idCard?.let { findViewById<EditText>(R.id.et_id_card_value).setText(it) }
        phone?.let { findViewById<EditText>(R.id.et_phone_value).setText(it) }
        bank?.let { findViewById<EditText>(R.id.et_bank_value).setText(it) }
    }

    /** Taps the commit button; returns the toast it leads to, if any. */
    private fun Activity.commit(): String? {
        // After the reset, toast() is null unless this commit shows a toast. A commit that
        // finishes the form therefore returns null.
        ShadowToast.reset()
        findViewById<View>(R.id.tv_commit).click()
        settle(100) { isFinishing || toast() != null }
        return toast()
    }

    private fun assertDial(intent: Intent, mobile: String) {
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals("tel:$mobile", intent.dataString)
    }

    @Test
    fun managerListsBothTabsPagingOnScrollWithPullToRefreshAndCalls() {
        assertEquals("客户信息管理", manager.get().heading)
        val tabs = manager.get().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("已开卡", "未开卡"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        val opened = customers("type" to 1)
        // Fourteen opened customers fill one page of 10 and a second page of 4.
        assertEquals(14, opened.size)
        val list = page(0).list()
        list.asksAgainForALostPage("/api/v1/customer/getCustomerList", 14)
        assertEquals(opened.map { it.name }, list.scrollThrough())
        assertEquals(opened.map { it.mobile }, list.scrollThrough(R.id.tv_contact))
        // The tab already filters by card state, so the rows leave out the card label.
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.tv_card_status).visibility)

        // Pulling down reloads from the first page, which pages on as before.
        page(0).findViewById<SwipeRefreshLayout>(R.id.refresh_layout).pull()
        // After the pull, only the first page of 10 is shown again until scrolling loads the next.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(opened.map { it.name }, list.scrollThrough())

        tabs.getTabAt(1)!!.view.click()
        settle(100)
        val notOpened = customers("type" to 0)
        page(1).list().await(4)
        // The four unopened customers from the seed must appear in this order.
        assertEquals(listOf("尤金凤", "许振东", "朱彩霞", "秦明亮"), page(1).list().scrollThrough())
        assertEquals(notOpened.map { it.name }, page(1).list().scrollThrough())

        page(1).list().row(0).findViewById<View>(R.id.iv_contact_phone).click()
        assertDial(shadowOf(app).nextStartedActivity, notOpened[0].mobile)
        page(1).list().row(0).findViewById<View>(R.id.iv_contact_message).click()
        assertEquals("smsto:${notOpened[0].mobile}", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun searchQueriesPerKeystrokeAndOffersAddingWhenNothingMatches() {
        manager.get().findViewById<View>(R.id.tv_search).click()
        val screen = open(CustomerSearchActivity::class.java).get()
        val search = screen.findViewById<EditText>(R.id.et_search)
        val list = screen.findViewById<View>(R.id.frame_layout).list()

        type(search, list, "1")
        val withOne = customers("conditions" to "1")
        // More than ten matches make the search list page as well.
        assertTrue(withOne.size > 10)
        assertEquals(withOne.map { it.name }, list.scrollThrough())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.iv_clear).visibility)
        // The key is appended, so the query is "139".
        type(search, list, "39")
        assertEquals(customers("conditions" to "139").map { it.name }, list.scrollThrough())

        search.setText("")
        type(search, list, "钱立")
        assertEquals(listOf("钱立军"), list.scrollThrough())
        // Search rows show the card state.
        assertEquals("已开卡", text(list.row(0), R.id.tv_card_status))

        type(search, list, "x")
        // With no match, the list's only row is the no-result text and it holds no data.
        assertEquals(listOf("未找到相关结果"), list.scrollThrough(R.id.tv_content))
        assertEquals(listOf<String>(), list.scrollThrough())

        screen.findViewById<View>(R.id.iv_clear).click()
        settle(100)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.iv_clear).visibility)
        assertEquals(0, (list.adapter as BaseQuickAdapter<*, *>).data.size)
        // The cleared list shows the empty-input prompt as its only row.
        assertEquals(listOf("请输入关键字搜索"), texts(list.row(0)))

        type(search, list, "无此人")
        // For this text, the empty view also carries the add-customer button.
        settle(100) { (list.adapter as BaseQuickAdapter<*, *>).emptyView?.findViewById<View>(R.id.tv_add_customer) != null }
        list.row(0).findViewById<View>(R.id.tv_add_customer).click()
        assertEquals("客户信息录入", open(CustomerAddActivity::class.java).get().heading)
    }

    @Test
    fun detailShowsTheCustomerAndOffersHistoryOrEditByCardState() {
        val opened = customers("type" to 1)[0]
        page(0).list().row(0).click()
        var detail = open(CustomerDetailActivity::class.java).get()
        assertEquals("客户详情页", detail.heading)
        val rows = detail.findViewById<RecyclerView>(R.id.recycler_view)
        settle(100) { rows.adapter!!.itemCount == 6 }
        assertEquals(
            listOf("姓名", "身份证号", "联系电话", "性别", "职业", "卡号"),
            (0 until 6).map { text(rows.row(it), R.id.tv_label) }
        )
        // The ID number keeps its first and last 4 characters with 10 stars between. For an
        // 18-character number that is 4 + 10 + 4. The card number below keeps 4 + 11 + 4 of its 19
        // digits.
        val masked = opened.idCard.take(4) + "*".repeat(10) + opened.idCard.takeLast(4)
        assertEquals(
            listOf(opened.name, masked, opened.mobile, opened.formatGender, opened.professional, opened.bankCard.take(4) + "*".repeat(11) + opened.bankCard.takeLast(4)),
            (0 until 6).map { text(rows.row(it), R.id.tv_value) }
        )
        // Opened customers have no edit action, only the trading history, which is given the
        // customer's id; the -1 default shows when the extra is missing.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_right_action).visibility)
        detail.findViewById<View>(R.id.tv_trading_history).click()
        assertEquals(opened.id, shadowOf(app).nextStartedActivity.getLongExtra("customer_id", -1))

        manager.get().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.click()
        settle(100)
        page(1).list().row(0).click()
        detail = open(CustomerDetailActivity::class.java).get()
        // The edit action shows once the unopened customer's detail has loaded, and the history
        // link stays hidden.
        settle(100) { detail.findViewById<View>(R.id.tv_right_action).visibility == View.VISIBLE }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_trading_history).visibility)
        assertEquals("编辑", text(detail.window.decorView, R.id.tv_right_action))
    }

    @Test
    fun addedCustomerIsStoredAndShowsInItsTabAndInSearch() {
        manager.get().findViewById<View>(R.id.ll_add_customer).click()
        val form = open(CustomerAddActivity::class.java).get()
        assertEquals("提交信息", text(form.window.decorView, R.id.tv_commit))
        form.fill("王小明", "330122199001011234", "13600001111", "6228480300001111222")
        form.pickGender("女")
        form.pickProfession("教师")
        assertEquals(null, form.commit())
        assertTrue(form.isFinishing)

        val added = customers("conditions" to "13600001111").single()
        assertEquals(listOf("王小明", "330122199001011234", "6228480300001111222", "教师"), listOf(added.name, added.idCard, added.bankCard, added.professional))
        assertEquals(Customer.GENDER_WOMEN, added.gender)
        // A newly added customer does not have a card opened, so it goes to the unopened tab.
        assertFalse(added.isCardOpened)

        // RefreshEvent: the 未开卡 tab reloads when it next shows; the newest comes first.
        manager.get().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.click()
        settle(100)
        val list = page(1).list()
        // The unopened tab had 4 and now has 5, with the new customer first.
        list.await(5)
        assertEquals(customers("type" to 0).map { it.name }, list.scrollThrough())
        assertEquals(listOf("王小明", "13600001111"), listOf(text(list.row(0), R.id.tv_nickname), text(list.row(0), R.id.tv_contact)))

        manager.get().findViewById<View>(R.id.tv_search).click()
        val search = open(CustomerSearchActivity::class.java).get()
        val found = search.findViewById<View>(R.id.frame_layout).list()
        type(search.findViewById(R.id.et_search), found, "王小")
        assertEquals(listOf("王小明"), found.scrollThrough())
    }

    @Test
    fun editingAnUnopenedCustomerSavesAndTheDetailAndListShowIt() {
        manager.get().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.click()
        settle(100)
        val before = customers("type" to 0)[0]
        page(1).list().row(0).click()
        val detail = open(CustomerDetailActivity::class.java)
        settle(100) { detail.get().findViewById<View>(R.id.tv_right_action).visibility == View.VISIBLE }
        detail.get().findViewById<View>(R.id.tv_right_action).click()
        // Both screens are paused before the form opens, as they would be behind it. Their later
        // resume is what triggers the reload checked below.
        detail.pause()
        manager.pause()
        val form = open(CustomerAddActivity::class.java).get()
        assertEquals("修改信息", form.heading)
        // An edit form starts empty and fills from the server, so the values are compared only
        // once the name has arrived.
        settle(100) { form.findViewById<EditText>(R.id.et_name_value).text.isNotEmpty() }
        assertEquals(
            listOf(before.name, before.idCard, before.mobile, before.formatGender, before.professional, before.bankCard),
            listOf(R.id.et_name_value, R.id.et_id_card_value, R.id.et_phone_value, R.id.tv_gender_value, R.id.tv_professional_value, R.id.et_bank_value).map { text(form.window.decorView, it) }
        )
        form.fill(phone = "13600002222")
        form.pickProfession("医务人员")
        assertEquals(null, form.commit())

        val after = api { getCustomerDetails(mutableMapOf("id" to before.id)) }
        assertEquals(listOf(before.name, "13600002222", "医务人员", before.idCard), listOf(after.name, after.mobile, after.professional, after.idCard))
        detail.resume()
        val rows = detail.get().findViewById<RecyclerView>(R.id.recycler_view)
        // The detail adapter's data is label-value pairs, so the wait is for the new phone pair.
        // The phone is row 2 and the profession is row 4 in the label order shown above.
        settle(100) { (rows.adapter as BaseQuickAdapter<*, *>).data.contains("联系电话" to "13600002222") }
        assertEquals("13600002222", text(rows.row(2), R.id.tv_value))
        assertEquals("医务人员", text(rows.row(4), R.id.tv_value))
        manager.resume()
        settle(100) { (page(1).list().adapter as CustomerListAdapter).data[0].mobile == "13600002222" }
        assertEquals("13600002222", text(page(1).list().row(0), R.id.tv_contact))
    }

    @Test
    fun addFormChecksEachFieldAndShowsTheServersRefusal() {
        manager.get().findViewById<View>(R.id.ll_add_customer).click()
        val form = open(CustomerAddActivity::class.java).get()
        val count = customers().size
        // The local checks run in this order: name, ID number, phone, gender, then profession.
        // Each message shows only once the fields before it are filled, and the bank card is not
        // checked locally.
        assertEquals("请输入姓名", form.commit())
        form.fill(name = "李四")
        assertEquals("请输入身份证号", form.commit())
        form.fill(idCard = "330122199001015678")
        assertEquals("请输入联系电话", form.commit())
        form.fill(phone = "13600003333")
        assertEquals("请选择性别", form.commit())
        form.pickGender("男")
        assertEquals("请选择职业", form.commit())
        form.pickProfession("农民")

        // What the form lets through, the server refuses, and its message is shown.
        form.fill(name = "  ")
        assertEquals("请填写姓名", form.commit())
        form.fill(name = "李四", phone = "1360000")
        assertEquals("手机号格式不正确", form.commit())
        form.fill(phone = "13600003333", idCard = "33012219900101")
        assertEquals("身份证号格式不正确", form.commit())
        form.fill(idCard = "330122199001015678", bank = "62284803")
        assertEquals("银行卡号格式不正确", form.commit())
        // The bank card is cleared and the phone of an existing customer is used, so the only
        // refusal left is the duplicate.
        form.fill(bank = "", phone = customers()[0].mobile)
        assertEquals("客户信息已存在,请误重复操作", form.commit())

        assertFalse(form.isFinishing)
        // None of the refused submissions may add a customer or clear the form.
        assertEquals(count, customers().size)
        assertEquals("李四", form.findViewById<EditText>(R.id.et_name_value).text.toString())
    }

    @Test
    fun aPickerOpenWhenTheScreenTurnsClosesAndTheFormStillPicks() {
        manager.get().findViewById<View>(R.id.ll_add_customer).click()
        val form = open(CustomerAddActivity::class.java)
        settle { ReflectionHelpers.getField<List<*>>(form.get(), "professionals").isNotEmpty() }
        for ((mark, tag) in listOf(R.id.tv_gender_mark to "gender", R.id.tv_professional_mark to "professionals")) {
            form.get().findViewById<View>(mark).click()
            settle()
            // recreate() rebuilds the form while the picker is open. Afterwards no fragment with
            // that tag may be left, and the new form must still open both pickers.
            form.recreate()
            settle()
            assertNull(form.get().supportFragmentManager.findFragmentByTag(tag))
        }
        form.get().pickGender("女")
        form.get().pickProfession("教师")
        assertEquals(listOf("女", "教师"), listOf(R.id.tv_gender_value, R.id.tv_professional_value).map { text(form.get().window.decorView, it) })
    }
}
