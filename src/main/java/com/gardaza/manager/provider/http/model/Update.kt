/*
 * Describes an offered version; isValid needs non-empty version and download.
 */
package com.gardaza.manager.provider.http.model

data class Update(val version: String,
                  val type: String,
                  val force: Int,
                  val download: String,
                  val msg: String) {
    fun isForce(): Boolean {
        // Force 0 means forced; any other value does not.
        return force == 0
    }

    fun isValid(): Boolean {
        return version.isNotEmpty() && download.isNotEmpty()
    }
}
