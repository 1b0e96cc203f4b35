/*
 * Fetches banner, funding summary, balance trend, asset, increase and ranking data by passing each
 * backend call to the inherited makeRequest as a request lambda, along with a success lambda that
 * adapts the result for the caller's callback. Results reach callers only through those callbacks,
 * and the view model keeps none of them between calls.
 */
package com.gardaza.manager.module.home

import com.gardaza.manager.module.base.BaseViewModel
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.provider.http.model.Assets
import com.gardaza.manager.provider.http.model.Banners
import com.gardaza.manager.provider.http.model.FundingSummary
import com.gardaza.manager.provider.http.model.Increase
import com.gardaza.manager.provider.http.model.Rank
import com.gardaza.manager.provider.http.model.TrendBalance

class HomeViewModel : BaseViewModel() {

    /**
     * A null banner list never reaches the callback. The list fetches further down turn null into
     * an empty list instead.
     */
    fun fetchBanners(success: (List<Banners>) -> Unit) {
        makeRequest(request = { HttpManager.api.getBannerList() }, success = { list ->
            list?.let { success(it) }
        })
    }

    /**
     * As with banners, a null summary means success is never invoked.
     */
    fun fetchSummary(success: (FundingSummary) -> Unit) {
        makeRequest(request = { HttpManager.api.getFundingSummary() }, success = { summary ->
            summary?.let { success(it) }
        })
    }

    /**
     * Null becomes emptyList(), so success runs whenever makeRequest calls the inner lambda.
     */
    fun fetchBalanceTrend(success: (List<TrendBalance>) -> Unit) {
        makeRequest(
            request = { HttpManager.api.getYearTrendBalance() }, success = { list ->
                success(list ?: emptyList())
            })
    }

    fun fetchAssets(success: (List<Assets>) -> Unit) {
        makeRequest(
            request = { HttpManager.api.getCustomerAssetDistribution() }, success = { list ->
                success(list ?: emptyList())
            })
    }

    fun fetchIncreaseTrend(success: (List<Increase>) -> Unit) {
        makeRequest(
            request = { HttpManager.api.getFirstMonthIncreaseClient() }, success = { list ->
                success(list ?: emptyList())
            })
    }

    /**
     * The check is case-sensitive: "increaseTop" selects the new-balance endpoint, but
     * "IncreaseTop" does not. Params is passed to either endpoint unchanged.
     */
    fun fetchRank(rankType: String, params: MutableMap<String, Any>, success: (List<Rank>) -> Unit) {
        makeRequest(request = {
            // Rank types mentioning "increase" use the new-balance ranking endpoint
            if (rankType.contains("increase")) {
                HttpManager.api.getNewTotalBalanceRanking(params)
            } else {
                HttpManager.api.getTotalBalanceRanking(params)
            }
        }, success = { list ->
            success(list ?: emptyList())
        })
    }
}
