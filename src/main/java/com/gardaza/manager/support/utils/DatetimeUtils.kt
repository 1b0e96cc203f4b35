/*
 * Formats epoch-millisecond timestamps with Joda-Time patterns in the default zone, date-only by
 * default.
 */
package com.gardaza.manager.support.utils

import org.joda.time.DateTime

object DatetimeUtils {
    const val YYYY_MM_DD = "yyyy-MM-dd"

    const val YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm"

    fun format(time: Long, pattern: String = YYYY_MM_DD): String {
        return DateTime(time).toString(pattern)
    }
}
