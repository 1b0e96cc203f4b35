package com.gardaza.manager.module.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.gardaza.manager.R
import com.gardaza.manager.module.base.BaseActivity
import com.gardaza.manager.provider.http.model.Notice

/**
 * 公告详情
 */
class NoticeDetailActivity : BaseActivity() {

    companion object {
        private const val EXTRA_NOTICE = "notice"

        fun launch(context: Context, notice: Notice) {
            context.startActivity(Intent(context, NoticeDetailActivity::class.java).apply {
                putExtra(EXTRA_NOTICE, notice)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_detail)

        val notice = intent.getParcelableExtra<Notice>(EXTRA_NOTICE) ?: return
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "公告详情"
        findViewById<TextView>(R.id.tv_notice_title).text = notice.title
        findViewById<TextView>(R.id.tv_notice_datetime).text = notice.formatTime
        findViewById<TextView>(R.id.tv_notice_content).text = notice.content
    }
}
