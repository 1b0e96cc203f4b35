/*
 * Shows a dialog that collects a reason for marking a trade invalid and hands it to the caller.
 * onCreate sets up the window, limits the input field through CustomInputFilter and keeps a
 * counter label in step with the text. On confirm, text shorter than 10 characters is refused with
 * a toast; otherwise callback gets this dialog and the text, and the dialog then closes.
 */
package com.gardaza.manager.module.statement

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import cn.garnezo.utils.extention.toast
import com.gardaza.manager.R
import com.gardaza.manager.support.widget.CustomInputFilter

// 交易标记无效dialog
class TradeInvalidDialog(context: Context, val callback: (AlertDialog,content: String) -> Unit) : AlertDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_invalid_trade)
        // A transparent background inset by 100 px on each side leaves a margin around the
        // layout's own card.
        window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 100))
        // AlertDialog can set this flag, which keeps the soft keyboard from working with the
        // EditText, so clearing it lets typing work.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // The cap is applied by CustomInputFilter's own counting, so it may not match
        // String.length.
        findViewById<EditText>(R.id.et_content)!!.filters = arrayOf(CustomInputFilter(150))//最大150字符
        findViewById<EditText>(R.id.et_content)!!.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Counted with the same rule as the filter, so 12 counted characters show
                // "12/150".
                val contentCount = CustomInputFilter.count(s.toString())
                findViewById<TextView>(R.id.tv_content_count)!!.text = "$contentCount/150"
            }
        })
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener {
            val content = findViewById<EditText>(R.id.et_content)!!.text.toString()
            // This check uses plain String.length, so a 9-character entry shows the toast and the
            // dialog stays open.
            if(content.length < 10){
                context.toast("字符小于10个，无法提交")
                return@setOnClickListener
            }
            // The callback runs before dismiss, while the dialog is still showing.
            callback(this,content)
            dismiss()
        }
    }

}
