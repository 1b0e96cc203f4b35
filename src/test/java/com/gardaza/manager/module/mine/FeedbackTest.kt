/*
 * Drives the feedback screen from the Mine tab and checks what reaches the Store of the ApiServer
 * that server() returns. feedback() writes a few PNG files into a temporary folder, points the
 * imagepicker.dir property at that folder and opens the screen. pickImages() then taps the grid's
 * trailing slot to pick them. Each test fills in the text, taps commit and compares the saved
 * feedback with the files. It matches each image's uploaded bytes through the last segment of its
 * URL. The last test drops single requests on the server to show that a failed send keeps the
 * screen open and can be sent again.
 */
package com.gardaza.manager.module.mine

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardaza.manager.R
import com.gardaza.manager.click
import com.gardaza.manager.follow
import com.gardaza.manager.server
import com.gardaza.manager.settle
import com.gardaza.manager.startLoggedIn
import com.gardaza.manager.tab
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import stubserver.Store

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * JUnit builds a new instance for each test method, so this initializer runs once per test and
     * each test reads the store of its own server() call.
     */
    private val store: Store = server().store()

    /** [count] small PNGs in the stand-in gallery, then Mine → 意见反馈. */
    private fun feedback(count: Int): Pair<FeedbackActivity, List<File>> {
        val dir = Files.createTempDirectory("picker").toFile()
        // Each image is one pixel wider than the one before it (img01.png is 9×8, img02.png is
        // 10×8), so no two files have the same bytes. The byte comparisons can therefore tell
        // which image ended up where. The two-digit names keep img10 after img09 in name order.
        val images = (1..count).map { i ->
            File(dir, "img%02d.png".format(i)).also { ImageIO.write(BufferedImage(8 + i, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        }
        // The same property is read across the picker, so it must be set before the screen opens.
        System.setProperty("imagepicker.dir", dir.path)
        startLoggedIn().tab(R.id.nav_mine).requireView().findViewById<View>(R.id.tv_feedback).click()
        return follow(FeedbackActivity::class.java) to images
    }

    /** Taps the trailing "add image" slot and waits for the picked images to show. */
    private fun FeedbackActivity.pickImages(shown: Int) {
        val grid = findViewById<RecyclerView>(R.id.recycler_view)
        // A child count of 1 is the grid's lone "add image" slot, shown before anything is picked.
        settle { grid.childCount == 1 }
        grid.getChildAt(0).findViewById<View>(R.id.iv_image).click()
        // [shown] counts the picked images plus the trailing slot while fewer than nine are
        // picked. For example, two images give 3 items, and nine give 9 because the slot drops
        // off.
        settle { grid.adapter!!.itemCount == shown }
    }

    /**
     * The store keys uploads by the URL's last path segment, so a URL ending in "/files/abc" looks
     * up "abc". The !! fails the test if that upload never arrived.
     */
    private fun uploaded(url: String) = store.uploads[url.substringAfterLast('/')]!!.bytes

    @Test
    fun feedbackWithImagesIsSent() {
        val (screen, images) = feedback(2)
        screen.pickImages(3)
        screen.findViewById<EditText>(R.id.et_content).setText("客户查询余额时页面经常卡住")
        // The counter shows the text's length over the limit: the sentence above has 13
        // characters, so it reads "13/300".
        assertEquals("13/300", screen.findViewById<TextView>(R.id.tv_content_count).text)
        screen.findViewById<View>(R.id.tv_commit).click()
        settle { screen.isFinishing }

        val sent = store.feedbacks.single()
        assertEquals(1L, sent.managerId)
        assertEquals("客户查询余额时页面经常卡住", sent.content)
        // Comparing the two lists as a whole also checks that the images are sent in the order
        // they were picked.
        assertEquals(images.map { it.readBytes().toList() }, sent.images.map { uploaded(it).toList() })
    }

    @Test
    fun feedbackNeedsTenCharactersTakesAtMost300AndNineImages() {
        val (screen, images) = feedback(10)
        val content = screen.findViewById<EditText>(R.id.et_content)
        content.setText("太慢了")
        screen.findViewById<View>(R.id.tv_commit).click()
        settle()
        assertEquals("字数少于10字，无法提交", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertTrue(store.feedbacks.isEmpty())

        // Nine images fill the grid: the "add image" slot drops off.
        screen.pickImages(9)
        // 310 characters go in, but only 300 stay, so the counter shows "300/300" and exactly 300
        // are sent.
        content.setText("慢".repeat(310))
        assertEquals(300, content.text.length)
        assertEquals("300/300", screen.findViewById<TextView>(R.id.tv_content_count).text)
        screen.findViewById<View>(R.id.tv_commit).click()
        // Nine uploads come before the feedback itself, so this wait is given a longer timeout
        // than the others.
        settle(timeout = 20_000) { screen.isFinishing }

        val sent = store.feedbacks.single()
        assertEquals("慢".repeat(300), sent.content)
        assertEquals(9, sent.images.size)
        // images[8] is img09, the ninth and last file picked; the tenth file was never added
        // because the grid stops at nine.
        assertArrayEquals(images[8].readBytes(), uploaded(sent.images[8]))
    }

    @Test
    fun aFullTextCanBeReplacedAndAFailedSendCanBeSentAgain() {
        val (screen, _) = feedback(1)
        screen.pickImages(2)
        // The whole of a full text selected and typed over.
        val content = screen.findViewById<EditText>(R.id.et_content)
        content.setText("慢".repeat(300))
        // This replaces the full 300 characters in one edit, so the length limit must allow a
        // change that replaces as much as it adds.
        content.text.replace(0, 300, "客户查询余额时页面经常卡住")
        assertEquals("客户查询余额时页面经常卡住", content.text.toString())

        // The image upload, then the feedback itself, are lost on the way: the spinner stops and says so.
        val progress = screen.findViewById<View>(R.id.progress_bar)
        // Each round drops the next request to one path: first the file upload, then the feedback
        // post. Each drop must stop the spinner, show the network toast and leave the screen open.
        for (path in listOf("/api/file/", "/api/v1/feedback/insertFeedback")) {
            ApiServer.shared().dropNext += path
            screen.findViewById<View>(R.id.tv_commit).click()
            settle { progress.visibility == View.GONE }
            assertEquals("请检查网络后重试", ShadowToast.getTextOfLatestToast())
            assertFalse(screen.isFinishing)
        }
        // With both dropped requests used up, the third commit goes through, so the text kept from
        // before is what gets sent.
        screen.findViewById<View>(R.id.tv_commit).click()
        settle { screen.isFinishing }
        assertEquals("客户查询余额时页面经常卡住", store.feedbacks.last().content)
    }
}
