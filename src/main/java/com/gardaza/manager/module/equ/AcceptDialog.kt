/*
 * Shows a confirmation dialog with a fixed title, message and two button labels. Each button runs
 * its caller-supplied callback before closing the dialog. Both callbacks default to doing nothing,
 * so a caller may pass only the one it needs.
 */
package com.gardaza.manager.module.equ

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.gardaza.manager.R

class AcceptDialog(
    context: Context,
    private val confirmListener: () -> Unit = {},
    private val cancelListener: () -> Unit = {}
) : AlertDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_qeu_accept)

        // Neither the back key nor a tap outside can close it, so the dialog ends only through one
        // of its two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.tv_title)!!.text = "温馨提示"
        findViewById<TextView>(R.id.tv_content)!!.text = "站长您好，即将跳转至设备验收页面，是否现在进行设备验收？"

        findViewById<TextView>(R.id.tv_cancel)!!.text = "暂不验收"
        findViewById<TextView>(R.id.tv_confirm)!!.text = "确定验收"

        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener {
            cancelListener.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener {
            confirmListener.invoke()
            dismiss()
        }
    }
}
