/*
 * One CRM card record; usernameLastWord is the final character of the trimmed customer name.
 */
package com.gardaza.manager.provider.http.model

data class CrmCard(val id: Long, val type: Int, val mobile: String, val customerName: String) {
    val usernameLastWord: String get() {
        return customerName.trim().last().toString()
    }
}
