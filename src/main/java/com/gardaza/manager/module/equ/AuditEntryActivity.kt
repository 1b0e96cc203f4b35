/*
 * Reuses the deposit entry screen under an audit-editing title, which it sets after the parent's
 * onCreate has run. launch always passes the device, and it adds the id only when the id is
 * positive. With the default of -1, the screen starts with no id extra.
 */
package com.gardaza.manager.module.equ

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gardaza.framework.widget.Toolbar
import com.gardaza.manager.R
import com.gardaza.manager.provider.http.model.Equ

class AuditEntryActivity : DepositEntryActivity() {
    companion object {
        fun launch(context: Context, device: Equ.Device, id: Long = -1) {
            val intent = Intent(context, AuditEntryActivity::class.java)
            intent.putExtra(EXTRA_DEVICE, device)
            if (id > 0) {
                intent.putExtra(EXTRA_ID, id)
            }
            if (context is Activity) {
                context.startActivityForResult(intent, REQUEST_CODE)
            } else {
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(R.id.toolbar).title = "审核编辑"
    }
}
