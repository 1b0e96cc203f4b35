/*
 * Builds display strings for one ranking entry: balances are divided by 10000 with two decimals,
 * customer counts are shown in units, and the entry is flagged when either figure grew.
 */
package com.gardaza.manager.provider.http.model

import java.text.DecimalFormat
import kotlin.math.abs

/* 余额排名 */
data class Rank(
        val type: Int, val rank: Int, val address: String, val realName: String,
        val balance: Double, val newBalance: Double, val customersNumber: Int,
        val newCustomersNumber: Int, val imgUrl: String, val isCurrentUser: Boolean
) {
    /**
     * Trims first, so " abc " gives "c".
     */
    val usernameLastWord get() = realName.trim().last().toString()

    /**
     * True when either figure is above zero; zero on both gives false.
     */
    val isIncreaseRank get() = newBalance > 0.0 || newCustomersNumber > 0

    private fun getFormatBalance() = DecimalFormat("0.00").format(balance / 10000)

    private fun getFormatBalanceIncrease() = DecimalFormat("0.00").format(abs(newBalance / 10000))

    val balanceDesc get() = "站点余额：${getFormatBalance()}万"

    val customerDesc get() = "客户数：${customersNumber}户"

    /**
     * The sign is dropped, so a fall is shown as a positive amount.
     */
    val balanceIncreaseDesc get() = "较上年新增余额：${getFormatBalanceIncrease()}万"

    val customerIncreaseDesc get() = "较上年新增客户：${newCustomersNumber}户"

}
