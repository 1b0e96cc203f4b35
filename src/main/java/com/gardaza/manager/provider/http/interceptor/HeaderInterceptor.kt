/*
 * Adds token, app version, device brand, platform and channel headers to every outgoing request
 * before passing it on down the OkHttp chain.
 */
package com.gardaza.manager.provider.http.interceptor

import android.os.Build
import com.gardaza.manager.module.App
import com.gardaza.manager.provider.ChannelManager
import com.gardaza.manager.provider.UserManager
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = UserManager.user.token
        // Uses "website" when the channel info map has no "channel" entry.
        val channel = ChannelManager.getChannelInfo(App.instance)["channel"] ?: "website"

        val request = chain.request().newBuilder().addHeader("token", token)
            .addHeader("version", "1.2.0")
            .addHeader("device", Build.BRAND).addHeader("platform", "ANDROID")
            .addHeader("channel", channel)
            .build()

        return chain.proceed(request)
    }
}
