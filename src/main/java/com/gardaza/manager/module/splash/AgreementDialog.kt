package com.gardaza.manager.module.splash

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.gardaza.manager.R
import com.gardaza.manager.module.webview.CommonWebViewActivity
import com.gardaza.manager.provider.UserManager
import com.gardaza.manager.support.widget.ClickableTagSpan

class AgreementDialog(context: Context, private val confirmListener: (() -> Unit)? = null, private val cancelListener: (() -> Unit)? = null) :  AlertDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置内容区域
        setContentView(R.layout.dialog_common)
        // Neither back nor an outside tap closes the dialog, so it ends only through the cancel or
        // confirm button.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val color = context.resources.getColor(R.color.core_blue)
        val str = context.getString(R.string.agreement_content)
        // The first 《…》 is the privacy policy link, the last one the user agreement link
        var lastIndex = -1
        var nextIndex = -1
        for (sub in str.indices) {
            if (str[sub].toString() == "《") {
                lastIndex = sub
                break
            }
        }
        for (sub in str.indices) {
            if (str[sub].toString() == "》") {
                nextIndex = sub
                break
            }
        }
        var lastIndex2 = -1
        var nextIndex2 = -1
        // With only one 《…》 pair, both backward scans hit the same brackets and both spans cover
        // one range.
        for (sub in str.length -1 downTo 0) {
            if (str[sub].toString() == "《") {
                lastIndex2 = sub
                break
            }
        }
        for (sub in str.length -1 downTo 0) {
            if (str[sub].toString() == "》") {
                nextIndex2 = sub
                break
            }
        }
        val spanStr = SpannableString(str)
        // The string must hold 《 and 》, else an index stays -1 and setSpan throws. The end is
        // pre-incremented so 》 falls inside: for "a《bc》d", 《 is 1, 》 is 4, span is [1, 5).
        spanStr.setSpan(
            ClickableTagSpan { CommonWebViewActivity.launchPrivacyPolicy(context) }, lastIndex, ++nextIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // nextIndex was already incremented, so the colour covers the same range as the click
        // span.
        spanStr.setSpan(ForegroundColorSpan(color), lastIndex, nextIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(
            ClickableTagSpan { CommonWebViewActivity.launchUserAgreement(context) }, lastIndex2, ++nextIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(ForegroundColorSpan(color), lastIndex2, nextIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_content).text = spanStr
        findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { cancelListener?.invoke();dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            confirmListener?.invoke()
            // Set only on confirm; cancelling leaves it false.
            UserManager.agreedAgreement = true
            dismiss()
        }
    }
}
