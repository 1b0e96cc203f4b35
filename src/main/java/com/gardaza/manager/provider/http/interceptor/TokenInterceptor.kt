/*
 * Checks successful responses for an access-token error status and, when it appears, logs out and
 * opens the splash screen; the response itself is returned unchanged.
 */
package com.gardaza.manager.provider.http.interceptor

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.gardaza.manager.module.App
import com.gardaza.manager.module.splash.SplashActivity
import com.gardaza.manager.provider.UserManager
import com.gardaza.manager.provider.http.ErrorCode
import com.gardaza.manager.provider.http.model.Result
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Error responses skip body inspection.
        if (!response.isSuccessful) return response
        try {
            val charset = response.body?.contentType()?.charset(UTF8) ?: UTF8
            val source = response.body?.source()?.apply {
                // Pulls the whole body into the buffer so the clone below holds all of it.
                request(Long.MAX_VALUE)
            }
            // Read a copy of the buffered body so the response can still be consumed downstream
            val bodyString = source?.buffer?.clone()?.readString(charset)
            val result = Gson().fromJson(bodyString, Result::class.java)
            if (result.status == ErrorCode.ACCESS_TOKEN_ERROR.code) {
                // Interceptors run on an OkHttp worker thread, so logout and navigation are posted
                // to the main looper.
                handler.post {
                    UserManager.logout()
                    SplashActivity.launch(App.instance)
                }
            }
        } catch (e: Exception) {
            // A non-JSON or empty body lands here; the response is still returned.
            e.printStackTrace()
        }
        return response
    }

    private val handler = Handler(Looper.getMainLooper())
    private val UTF8 = Charset.forName("UTF-8")
}
