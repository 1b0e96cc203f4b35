/*
 * Holds one banner's id, image URL and link URL.
 */
package com.gardaza.manager.provider.http.model

data class Banners(val id: Long, val imgUrl: String ,val url: String)
