/*
 * One dated amount point; formatAmount returns amount unchanged.
 */
package com.gardaza.manager.provider.http.model

data class TrendBalance(val date: Long, val amount: Float) {
    val formatAmount: Float get() {
        return amount
    }
}
