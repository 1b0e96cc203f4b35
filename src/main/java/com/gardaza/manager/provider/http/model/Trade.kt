/*
 * Holds one transaction record and derives display values from it: card numbers go through
 * StringUtils.fuzzy, epoch times through DatetimeUtils.format at minute precision, and the amount
 * through DecimalFormat. Status and type codes are compared with the companion constants and the
 * nested Type, whose companion also lists the selectable types and maps labels back to codes.
 */
package com.gardaza.manager.provider.http.model

import com.gardaza.manager.support.utils.DatetimeUtils
import com.gardaza.manager.support.utils.StringUtils
import java.text.DecimalFormat

data class Trade(val id: Long,
                 val tradingType: Int,//交易类型 0代表小额取款 1代表转账
                 val tradingStatus: Int,//交易状态 0代表正常 1代表无效
                 val tradingTime: Long,//交易时间
                 val tradingAmount: Double,//交易金额
                 val orderNo: String,//订单号
                 val customerName: String,//客户姓名
                 val mobile: String,//客户手机
                 val transferEnterCard: String,//转入银行卡
                 val transferOutCard: String,//转出银行卡
                 val transferImageUrl: List<String>? = listOf(),
                 val invalidWhy: String,//无效原因
                 var createTime: Long) {

    companion object {
        const val STATUS_VALID = 0
        const val STATUS_INVALID = 1
    }

    fun getBankCardOut() = StringUtils.fuzzy(transferOutCard)

    fun getBankCardIn() = StringUtils.fuzzy(transferEnterCard)

    /**
     * Trims first, so a blank or empty name makes last() throw NoSuchElementException; "Li Ming "
     * gives "g".
     */
    fun getUsernameLastWord() = customerName.trim().last().toString()

    fun getFormatTradingTime() = DatetimeUtils.format(tradingTime, "yyyy-MM-dd HH:mm")

    fun getFormatCreateTime() = DatetimeUtils.format(createTime, "yyyy-MM-dd HH:mm")

    val isTradeValid get() = tradingStatus == STATUS_VALID

    /**
     * Always two decimals with the default locale's separator, so 12.5 gives "12.50".
     */
    fun getFormatTradeAmount(): String = DecimalFormat("0.00").format(tradingAmount)

    fun getFormatTradeType(): String {
        return when (tradingType) {
            Type.WITHDRAW -> "小额取款"
            Type.TRANSFER -> "转账"
            else -> "未知"
        }
    }

    val isTransfer: Boolean get() {
        return tradingType == Type.TRANSFER
    }

    data class Type(val id: Int, val desc: String) {

        companion object {

            const val WITHDRAW = 0//小额取款

            const val TRANSFER = 1//转账

            fun newInstanceTrade(): List<Type> {
                return listOf(Type(TRANSFER, "转账"), Type(WITHDRAW, "小额取款"))
            }

            /**
             * Inverse of the labels in newInstanceTrade; any other text, empty included, yields
             * -1.
             */
            fun get(value: String): Int {
                return when (value) {
                    "小额取款" -> WITHDRAW
                    "转账" -> TRANSFER
                    else -> -1
                }
            }
        }

        val isTransfer get() = id == TRANSFER
    }
}
