/*
 * Boots the launcher activity under Robolectric against a freshly reset ApiServer, waits for the
 * first screen, names it and writes it to a PNG. The activity's decor view is drawn first. Any
 * dialog still showing is then drawn on the same canvas over a half-dark veil, centred, so the
 * file shows what the user would see.
 */
package com.gardaza.manager

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.gardaza.manager.module.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app from its launcher activity, as the host would, against the API server stand-in:
 * prints which screen shows and saves it as target/start.png. Run with `mvn test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        server()
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Moves the main-looper clock 800 ms and drains it, so work posted with delays up to that
        // long has run before the screen is read.
        settle(800)
        val dialog = latestDialog()?.takeIf { it.isShowing }
        println("Screen: ${activity.javaClass.simpleName}" + (dialog?.let { " with ${it.javaClass.simpleName}" } ?: ""))

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog?.window?.decorView?.let { drawCentred(canvas, it, root) }
        val out = File("target/start.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${out.absolutePath}")
    }

    private fun drawCentred(canvas: Canvas, view: View, root: View) {
        canvas.drawARGB(0x80, 0, 0, 0)
        canvas.save()
        // Puts the dialog's top-left at half the spare width and height: a 600 px wide dialog on a
        // 720 px wide root starts at x = 60.
        canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
        view.draw(canvas)
        canvas.restore()
    }
}
