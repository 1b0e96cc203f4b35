/*
 * Holds one id/key/value entry that Gson reads from the dictionaryKey and dictionaryValue JSON
 * fields.
 */
package com.gardaza.manager.provider.http.model

import com.google.gson.annotations.SerializedName

data class Dictionary(
    val id: Long = -1,
    @SerializedName("dictionaryKey")
    val key: String = "",
    @SerializedName("dictionaryValue")
    val value: String = ""
)
