/*
 * Walks the equipment-deposit screens of a logged-in app end to end under Robolectric against a
 * reset ApiServer. equHome opens the equipment home from the Mine tab. Helpers then lay out lists,
 * read cells, type into inputs, confirm the time picker, add images from the folder set in setUp,
 * and tap commit, returning the toast it raises. Entry screens report back through returnTo, or
 * the home is paused and resumed, before the lists are read again. HttpManager.api reads the
 * server directly to check what a submit saved, and dropNext loses one request on a path to test
 * the retry and error paths.
 */
package com.gardaza.manager.module.equ

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.gardaza.framework.widget.Toolbar
import com.gardaza.manager.R
import com.gardaza.manager.addCopies
import com.gardaza.manager.app
import com.gardaza.manager.asksAgainForALostPage
import com.gardaza.manager.click
import com.gardaza.manager.follow
import com.gardaza.manager.latestDialog
import com.gardaza.manager.module.common.FragmentAdapter
import com.gardaza.manager.provider.UserManager
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.server
import com.gardaza.manager.settle
import com.gardaza.manager.startLoggedIn
import com.gardaza.manager.support.utils.DatetimeUtils
import com.gardaza.manager.support.widget.cell.ImagesCell
import com.gardaza.manager.support.widget.cell.InputCell
import com.gardaza.manager.support.widget.cell.TextCell
import com.gardaza.manager.tab
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import java.io.File
import java.nio.file.Files
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class EquTest {

    /**
     * Formatted the way the screens show dates, so it can be compared with a time the picker
     * confirmed as today.
     */
    private val today = DatetimeUtils.format(System.currentTimeMillis())

    @Before
    fun setUp() {
        // Reset first, since several tests change deposits, repairs and audits on the shared
        // server.
        server()
        // The gallery the image picker stand-in hands back: two small PNGs.
        val dir = Files.createTempDirectory("gallery").toFile()
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
        listOf("a.png", "b.png").forEach { File(dir, it).writeBytes(png) }
        // Each addImages call adds both files in this folder, so an images cell filled once holds
        // two images, as the acceptImg and payBillsImg sizes of 2 check.
        System.setProperty("imagepicker.dir", dir.path)
    }

    /** Mine → 设备押金: the equipment home, with its controller so it can be paused and resumed. */
    private fun equHome(): ActivityController<HomeActivity> {
        // Keeps the controller instead of using follow, so the repair and replacement tests can
        // pause and resume the home.
        startLoggedIn().tab(R.id.nav_mine).requireView().findViewById<View>(R.id.tv_deposit).click()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
    }

    /** The device tab's row [type] → the deposit list of that type. */
    private fun HomeActivity.deposits(type: String): DepositListActivity {
        // Rows are matched on tv_title; first fails the test when no device type has that title.
        findViewById<RecyclerView>(R.id.recycler_view).rows().first { it.text(R.id.tv_title) == type }.click()
        return follow(DepositListActivity::class.java)
    }

    private fun RecyclerView.rows(): List<View> {
        // An exact 1080×20000 px measure and layout lets the RecyclerView bind as many rows as fit
        // in 20000 px without scrolling, so short lists expose every row as a child.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        // Only attached children are returned, in screen order.
        return (0 until childCount).map { getChildAt(it) }
    }

    /**
     * Children with no tv_name view are skipped rather than failing.
     */
    private fun RecyclerView.names() = rows().mapNotNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() }

    private fun RecyclerView.row(name: String) = rows().first { it.text(R.id.tv_name) == name }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** The list on tab [i] of the view pager the activity shows. */
    private fun Activity.page(i: Int): RecyclerView {
        val pager = findViewById<ViewPager>(R.id.view_pager)
        // Takes the fragment from the adapter's list, not the pager's current page, so any tab's
        // list can be read; requireView throws if that fragment's view has not been created yet.
        return (pager.adapter as FragmentAdapter).getItem(i).requireView().findViewById(R.id.recycler_view)
    }

    private fun Activity.selectTab(i: Int) {
        // Clicking the tab's own view selects it through TabLayout as a tap would; settle then
        // runs the work that follows.
        findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)!!.view.click()
        settle()
    }

    private fun Activity.cell(id: Int) = findViewById<TextCell>(id).value

    /**
     * Writes into the InputCell's EditText, which InputCell.value and valid() then read.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<InputCell>(id).findViewById<EditText>(R.id.et_input).setText(text)

    /** Opens the time picker of [id] and confirms the date it offers: today. */
    private fun Activity.pickTime(id: Int) {
        // The confirm button is looked up on the latest dialog, so nothing may open another dialog
        // between these two taps.
        findViewById<View>(id).click()
        latestDialog()!!.findViewById<View>(R.id.btnSubmit).click()
    }

    /** Taps the add slot of an images cell; the gallery stand-in hands back its images. */
    private fun Activity.addImages(id: Int) {
        // The last row of the images list is the add slot; rows() lays the list out first so that
        // slot is bound.
        findViewById<ImagesCell>(id).findViewById<RecyclerView>(R.id.rv_images).rows().last().findViewById<View>(R.id.iv_image).click()
        settle()
    }

    /** Taps 提交 and returns the toast it gives (once the requests, if any, have answered). */
    private fun Activity.commit(): String? {
        // Clearing the toasts makes the count start at 0, so the wait below ends only on this
        // commit's toast; a commit that raises none fails at the 10 s timeout.
        ShadowToast.reset()
        findViewById<View>(R.id.tv_commit).click()
        settle { ShadowToast.shownToastCount() > 0 }
        return ShadowToast.getTextOfLatestToast()
    }

    /** Hands a finished screen's result back to the screen that started it for one. */
    private fun Activity.returnTo(caller: Activity) {
        // The screen must have called finish. Its result code and intent then go to the caller's
        // onActivityResult, with this screen's intent as the request.
        assertTrue(isFinishing)
        shadowOf(caller).receiveResult(intent, shadowOf(this).resultCode, shadowOf(this).resultIntent)
        settle()
    }

    /**
     * Built from the gardaza.server property, the hash route /equ/<route>, then the record id and
     * the logged-in user's token.
     */
    private fun url(route: String, id: Long) = "${System.getProperty("gardaza.server")}/#/equ/$route?id=$id&token=${UserManager.user.token}"

    /**
     * The last URL passed to the WebView's loadUrl, as recorded by its shadow.
     */
    private fun Activity.loadedUrl() = shadowOf(findViewById<WebView>(R.id.web_view)).lastLoadedUrl

    @Test
    fun equipmentHomeSwitchesBetweenDevicesRepairsAndReplacements() {
        val home = equHome().get()
        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)
        // Read on each call, since switching tabs changes the primary navigation fragment.
        val current = { home.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.primaryNavigationFragment }
        // Comparing pairs checks the title and the right action in one assertion.
        assertEquals("设备类型列表" to "我的审核", toolbar.title to toolbar.rightAction)
        assertEquals(listOf("保险柜", "点钞机", "监控"), home.findViewById<RecyclerView>(R.id.recycler_view).rows().map { it.text(R.id.tv_title) })

        home.findViewById<View>(R.id.nav_repair).click()
        settle()
        assertTrue(current() is RepairListFragment)
        assertEquals("维保记录列表", toolbar.title)
        // The repair tab hides the audit action that the device tab shows.
        assertFalse(toolbar.shows(R.id.tv_right_action))

        home.findViewById<View>(R.id.nav_replace).click()
        settle()
        assertTrue(current() is ReplaceListFragment)
        assertEquals("更换记录列表", toolbar.title)

        home.findViewById<View>(R.id.nav_device).click()
        settle()
        assertTrue(current() is DeviceListFragment)
        // The device tab's right action opens the audit list.
        toolbar.findViewById<View>(R.id.tv_right_action).click()
        follow(AuditListActivity::class.java)
    }

    @Test
    fun depositsOfATypeAreListedByAcceptance() {
        val list = equHome().get().deposits("保险柜")
        val tabs = list.findViewById<TabLayout>(R.id.tab_layout)
        // The accepted tab comes first, then the pending one.
        assertEquals(listOf("已验收", "未验收"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })

        val accepted = list.page(0)
        // The first tab loads asynchronously; two rows means its request has answered.
        settle { accepted.names().size == 2 }
        assertEquals(listOf("虎牌保险柜", "永发保险柜"), accepted.names())
        val inUse = accepted.row("永发保险柜")
        // Type, code, amount and audit status of the safe whose audit passed.
        assertEquals(listOf("保险柜", "BXG-2023-0101", "1500.00", "审核通过"), listOf(R.id.tv_type, R.id.tv_code, R.id.tv_cash, R.id.tv_audit_status).map { inUse.text(it) })
        // A deposit whose audit passed offers both repair and replacement.
        assertTrue(inUse.shows(R.id.tv_repair_apply) && inUse.shows(R.id.tv_replace_apply))
        val waiting = accepted.row("虎牌保险柜")
        assertEquals("审核中", waiting.text(R.id.tv_audit_status))
        // A deposit still in audit hides the repair action.
        assertFalse(waiting.shows(R.id.tv_repair_apply))

        val pending = list.page(1)
        settle { pending.names() == listOf("得力保险柜") }
        val row = pending.row("得力保险柜")
        // A pending deposit shows no audit status, amount or repair action.
        assertFalse(row.shows(R.id.tv_audit_status) || row.shows(R.id.tv_cash) || row.shows(R.id.tv_repair_apply))
    }

    @Test
    fun processedRecordsOpenTheirWebPages() {
        val home = equHome().get()
        val list = home.deposits("保险柜")
        settle { "永发保险柜" in list.page(0).names() }
        list.page(0).row("永发保险柜").findViewById<View>(R.id.tv_detail).click()
        val deposit = follow(DepositDetailActivity::class.java)
        // Each detail page loads its record's web route; here deposit 1, then repair 1 and
        // replacement 1.
        assertEquals(url("deposit", 1), deposit.loadedUrl())
        assertEquals("电子押金详情", deposit.findViewById<Toolbar>(R.id.toolbar).title)

        // The home's repair and replacement tabs each hold a view pager too, so page(0) now reads
        // their first tab.
        home.findViewById<View>(R.id.nav_repair).click()
        settle { "永发保险柜" in home.page(0).names() }
        home.page(0).row("永发保险柜").click()
        assertEquals(url("repair", 1), follow(RepairDetailActivity::class.java).loadedUrl())

        home.findViewById<View>(R.id.nav_replace).click()
        settle { "海康威视监控" in home.page(0).names() }
        home.page(0).row("海康威视监控").click()
        assertEquals(url("replace", 1), follow(ReplaceDetailActivity::class.java).loadedUrl())
    }

    @Test
    fun acceptingADepositMovesItToAccepted() {
        val list = equHome().get().deposits("保险柜")
        settle { list.page(1).names() == listOf("得力保险柜") }
        list.page(1).row("得力保险柜").findViewById<View>(R.id.tv_detail).click()
        (latestDialog() as AcceptDialog).findViewById<View>(R.id.tv_confirm)!!.click()

        // On a pending row the detail action opens an AcceptDialog, and confirming it opens this
        // entry form.
        val entry = follow(DepositEntryActivity::class.java)
        // The sender cell fills only after the form's data request answers.
        settle { entry.cell(R.id.cell_sender).isNotEmpty() }
        assertEquals(listOf("得力保险柜", "邮政EMS", "未缴费", "1500.00元"),
            listOf(R.id.cell_device_name, R.id.cell_express, R.id.cell_deposit_status, R.id.cell_deposit).map { entry.cell(it) })
        // Validation runs in form order: the acceptance time is checked before the receipt images.
        assertEquals("请选择验收时间", entry.commit())
        entry.pickTime(R.id.cell_accept_time)
        entry.type(R.id.cell_accept_desc, "柜门完好")
        entry.addImages(R.id.cell_accept_images)
        assertEquals("请选择押金缴费凭证", entry.commit())
        entry.addImages(R.id.cell_deposit_receipt_images)
        // The acceptance is lost on the way: the spinner stops and says so, and a second tap sends it.
        ApiServer.shared().dropNext += "/business/equ/deposit/accept"
        assertEquals("请检查网络后重试", entry.commit())
        assertNotEquals(View.VISIBLE, entry.findViewById<View>(R.id.progress_bar).visibility)
        assertEquals("提交成功", entry.commit())
        // Hands the result back to the deposit list so it reloads.
        entry.returnTo(list)

        settle { "得力保险柜" in list.page(0).names() }
        val row = list.page(0).row("得力保险柜")
        // The deposit moves to the accepted tab with today's acceptance time and its audit in
        // progress.
        assertEquals(today to "审核中", row.text(R.id.tv_accept_time) to row.text(R.id.tv_audit_status))
        settle { list.page(1).names().isEmpty() }
        val saved = runBlocking { HttpManager.api.fetchDeposit(2) }.data!!
        // Deposit 2 was saved as accepted (acceptStatus 1), with both gallery images in each of
        // its two image lists.
        assertEquals(listOf(1, 2, 2), listOf(saved.acceptStatus, saved.acceptImg.size, saved.payBillsImg.size))
    }

    @Test
    fun eachEquipmentListAsksAgainForAPageLostOnTheWay() {
        val store = ApiServer.shared().store()
        // Ten copies per list push each past one 10-row page. Each expected count below is those
        // ten plus the rows the list already had; the accepted tab's 2 rows plus 10 gives 12.
        store.deposits.addCopies { it.equName == "永发保险柜" }
        store.repairs.addCopies { it.maintainStatus == 1 }
        store.replaces.addCopies { it.replaceStatus == 1 }
        val home = equHome().get()
        val deposits = home.deposits("保险柜")
        deposits.page(0).asksAgainForALostPage("/business/equ/deposit/list", 12)
        // The deposit list is finished so that the following taps go to the home.
        deposits.finish()

        home.findViewById<View>(R.id.nav_repair).click()
        settle()
        home.page(0).asksAgainForALostPage("/business/equ/maintenance/list", 11)
        home.findViewById<View>(R.id.nav_replace).click()
        settle()
        home.page(0).asksAgainForALostPage("/api/v1/equipmentReplacement/getEquReplaceRecord", 11)

        home.findViewById<View>(R.id.nav_device).click()
        settle()
        home.findViewById<View>(R.id.tv_right_action).click()
        val audits = follow(AuditListActivity::class.java)
        // Tab 1 is selected first, so its fragment's list is the one that pages.
        audits.selectTab(1)
        audits.page(1).asksAgainForALostPage("/api/v1/equPayCostAudit/list", 14)
    }

    @Test
    fun applyingForARepairSendsTheDeviceToRepair() {
        val list = equHome().get().deposits("保险柜")
        settle { "永发保险柜" in list.page(0).names() }
        list.page(0).row("永发保险柜").findViewById<View>(R.id.tv_repair_apply).click()
        val entry = follow(RepairEntryActivity::class.java)
        assertEquals("设备维保申请" to "BXG-2023-0101", entry.findViewById<Toolbar>(R.id.toolbar).title to entry.cell(R.id.cell_device_code))
        // An application hides the completion images cell, which recording a repair uses.
        assertFalse(entry.findViewById<View>(R.id.cell_repair_images).isShown)
        entry.pickTime(R.id.cell_apply_time)
        entry.type(R.id.cell_repair_reason, "柜门无法关闭")
        entry.addImages(R.id.cell_apply_images)
        assertEquals("操作成功", entry.commit())
        entry.returnTo(list)

        // The device is now under repair: its row offers neither repair nor replacement.
        settle { !list.page(0).row("永发保险柜").shows(R.id.tv_repair_apply) }
        // maintainStatus 0 lists repairs applied for and not yet done; the new one must carry the
        // device, the reason and today's date.
        val repairs = runBlocking { HttpManager.api.fetchRepairList(hashMapOf<String, Any>("maintainStatus" to 0, "pageNo" to 1, "pageSize" to 10)) }.data!!.list
        assertTrue(repairs.any { it.name == "永发保险柜" && it.maintainReason == "柜门无法关闭" && it.applyTime() == today })
    }

    @Test
    fun recordingARepairMovesItToRepaired() {
        val controller = equHome()
        val home = controller.get()
        home.findViewById<View>(R.id.nav_repair).click()
        settle { home.page(1).names() == listOf("康艺点钞机") }
        home.page(1).row("康艺点钞机").click()

        val entry = follow(RepairEntryActivity::class.java)
        // The title switches to the record view once the record has loaded.
        settle { entry.findViewById<Toolbar>(R.id.toolbar).title == "维保记录详情" }
        val reason = entry.findViewById<InputCell>(R.id.cell_repair_reason)
        // The recorded reason is shown but locked.
        assertEquals("点钞计数不准确，经常卡钞" to false, reason.value to reason.editable)
        entry.pickTime(R.id.cell_apply_time)
        // Recording a repair requires completion images.
        assertEquals("请选择维保完成图片", entry.commit())
        entry.addImages(R.id.cell_repair_images)
        assertEquals("操作成功", entry.commit())
        assertTrue(entry.isFinishing)

        // No result is handed back here, so pausing and resuming the home makes it reload its
        // lists.
        controller.pause().resume()
        // The record leaves the pending tab and shows on the done tab with today as its repair
        // time.
        settle { home.page(1).names().isEmpty() && "康艺点钞机" in home.page(0).names() }
        assertEquals(today, home.page(0).row("康艺点钞机").text(R.id.tv_repair_time))
    }

    @Test
    fun repairFormChecksItsCellsAndShowsAFailedRequest() {
        val list = equHome().get().deposits("保险柜")
        settle { "永发保险柜" in list.page(0).names() }
        list.page(0).row("永发保险柜").findViewById<View>(R.id.tv_repair_apply).click()
        val entry = follow(RepairEntryActivity::class.java)

        // Checks come in form order: time, then reason, then images.
        assertEquals("请选择维保申请时间", entry.commit())
        entry.pickTime(R.id.cell_apply_time)
        assertEquals("请输入维保原因", entry.commit())
        entry.type(R.id.cell_repair_reason, "柜门无法关闭")
        assertEquals("请选择申请图片", entry.commit())
        entry.addImages(R.id.cell_apply_images)

        // Meanwhile the same device was sent to repair from elsewhere: the server refuses this one.
        runBlocking { HttpManager.api.applyRepair(hashMapOf("equId" to 1, "maintainReason" to "锁坏", "maintainApplyTime" to today, "maintainImg" to listOf("/static/x.png"))) }
        // The server's message becomes the toast, and the form stays open with its spinner hidden.
        assertEquals("设备正在维保中，无法报修", entry.commit())
        assertFalse(entry.isFinishing)
        assertFalse(entry.findViewById<View>(R.id.progress_bar).isShown)
    }

    @Test
    fun applyingForAReplacementRecordsIt() {
        val list = equHome().get().deposits("监控")
        settle { "海康威视监控" in list.page(0).names() }
        list.page(0).row("海康威视监控").findViewById<View>(R.id.tv_replace_apply).click()
        val entry = follow(ReplaceEntryActivity::class.java)
        assertEquals("设备更换申请", entry.findViewById<Toolbar>(R.id.toolbar).title)
        // An application hides the new-device cells; recording a replacement shows them.
        assertFalse(entry.findViewById<View>(R.id.cell_new_brand).isShown)
        entry.pickTime(R.id.cell_apply_time)
        entry.type(R.id.cell_replace_reason, "镜头碎裂")
        entry.addImages(R.id.cell_apply_images)
        assertEquals("操作成功", entry.commit())
        assertTrue(entry.isFinishing)

        // replaceStatus 0 lists the replacements applied for; the new one must name the old device
        // and the reason.
        val replaces = runBlocking { HttpManager.api.fetchReplaceList(hashMapOf<String, Any>("replaceStatus" to 0, "pageNo" to 1, "pageSize" to 10)) }.data!!.list
        assertTrue(replaces.any { it.oldEquName == "海康威视监控" && it.replaceReasons == "镜头碎裂" })
    }

    @Test
    fun recordingAReplacementMovesItToReplacedWithTheNewDevice() {
        val controller = equHome()
        val home = controller.get()
        home.findViewById<View>(R.id.nav_replace).click()
        settle { home.page(1).names() == listOf("大华监控") }
        home.page(1).row("大华监控").click()

        val entry = follow(ReplaceEntryActivity::class.java)
        settle { entry.findViewById<Toolbar>(R.id.toolbar).title == "更换记录详情" }
        // Recording a replacement needs the new device's brand, its code and replacement images.
        assertTrue(entry.findViewById<View>(R.id.cell_new_brand).isShown && entry.findViewById<View>(R.id.cell_replace_images).isShown)
        entry.pickTime(R.id.cell_apply_time)
        // The brand is checked right after the time.
        assertEquals("请输入新设备品牌", entry.commit())
        entry.type(R.id.cell_new_brand, "宇视监控")
        entry.type(R.id.cell_new_code, "JK-2025-0001")
        entry.addImages(R.id.cell_replace_images)
        assertEquals("操作成功", entry.commit())

        controller.pause().resume()
        // The record moves to the done tab, listed under the new device's name and code.
        settle { home.page(1).names().isEmpty() && "宇视监控" in home.page(0).names() }
        assertEquals("JK-2025-0001", home.page(0).row("宇视监控").text(R.id.tv_code))
        // The replacement renamed deposit 8 after the new device.
        assertEquals("宇视监控", runBlocking { HttpManager.api.fetchDeposit(8) }.data!!.name)
    }

    @Test
    fun myAuditsAreListedByStatus() {
        val home = equHome().get()
        home.findViewById<View>(R.id.tv_right_action).click()
        val audits = follow(AuditListActivity::class.java)
        // Tab 0 holds audits in progress, here one with no audit time yet.
        settle { audits.page(0).names() == listOf("虎牌保险柜") }
        assertFalse(audits.page(0).row("虎牌保险柜").shows(R.id.tv_audit_time))
        // Tab 1 lists four records.
        settle { audits.page(1).names().size == 4 }

        audits.selectTab(2)
        settle { audits.page(2).names() == listOf("齐心点钞机") }
        val rejected = audits.page(2).row("齐心点钞机")
        // A rejected audit shows its reason, its amount and an audit time.
        assertEquals("图片模糊" to "800.00", rejected.text(R.id.tv_reason) to rejected.text(R.id.tv_cash))
        assertTrue(rejected.shows(R.id.tv_audit_time))
    }

    @Test
    fun aRejectedAuditIsEditedAndSentToAuditAgain() {
        equHome().get().findViewById<View>(R.id.tv_right_action).click()
        val audits = follow(AuditListActivity::class.java)
        audits.selectTab(2)
        settle { audits.page(2).names() == listOf("齐心点钞机") }
        audits.page(2).row("齐心点钞机").click()

        val detail = follow(AuditDetailActivity::class.java)
        // Audit 6 is the rejected record.
        assertEquals(url("audit", 6), detail.loadedUrl())
        val toolbar = detail.findViewById<Toolbar>(R.id.toolbar)
        // The edit action appears only once the detail has loaded.
        settle { toolbar.rightAction == "编辑" }
        toolbar.findViewById<View>(R.id.tv_right_action).click()

        val entry = follow(AuditEntryActivity::class.java)
        settle { entry.cell(R.id.cell_sender).isNotEmpty() }
        assertEquals("审核编辑" to "齐心点钞机", entry.findViewById<Toolbar>(R.id.toolbar).title to entry.cell(R.id.cell_device_name))
        entry.pickTime(R.id.cell_accept_time)
        entry.addImages(R.id.cell_accept_images)
        entry.addImages(R.id.cell_deposit_receipt_images)
        assertEquals("提交成功", entry.commit())
        // Results go back through both screens, entry to detail and then detail to the audit list,
        // which then reloads.
        entry.returnTo(detail)
        detail.returnTo(audits)

        settle { audits.page(2).names().isEmpty() }
        audits.selectTab(0)
        settle { audits.page(0).names().toSet() == setOf("齐心点钞机", "虎牌保险柜") }
        // After resubmission the audit is back in progress (auditStatus 0), matching its move to
        // tab 0.
        assertEquals(0, runBlocking { HttpManager.api.fetchAudit(6) }.data!!.auditStatus)
    }
}
