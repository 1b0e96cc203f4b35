/*
 * Opens the profile screen from the Mine tab and checks the seven detail rows against the server's
 * seeded data. It then runs the avatar picker twice, once with the camera option and once with the
 * gallery option. Before the screen opens, a 40×40 PNG is written into a temporary folder that the
 * imagepicker.dir property points to. Each round must upload that file's bytes and set the result
 * as the avatar on the server and in UserManager.
 */
package com.gardaza.manager.module.mine

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.gardaza.manager.R
import com.gardaza.manager.click
import com.gardaza.manager.follow
import com.gardaza.manager.provider.UserManager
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
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * getChildAt counts only laid-out rows, so the screen must be tall enough for all seven at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp") // tall enough for all seven rows
class ProfileTest {

    @Test
    fun profileShowsTheServersDetailsAndATakenOrPickedAvatarIsUploadedAndSaved() {
        val store = server().store()
        val photo = File(Files.createTempDirectory("picker").toFile(), "photo.png")
        ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", photo)
        System.setProperty("imagepicker.dir", photo.parent)

        val mine = startLoggedIn().tab(R.id.nav_mine).requireView()
        mine.findViewById<View>(R.id.ll_user_info).click()
        val profile = follow(ProfileActivity::class.java)
        val rows = profile.findViewById<RecyclerView>(R.id.recycler_view)
        // The detail comes from the server, so the rows appear only after its answer.
        settle { rows.childCount == 7 }
        val shown = (0 until 7).map { i ->
            val row = rows.getChildAt(i)
            row.findViewById<TextView>(R.id.tv_label).text.toString() to row.findViewById<TextView>(R.id.tv_value).text.toString()
        }
        assertEquals(
            listOf("姓名" to "王建国", "性别" to "男", "身份证号" to "330122198203150612", "联系电话" to "13800000001",
                "家庭住址" to "青山市东湖县城关镇和平路12号", "卡号" to "6228480312345678901", "站点" to "东湖县城关镇和平路18号"),
            shown
        )

        // 拍摄 (the camera), then 相册 (the gallery): each photo is uploaded and becomes the avatar.
        var last = ""
        for (option in listOf(R.id.tv_option_1, R.id.tv_option_2)) {
            profile.findViewById<View>(R.id.iv_avatar).click()
            settle()
            val sheet = profile.supportFragmentManager.findFragmentByTag("picker") as DialogFragment
            sheet.requireView().findViewById<View>(option).click()
            // The wait ends only when the server's avatar is an uploaded file, is new for this
            // round and matches the copy in UserManager. A change on just one side does not pass.
            settle { store.manager(1)!!.headPortrait.let { it.contains("/files/") && it != last && it == UserManager.user.headPortrait } }
            val url = store.manager(1)!!.headPortrait
            last = url
            // The Store keys its uploads by the URL's last path segment, and the bytes must match
            // the picked file exactly.
            assertArrayEquals(photo.readBytes(), store.uploads[url.substringAfterLast('/')]!!.bytes)
            assertNotEquals(View.VISIBLE, profile.findViewById<View>(R.id.progress_bar).visibility)
        }
    }
}
