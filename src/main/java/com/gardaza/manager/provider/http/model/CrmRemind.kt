/*
 * A CRM reminder record whose display strings are derived again on each access.
 */
package com.gardaza.manager.provider.http.model

import com.gardaza.manager.support.utils.DatetimeUtils

data class CrmRemind(val id: Long, val title: String, val content: String,
                     val mobile: String, val createTime : Long, val customerName : String) {

    /**
     * last() throws when the trimmed name is empty.
     */
    val usernameLastWord: String get() {
        return customerName.trim().last().toString()
    }

    val formatDatetime: String get() {
        return DatetimeUtils.format(createTime)
    }

}
