/*
 * Wraps a server reply, where Gson reads data from "data" or "rows" and status from "status" or
 * "code"; success means a status of 0 or 200.
 */
package com.gardaza.manager.provider.http.model

import com.google.gson.annotations.SerializedName

/**
 * {
 * "status": 0,
 * "data": "",
 * "msg": "（可空）"
 * }
 */
data class Result<out T>(
        @SerializedName(value = "data", alternate = ["rows"]) val data: T,
        @SerializedName(value = "status", alternate = ["code"]) val status: Int,
        val msg: String?
) {

    val isSuccessful get() = arrayOf(0, 200).contains(status)

    /**
     * Holds one list of items, with constants for a first page of 1 and a page size of 10.
     */
    data class Warp<out T>(val list: List<T>) {
        fun size() = list.size

        companion object {
            const val PAGE_START = 1
            const val PAGE_SIZE = 10
        }
    }
}
