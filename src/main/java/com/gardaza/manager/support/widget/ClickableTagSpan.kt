/*
 * A span that runs a callback when its text is tapped, drawing that text transparent and without
 * underline.
 */
package com.gardaza.manager.support.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 可点击的KEY
 *
 * @param clickCallback 点击回调
 */
class ClickableTagSpan(private val clickCallback: (() -> Unit)) : ClickableSpan() {
    override fun onClick(view: View) {
        clickCallback.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.TRANSPARENT
        ds.isUnderlineText = false
    }
}
