/*
 * Robolectric tests for registering a trade. Each test opens the registration form through the
 * statement tab and the customer chooser, fills it in, and checks the toasts, dialogs and what the
 * server then holds. register returns the form once the customer's name has loaded; pickType,
 * pickTime and commit drive its parts, and type feeds text one character at a time. Test images
 * are PNG files written into a temporary folder, which setUp hands to the image picker through
 * ImagePicker.DIR_PROPERTY and tearDown clears. trades and bankCard read results back through
 * HttpManager.api.
 */
package com.gardaza.manager.module.statement

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.contrarywind.view.WheelView
import com.gardaza.manager.R
import com.gardaza.manager.click
import com.gardaza.manager.follow
import com.gardaza.manager.latestDialog
import com.gardaza.manager.module.MainActivity
import com.gardaza.manager.module.common.CommonPickerListBottomDialog
import com.gardaza.manager.module.common.ImagePickerAdapter
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Trade
import com.gardaza.manager.frames
import com.gardaza.manager.row
import com.gardaza.manager.server
import com.gardaza.manager.settle
import com.gardaza.manager.startLoggedIn
import com.gardaza.manager.tab
import com.google.android.material.tabs.TabLayout
import com.ypx.imagepicker.ImagePicker
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import java.io.File
import kotlin.random.Random
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO
import java.awt.image.BufferedImage

@RunWith(RobolectricTestRunner::class)
class TradeRegisterTest {

    @get:Rule
    val gallery = TemporaryFolder()

    /**
     * Set by register and used afterward to return to the statement tab once the form has closed.
     */
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        server()
        // Points the image picker at the per-test folder, so picking offers exactly the files this
        // test wrote with png.
        System.setProperty(ImagePicker.DIR_PROPERTY, gallery.root.path)
    }

    @After
    fun tearDown() {
        // Cleared after each test so the property does not keep pointing at the folder the rule
        // removes.
        System.clearProperty(ImagePicker.DIR_PROPERTY)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun BusinessRegisterActivity.text(id: Int) = window.decorView.text(id)
    private fun BusinessRegisterActivity.field(id: Int) = findViewById<EditText>(id)
    /**
     * Appends one character at a time, like typing, so the field's filters judge each character in
     * turn; for example, typing 08.5.67 into the amount leaves 08.56.
     */
    private fun EditText.type(s: String) = s.forEach { text.append(it) }
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** A [w]×[h] PNG in the gallery, in random 4 px blocks (so that a big one stays big as PNG). */
    private fun png(name: String, w: Int = 40, h: Int = 30): File = File(gallery.root, name).also { f ->
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        // Seeding with the name's hash makes the same name always give the same picture.
        val random = Random(name.hashCode())
        // Each step fills one block of at most 4×4 pixels, and minOf trims blocks at the edges:
        // for h = 30, the last row of blocks starts at y = 28 and is 2 pixels high. The 16-value
        // array is filled with its first value, so each block is one colour, and the scan width of
        // 4 matches the block width.
        for (x in 0 until w step 4) for (y in 0 until h step 4) img.setRGB(x, y, minOf(4, w - x), minOf(4, h - y),
            IntArray(16) { random.nextInt(0xFFFFFF) }.also { b -> b.fill(b[0]) }, 0, 4)
        ImageIO.write(img, "png", f)
    }

    /**
     * Statement tab, 业务登记, 选择客户: taps the customer at [row] of tab [tab] (0 已开卡, 1 未开卡);
     * [loading] runs on the form before its customer has come in.
     */
    private fun register(tab: Int, row: Int, loading: BusinessRegisterActivity.() -> Unit = {}): BusinessRegisterActivity {
        // Stores the main activity in main so a test can go back to its statement tab after the
        // form finishes.
        main = startLoggedIn()
        main.tab(R.id.nav_statement).requireView().findViewById<View>(R.id.ll_business_registration).click()
        val chooser = follow(CustomerManagerActivity::class.java)
        assertEquals("选择客户", chooser.window.decorView.text(R.id.tv_title))
        // Switches the chooser's tab first, so row is counted within that tab's list.
        chooser.findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!.view.click()
        val pager = chooser.findViewById<ViewPager>(R.id.view_pager)
        (pager.adapter as FragmentPagerAdapter).getItem(tab).requireView()
            .findViewById<RecyclerView>(R.id.recycler_view).row(row).click()
        // loading runs right after the form opens and before the wait for the customer's name, so
        // it sees the form still loading. The form is returned only after tv_name_value has text.
        return follow(BusinessRegisterActivity::class.java).also { r -> r.loading(); frames { r.text(R.id.tv_name_value).isNotEmpty() } }
    }

    /** Picks row [row] of the type sheet (0 转账, 1 小额取款; null: no tap) and taps 下一步. */
    private fun BusinessRegisterActivity.pickType(row: Int?) {
        findViewById<View>(R.id.tv_trade_type_value).click()
        settle()
        // The sheet is a fragment found by its tag; the cast fails if anything else sits under
        // that tag.
        val sheet = supportFragmentManager.findFragmentByTag("trade_type_picker") as CommonPickerListBottomDialog
        // With row null, no row is tapped, so tv_commit confirms whatever the sheet already has
        // selected.
        if (row != null) sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view).row(row).click()
        sheet.requireView().findViewById<View>(R.id.tv_commit).click()
        settle()
    }

    /** Opens the time picker, turns the wheels to [at] (when given) and taps 确定. */
    private fun BusinessRegisterActivity.pickTime(at: LocalDateTime? = null) {
        findViewById<View>(R.id.tv_trade_time_value).click()
        // The picker is a Dialog, not a fragment, so it is reached through latestDialog.
        val picker = latestDialog()!!
        assertTrue(picker.isShowing)
        // Sets the wheels directly, from year to minute; without at, 确定 takes the wheels' starting
        // values.
        if (at != null) listOf(R.id.year to at.year, R.id.month to at.monthValue, R.id.day to at.dayOfMonth,
            R.id.hour to at.hour, R.id.min to at.minute).forEach { (id, v) -> picker.findViewById<WheelView>(id).value = v }
        picker.findViewById<View>(R.id.btnSubmit).click()
        // Checks that 确定 closed the picker, so a choice that kept it open fails here.
        assertFalse(picker.isShowing)
    }

    private fun BusinessRegisterActivity.commit() {
        findViewById<View>(R.id.tv_commit).click()
        settle()
    }

    private fun trades(customerId: Long): List<Trade> = runBlocking {
        // Asks for the first page of up to 10 trades of that customer between time 0 and now;
        // callers use size, first() or single() on the result.
        HttpManager.api.getTradingList(mutableMapOf("dateType" to 4, "startTime" to 0L, "endTime" to System.currentTimeMillis(),
            "customerId" to customerId, "pageNo" to 1, "pageSize" to 10))
    }.data.list

    private fun bankCard(customerId: Long) = runBlocking {
        // Reads the card the server holds for the customer, to check whether a registration
        // changed it.
        HttpManager.api.getCustomerDetails(mutableMapOf("id" to customerId))
    }.data.bankCard

    /** Taps this image and gives the preview that shows it. */
    private fun View.preview(): Dialog {
        // Clicks first and only then reads latestDialog, so the dialog returned is the preview
        // this click opened.
        click()
        return latestDialog()!!.also { assertTrue(it.isShowing) }
    }

    @Test
    fun theTypeSheetOpensOnceTheCustomerHasLoaded() {
        // On a slow network the type is tapped before the customer comes in: no sheet opens yet.
        ApiServer.shared().latency = 300
        // The lambda runs before the form has its customer; the click there must leave no
        // trade_type_picker fragment.
        val form = register(1, 0) {
            findViewById<View>(R.id.tv_trade_type_value).click()
            settle()
            assertNull(supportFragmentManager.findFragmentByTag("trade_type_picker"))
        }
        // Once register has returned, the customer is in and the same tap opens the sheet.
        form.pickType(1)
        assertEquals("小额取款", form.text(R.id.tv_trade_type_value))
    }

    /**
     * Native graphics mode lets Robolectric really decode and scale bitmaps, which the size and
     * dimension checks at the end rely on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTransferWithTwoImagesIsRegisteredAndShowsInHistoryWithItsImages() {
        val small = png("a.png")
        // The 1600×1000 image is the one expected to be compressed, while the 40×30 one must go up
        // unchanged.
        val photo = png("b.png", 1600, 1000)
        val register = register(0, 0)
        assertEquals("蒋丽娟", register.text(R.id.tv_name_value))
        register.pickType(0)
        // Re-confirming the type without another tap keeps 转账.
        register.pickType(null)
        assertEquals("转账", register.text(R.id.tv_trade_type_value))
        assertEquals(View.VISIBLE, register.findViewById<View>(R.id.cl_bank_card_in).visibility)
        register.field(R.id.et_bank_card_in_value).type("6228480300000000011")
        register.field(R.id.et_bank_card_out_value).type("6228480399999999922")
        register.field(R.id.et_amount_value).type("1234.5")
        register.pickTime()
        val grid = register.findViewById<RecyclerView>(R.id.rv_images)
        grid.row(0).findViewById<View>(R.id.iv_image).click()
        // Picking adds both gallery images, and the third item is the add slot.
        frames { grid.adapter!!.itemCount == 3 }

        // 完成 closes the preview and hands the list back.
        val before = (grid.adapter as ImagePickerAdapter).data
        // Row 1 is the second image, hence the index 2/2.
        val preview = grid.row(1).findViewById<View>(R.id.iv_image).preview()
        assertEquals("2/2", preview.findViewById<TextView>(R.id.mTvIndex).text.toString())
        preview.findViewById<View>(R.id.mTvNext).click()
        assertFalse(preview.isShowing)
        // The list is replaced by an equal copy: assertNotSame proves a new list came back, and
        // assertEquals proves its contents did not change.
        assertNotSame(before, (grid.adapter as ImagePickerAdapter).data)
        assertEquals(before, (grid.adapter as ImagePickerAdapter).data)

        register.commit()
        frames { register.isFinishing }
        assertEquals("新增交易记录成功", toast())

        main.tab(R.id.nav_statement).requireView().findViewById<View>(R.id.ll_trading_records).click()
        val history = follow(TradeHistoryActivity::class.java)
        val pager = history.findViewById<ViewPager>(R.id.view_pager)
        // Row 0 of the one-month tab is expected to be the trade just registered.
        val row = (pager.adapter as FragmentPagerAdapter).getItem(0).requireView()
            .findViewById<RecyclerView>(R.id.recycler_view).row(0)
        assertEquals("蒋丽娟", row.text(R.id.tv_nickname))
        assertEquals("转账", row.text(R.id.tv_trade_type))
        // The typed 1234.5 is shown with two decimals.
        assertEquals("1234.50", row.text(R.id.tv_amount))
        assertEquals(register.text(R.id.tv_trade_time_value), row.text(R.id.tv_trade_time))
        assertEquals(View.GONE, row.findViewById<View>(R.id.tv_trade_status).visibility)

        row.click()
        val detail = follow(TradeDetailActivity::class.java)
        val shown = detail.findViewById<RecyclerView>(R.id.rv_images)
        // Two images went up with the trade, so the detail's grid must reach 2 items.
        frames { shown.adapter?.itemCount == 2 }
        // The detail masks card numbers, keeping the first four and last four digits.
        assertEquals("6228***********0011", detail.window.decorView.text(R.id.tv_bank_card_in_value))
        assertEquals("6228***********9922", detail.window.decorView.text(R.id.tv_bank_card_out_value))
        val big = shown.row(1).preview()
        assertEquals("2/2", big.findViewById<TextView>(R.id.mTvIndex).text.toString())
        big.findViewById<View>(R.id.mBackImg).click()
        assertFalse(big.isShowing)
        // Downloads each stored image by its URL to compare what the server kept with the local
        // files.
        val http = OkHttpClient()
        val got = (shown.adapter as TradeDetailActivity.Adapter).data.map { url ->
            http.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        }
        // Images over 100 KB go up compressed: halved until they fit 1280 px, as JPEG.
        assertArrayEquals(small.readBytes(), got[0])
        val sent = ImageIO.read(got[1].inputStream())
        // 1600 is over 1280, and one halving gives 800×500, which fits, so the sent image is
        // 800×500.
        assertEquals(800 to 500, sent.width to sent.height)
        // The compressed upload is also smaller than the source PNG.
        assertTrue(got[1].size < photo.length())
    }

    @Test
    fun theFormChecksEachFieldInTurnAndAgreeingSavesTheCardToTheCustomer() {
        val register = register(1, 0)
        assertEquals("尤金凤", register.text(R.id.tv_name_value))
        // The commit bar ll_commit is hidden on the freshly loaded form.
        assertEquals(View.GONE, register.findViewById<View>(R.id.ll_commit).visibility)

        register.pickType(0)
        register.field(R.id.et_bank_card_out_value).type("6228480311112222333")
        register.commit()
        // For a transfer, the incoming card is checked first, even though the outgoing one is
        // filled.
        assertEquals("请输入转入卡卡号", toast())

        // A small withdrawal has no incoming card: the customer's card fills the field, editable while not opened.
        register.pickType(1)
        assertEquals(View.GONE, register.findViewById<View>(R.id.cl_bank_card_in).visibility)
        // Switching to withdrawal hides the incoming card and relabels the outgoing card field.
        assertEquals("客户卡号", register.text(R.id.tv_bank_card_out_label))
        val out = register.field(R.id.et_bank_card_out_value)
        assertEquals("6228480303150185363", out.text.toString())
        assertTrue(out.isEnabled)
        // Emptying the prefilled card makes the next commit stop at the outgoing card.
        out.setText("")
        register.commit()
        assertEquals("请输入转出卡卡号", toast())
        out.type("6228480311112222333")
        register.commit()
        assertEquals("请输入交易金额", toast())

        // The amount takes digits with one point and at most two decimals.
        val amount = register.field(R.id.et_amount_value)
        amount.type("08.5.67")
        // Typing 0, 8, . and 5 gives 08.5; the second point is dropped, 6 is taken, and 7 would be
        // a third decimal, so it is dropped too.
        assertEquals("08.56", amount.text.toString())
        register.commit()
        // Each commit reports only the first missing field, in this order: incoming card, outgoing
        // card, amount, time.
        assertEquals("请选择交易时间", toast())

        // Yesterday at 10:30, a past time that the wheels can be turned to.
        val at = LocalDate.now().minusDays(1).atTime(10, 30)
        register.pickTime(at)
        assertEquals(at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")), register.text(R.id.tv_trade_time_value))
        register.commit()
        // Commit opens a dialog before saving; its 同意 label sits on the dialog_cancel button, so
        // that is the one clicked.
        val ask = latestDialog()!!
        assertEquals("同意", ask.window!!.decorView.text(R.id.dialog_cancel))
        ask.findViewById<View>(R.id.dialog_cancel).click()
        frames { register.isFinishing }

        // Agreeing wrote the typed card to the customer on the server.
        assertEquals("6228480311112222333", bankCard(17))
        // single() requires that this customer has exactly one trade after the commit.
        val trade = trades(17).single()
        assertEquals(Trade.Type.WITHDRAW, trade.tradingType)
        // The field's 08.56 is stored as 8.56.
        assertEquals(8.56, trade.tradingAmount, 0.0)
        assertEquals("6228480311112222333", trade.transferOutCard)
        assertEquals(at.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")), trade.getFormatTradingTime())
    }

    @Test
    fun refusingKeepsTheCustomersCardAndCommitsAsEntered() {
        val register = register(1, 1)
        assertEquals("许振东", register.text(R.id.tv_name_value))
        register.pickType(1)
        // Clears the prefilled customer card before typing a different one.
        register.field(R.id.et_bank_card_out_value).apply { setText("") }.type("6228480377778888999")
        register.field(R.id.et_amount_value).type("500")
        register.pickTime()
        register.commit()
        // dialog_enter is the other button; the customer's card stays as it was, while the trade
        // keeps the typed card.
        latestDialog()!!.findViewById<View>(R.id.dialog_enter).click()
        frames { register.isFinishing }

        // The customer's card on the server is still the one it had before.
        assertEquals("6228480344208691970", bankCard(18))
        assertEquals("6228480377778888999", trades(18).single().transferOutCard)
    }

    @Test
    fun atMostNineImagesArePickedAndAFailedUploadAddsNoTrade() {
        // Ten images in the gallery, one more than the form takes.
        val picked = (0..9).map { png("img$it.png") }
        val register = register(0, 0)
        register.pickType(0)
        register.field(R.id.et_bank_card_in_value).type("6228480300000000011")
        register.field(R.id.et_bank_card_out_value).type("6228480399999999922")
        register.field(R.id.et_amount_value).type("20")
        register.pickTime()
        val grid = register.findViewById<RecyclerView>(R.id.rv_images)
        grid.row(0).findViewById<View>(R.id.iv_image).click()
        // Only nine of the ten are taken.
        frames { grid.adapter!!.itemCount == 9 }
        // Nine images leave no room for the add slot; removing one brings it back.
        assertEquals(View.VISIBLE, grid.row(8).findViewById<View>(R.id.iv_remove_image).visibility)
        grid.row(0).findViewById<View>(R.id.iv_remove_image).click()
        settle()
        // The count stays 9: eight images plus the add slot, whose remove button is invisible.
        assertEquals(9, grid.adapter!!.itemCount)
        assertEquals(View.INVISIBLE, grid.row(8).findViewById<View>(R.id.iv_remove_image).visibility)
        // The customer's trade count before the failing commit, so the test can show that the
        // commit adds none.
        val seeded = trades(11).size

        // A picked photo is gone before it can be compressed and uploaded.
        val image = picked[5]
        val bytes = image.readBytes()
        // Deleting the file after picking makes the commit fail when it reaches this image.
        image.delete()
        register.commit()
        // Gives the failed attempt time to run out, since there is no finish to wait for.
        Thread.sleep(500)
        settle()
        assertFalse(register.isFinishing)
        assertEquals(seeded, trades(11).size)

        // Restoring the same bytes lets the second commit go through.
        image.writeBytes(bytes)
        register.commit()
        frames { register.isFinishing }
        assertEquals(seeded + 1, trades(11).size)
        // The new trade holds eight image URLs, one for each image left after the removal.
        assertEquals(8, trades(11).first().transferImageUrl!!.size)
    }
}
