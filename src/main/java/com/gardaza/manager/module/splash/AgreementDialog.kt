/*
 * Shows a dialog that cannot be dismissed by back press or outside touch. The agreement text gets
 * two tappable, coloured ranges that open the privacy policy and user agreement pages. The cancel
 * button runs the cancel callback and the confirm button runs the confirm callback, and each then
 * closes the dialog. Confirming also stores the acceptance in UserManager.
 */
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
        // With both flags off, the dialog can only close through the two buttons, so every exit
        // runs one of the callbacks.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val color = context.resources.getColor(R.color.core_blue)
        val str = context.getString(R.string.agreement_content)
        // The first 《…》 is the privacy policy link, the last one the user agreement link
        var startTag1 = -1
        var endTag1 = -1
        // Scanning forward finds the first 《 and 》, and scanning backward below finds the last
        // pair. If the text holds only one pair, both spans cover the same characters.
        for (index in str.indices) {
            if (str[index].toString() == "《") {
                startTag1 = index
                break
            }
        }
        for (index in str.indices) {
            if (str[index].toString() == "》") {
                endTag1 = index
                break
            }
        }
        var startTag2 = -1
        var endTag2 = -1
        for (index in str.length -1 downTo 0) {
            if (str[index].toString() == "《") {
                startTag2 = index
                break
            }
        }
        for (index in str.length -1 downTo 0) {
            if (str[index].toString() == "》") {
                endTag2 = index
                break
            }
        }
        val spanStr = SpannableString(str)
        // The pre-increment turns endTag1 into the exclusive end, so the closing 》 is inside the
        // span. For example, 《 at index 3 and 》 at 5 give the range 3 to 6.
        spanStr.setSpan(
            ClickableTagSpan { CommonWebViewActivity.launchPrivacyPolicy(context) }, startTag1, ++endTag1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // endTag1 was already incremented, so the colour covers the same range as the click
        // span.
        spanStr.setSpan(ForegroundColorSpan(color), startTag1, endTag1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(
            ClickableTagSpan { CommonWebViewActivity.launchUserAgreement(context) }, startTag2, ++endTag2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(ForegroundColorSpan(color), startTag2, endTag2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_content).text = spanStr
        // Without a movement method, the TextView does not pass taps on to clickable spans.
        findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { cancelListener?.invoke();dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // The callback runs before agreedAgreement is set, so code inside it that reads the
            // flag at once still sees false.
            confirmListener?.invoke()
            UserManager.agreedAgreement = true
            dismiss()
        }
    }
}
