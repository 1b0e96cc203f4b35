/*
 * Detects whether a proxy is configured by reading the platform's default proxy host and port.
 */
package cn.garnezo.utils

import android.content.Context
import android.net.Proxy
import android.os.Build
import android.text.TextUtils

@Suppress("unused")
object NetworkUtils {
    /**
     * 获取设备是否wifi代理状态
     *
     * @return true -- wifi代理状态 false -- 非wifi代理状态
     */
    fun isWifiProxy(context: Context): Boolean {
        val proxyAddress: String?
        val proxyPort: Int
        // API 14 and above read the global default proxy, while older releases use the
        // context-based calls.
        if (Build.VERSION.SDK_INT >= 14) {
            proxyAddress = Proxy.getDefaultHost()
            proxyPort = Proxy.getDefaultPort()
        } else {
            proxyAddress = Proxy.getHost(context)
            proxyPort = Proxy.getPort(context)
        }
        // A proxy counts only when the host is non-empty and the port is not -1.
        return !TextUtils.isEmpty(proxyAddress) && proxyPort != -1
    }
}
