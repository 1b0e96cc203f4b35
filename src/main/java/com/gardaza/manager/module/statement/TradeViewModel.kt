/*
 * Wraps four trade API calls (add, list, detail, invalidate) in BaseViewModel's makeRequest,
 * passing the caller's parameter map through unchanged and forwarding results to caller callbacks;
 * no state is kept here.
 */
package com.gardaza.manager.module.statement

import com.gardaza.manager.module.base.BaseViewModel
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Trade

class TradeViewModel: BaseViewModel() {

    fun addTrading(params: MutableMap<String, Any>, failure: (String) -> Unit, success: () -> Unit) {
        makeRequest(request = {
            HttpManager.api.addTrading(params)
        }, success = {
            success()
        }, failure = failure)
    }

    /**
     * A null response or a null list reaches success as an empty list, so callers always receive a
     * list.
     */
    fun fetchTradingList(params: MutableMap<String, Any>, failure: (String) -> Unit = {}, success: (List<Trade>) -> Unit) {
        makeRequest(request = {
            HttpManager.api.getTradingList(params)
        }, success = {
            success(it?.list ?: emptyList())
        }, failure = failure)
    }

    /**
     * Passes no failure handler, and a null response never calls success.
     */
    fun fetchTradingDetail(params: MutableMap<String, Any>, success: (Trade) -> Unit) {
        makeRequest(request = {
            HttpManager.api.getTradingDetails(params)
        }, success = {
            it?.let { success(it) }
        })
    }

    fun invalidTrading(params: MutableMap<String, Any>, success: () -> Unit, failure: (String?) -> Unit) {
        makeRequest(request = {
            HttpManager.api.invalidTrading(params)
        }, success = {
            success()
        }, failure = failure)
    }
}
