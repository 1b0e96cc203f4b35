package com.gardaza.manager.provider

object GlobalConfig {

    val DEBUG_MODE = false

    /**
     * A host named by the system property gardaza.server (e.g. http://127.0.0.1:8080) serves both
     * the API and the H5 pages in place of the built-in hosts. HttpManager reads it once, on first use.
     */
    val SERVER: String? get() = System.getProperty("gardaza.server")
}
