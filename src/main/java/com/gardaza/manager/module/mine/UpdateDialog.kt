/*
 * Non-cancelable dialog that shows an update's message and passes itself to caller-set listeners
 * on either button, so the caller decides whether to dismiss it. Set update before the first show,
 * because onCreate reads it then.
 */
package com.gardaza.manager.module.mine

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.gardaza.manager.R
import com.gardaza.manager.provider.http.model.Update
import kotlinx.android.synthetic.main.dialog_update.*

class UpdateDialog(context: Context) : AlertDialog(context) {

    var update: Update? = null

    var confirmListener: ((UpdateDialog) -> Unit)? = null
    var cancelListener: ((UpdateDialog) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_update)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tv_content.text = update?.msg

        tv_cancel.setOnClickListener {
            cancelListener?.invoke(this)
        }

        tv_confirm.setOnClickListener {
            confirmListener?.invoke(this)
        }
    }

    fun showProgress() {
        ll_progress.visibility = View.VISIBLE
        progress_bar.isIndeterminate = true
    }

    // super.show creates the views on the first call, so the progress row exists here; it is
    // hidden on every show until showProgress reveals it.
    override fun show() {
        super.show()
        ll_progress.visibility = View.GONE
    }
}
