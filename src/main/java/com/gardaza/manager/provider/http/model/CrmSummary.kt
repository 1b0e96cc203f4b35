/*
 * Maps the server's counter fields onto shorter property names; Gson reads each JSON key from its
 * @SerializedName, so renaming a property does not change parsing.
 */
package com.gardaza.manager.provider.http.model

import com.google.gson.annotations.SerializedName

data class CrmSummary(@SerializedName("inefficientCardNumber") val lowCard : Int,
                      @SerializedName("dormantCardNumber") val freezeCard: Int,
                      @SerializedName("customerBirthdayRemindNumber") val birthdayRemind: Int,
                      @SerializedName("expiringBusinessRemindNumber") val expiringRemind: Int,
                      @SerializedName("tradeTodayNumber") val tradeToday: Int)
