/*
 * Builds, shows and returns alert dialogs from custom layouts, so callers keep a handle to the
 * open dialog. Each function inflates its layout, fills the text views and creates the dialog
 * before wiring the buttons. Each button runs its optional callback, then dismisses the dialog.
 * The window background becomes a transparent drawable inset by 100 pixels on every side.
 */
package com.gardaza.manager.support.extention

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.gardaza.manager.R

/**
 * iOS 风格的双按钮对话框，点击任一按钮后关闭
 */
fun Context.iosDialog(message: CharSequence, title: CharSequence, cancelText: CharSequence? = null,
                      enterText: CharSequence? = null, enterListener: (() -> Unit)? = null, cancelListener: (() -> Unit)? = null
): AlertDialog {
    val dialogView: View = LayoutInflater.from(this).inflate(R.layout.dialog_common_ios, null)
    dialogView.findViewById<TextView>(R.id.dialog_title).text = title
    dialogView.findViewById<TextView>(R.id.dialog_msg).text = message

    // Created before the buttons are wired because both click listeners capture it to call
    // dismiss.
    val dialog = AlertDialog.Builder(this).setView(dialogView).create()

    (dialogView.findViewById<Button>(R.id.dialog_enter)).let {
        // A null label keeps whatever text the layout defines.
        enterText?.let { text ->
            it.text = text
        }
        it.setOnClickListener {
            enterListener?.invoke()
            dialog.dismiss()
        }
    }

    (dialogView.findViewById<Button>(R.id.dialog_cancel)).let {
        cancelText?.let { text ->
            it.text = text
        }
        it.setOnClickListener {
            cancelListener?.invoke()
            dialog.dismiss()
        }
    }
    // The transparent background lets the layout's own shape show, and the inset keeps it 100 px
    // from each window edge.
    dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 100))
    dialog.show()
    return dialog
}



/**
 * iOS 风格的单按钮对话框，点击按钮后关闭
 */
fun Context.iosSingleDialog(message: CharSequence, enterText: CharSequence? = null, enterListener: (() -> Unit)? = null): AlertDialog {
    val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_common_single_ios, null)
    dialogView.findViewById<TextView>(R.id.dialog_msg).text = message

    val dialog = AlertDialog.Builder(this).setView(dialogView).create()

    (dialogView.findViewById<Button>(R.id.dialog_enter)).let {
        enterText?.let { text ->
            it.text = text
        }
        it.setOnClickListener {
            enterListener?.invoke()
            dialog.dismiss()
        }
    }
    dialog.show()
    // Here the background is replaced after show() rather than before it.
    dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 100))
    return dialog
}
