/*
 * Parcelable notice with read-status and message-type constants, a formatted creation time, and a
 * nested unread counter that Gson fills from the numberUnreadMessages field.
 */
package com.gardaza.manager.provider.http.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.gardaza.manager.support.utils.DatetimeUtils
import kotlinx.android.parcel.Parcelize

/* 消息 */
@Parcelize
data class Notice(val id: Long, val title: String, val content: String, var status: Int,
                  val messageType: Int, val url: String, val createTime: Long
) : Parcelable {

    companion object {
        const val STATUS_UNREAD = 0
        const val STATUS_READ = 1
        const val MESSAGE_TYPE_URL = 1
        const val MESSAGE_TYPE_SYSTEM = 0
    }

    val formatTime get() = DatetimeUtils.format(createTime)

    data class Unread(@SerializedName("numberUnreadMessages") val count: Int) {
        fun isEmpty() = count == 0

        // Caps the shown count at 99, so 150 becomes "99+" and 42 stays "42".
        fun formatCount() = "${Math.min(count, 99)}${if (count > 99) "+" else ""}"
    }
}
