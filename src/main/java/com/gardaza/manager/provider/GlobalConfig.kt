package com.gardaza.manager.provider

object GlobalConfig {

    val DEBUG_MODE = false
}
