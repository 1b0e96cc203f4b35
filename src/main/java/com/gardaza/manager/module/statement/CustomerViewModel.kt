/*
 * Wraps the customer-related HTTP calls in callback-style methods for screens to use. Each method
 * hands a request lambda to the inherited makeRequest, then adapts its nullable result for the
 * caller's success callback. Null list results are turned into empty lists, a null customer detail
 * is dropped, and create versus update is chosen from the parameters.
 */
package com.gardaza.manager.module.statement

import com.gardaza.manager.module.base.BaseViewModel
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Customer
import com.gardaza.manager.provider.http.model.Dictionary
import com.gardaza.manager.provider.http.model.Result

class CustomerViewModel : BaseViewModel() {

    /**
     * 加载客户信息
     */
    fun fetchCustomers(params: HashMap<String, Any>, failure: (String) -> Unit = {}, success: (List<Customer>) -> Unit) {
        // The list sits inside the wrapper, so a null wrapper or a null list both reach the caller
        // as an empty list.
        makeRequest<Result.Warp<Customer>>(request = { HttpManager.api.getCustomerList(params) },
            success = { success(it?.list ?: listOf()) }, failure = failure)
    }

    /**
     * 获取客户信息
     */
    fun fetchCustomerInfo(id: Long, success: (Customer) -> Unit) {
        // No failure callback is passed here, and a null body skips success, so the caller may get
        // no callback at all.
        makeRequest<Customer>(request = { HttpManager.api.getCustomerDetails(mutableMapOf<String, Any>("id" to id)) },
            success = { it?.let(success) })
    }

    /**
     * 更新客户信息
     */
    fun updateCustomer(
        params: HashMap<String, Any>,
        success: () -> Unit,
        failure: (String) -> Unit = {}
    ) {
        makeRequest<String>(
            request = {
                if (params.containsKey("id")) {
                    HttpManager.api.updateCustomer(params)
                } else {
                    HttpManager.api.addCustomer(params)
                }
            },
            success = { success() },
            failure = failure
        )
    }

    /**
     * 获取客户的职业选项
     */
    fun fetchProfessionals(success: (List<Dictionary>) -> Unit) {
        makeRequest<List<Dictionary>>(request = {
            HttpManager.api.getDictionary(mutableMapOf<String, Any>("dictionaryKey" to "PROFESSIONAL"))
        }, success = { success(it ?: listOf()) })
    }
}
