/*
 * Draws circular text avatars: a circle filled with the given colour, with white centred text on
 * top, wrapped in a BitmapDrawable. The default size, colour and text size are computed from the
 * application context when the object initialises, so App.instance must already be available by
 * then.
 */
package com.gardaza.manager.support.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable

import cn.garnezo.utils.extention.dp2px
import cn.garnezo.utils.extention.sp2px

import com.gardaza.manager.R
import com.gardaza.manager.module.App

object BitmapUtils {

    private val context: Context by lazy { App.instance }

    private val AVATAR_WIDTH = context.dp2px(48f).toInt()
    private val AVATAR_BACKGROUND_COLOR = context.resources.getColor(R.color.core_blue)
    private val AVATAR_TEXT_SIZE = context.sp2px(20f)

    private fun getBitmap(content: String, width: Int, backgroundColor: Int): Bitmap {
        // Square ARGB_8888 bitmap, so the corners outside the circle stay transparent.
        val bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        Paint().apply {
            this.isAntiAlias = true
            color = backgroundColor
            canvas.drawCircle(width / 2f, width / 2f, width / 2f, this)

            color = Color.WHITE
            typeface = Typeface.SANS_SERIF
            textSize = AVATAR_TEXT_SIZE
            textAlign = Paint.Align.CENTER
            val fm = fontMetrics
            // 文字基线偏移，使文字垂直居中
            val baselineOffset = (fm.bottom - fm.top) / 2 - fm.bottom
            canvas.drawText(content, width / 2f, (width / 2 + baselineOffset), this)
        }
        return bitmap
    }

    fun getAvatarBitmapDrawable(
            content: String,
            width: Int = AVATAR_WIDTH,
            backgroundColor: Int = AVATAR_BACKGROUND_COLOR
    ) =
            BitmapDrawable(getBitmap(content, width, backgroundColor))
}
