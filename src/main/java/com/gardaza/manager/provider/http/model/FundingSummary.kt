/*
 * Formats funding totals for display: balances are divided by 10000 and shown with two decimals,
 * customer counts as absolute values, and the sign of each change picks a colour and an up or down
 * icon.
 */
package com.gardaza.manager.provider.http.model

import com.gardaza.manager.R

import java.text.DecimalFormat
import kotlin.math.abs

/* 余额及客户数汇总 */
data class FundingSummary(
        val balance: Double, val balanceRank: Int,
        val newBalance: Double, val newBalanceRank: Int,
        val customersNumber: Int,
        val customersNumberRank: Int,
        val newCustomersNumber: Int,
        val newCustomersNumberRank: Int
) {
    /**
     * The balance 123456.0 becomes 12.3456 and is shown as "12.35".
     */
    fun getFormatBalance() = DecimalFormat("0.00").format(balance / 10000)

    /**
     * The sign is dropped here, so the colour and icon methods below are what show the direction.
     */
    fun getFormatBalanceIncrease() = DecimalFormat("0.00").format(abs(newBalance / 10000))

    /**
     * A change of exactly zero counts as an increase.
     */
    fun getBalanceIncreaseColor()
            = if (newBalance >= 0.0) 0xFFFF6160.toInt() else 0xFF26CA83.toInt()

    fun getBalanceIncreaseIcon()
            = if (newBalance >= 0.0) R.mipmap.ic_rank_up else R.mipmap.ic_rank_down

    fun getFormatCustomer() = abs(customersNumber).toString()

    fun getFormatCustomerIncrease() = abs(newCustomersNumber).toString()

    fun getCustomerIncreaseColor()
            = if (newCustomersNumber >= 0) 0xFFFF6160.toInt() else 0xFF26CA83.toInt()

    fun getCustomerIncreaseIcon()
            = if (newCustomersNumber >= 0) R.mipmap.ic_rank_up else R.mipmap.ic_rank_down

}
