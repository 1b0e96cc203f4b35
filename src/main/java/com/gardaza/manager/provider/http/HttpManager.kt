/*
 * Builds the single HttpApi instance the app uses, along with the H5 page URLs. A non-null
 * GlobalConfig.SERVER replaces both hosts; otherwise DEBUG_MODE chooses between the dev and
 * production hosts.
 */
package com.gardaza.manager.provider.http

import com.gardaza.manager.provider.GlobalConfig
import com.gardaza.manager.provider.http.interceptor.HeaderInterceptor
import com.gardaza.manager.provider.http.interceptor.TokenInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpManager {

    object Domain{
        const val DEV="http://203.0.113.1:9030"
        const val PRO="https://manager.example"
    }

    /**
     * H5 page addresses
     */
    object Page{
        private const val LOCAL="http://192.168.0.45:9020"
        private const val DEV="http://203.0.113.1:8068"
        private const val PRO="https://manager.example:8068"
        /**
         * This is computed once, when Page is first accessed. Later changes to SERVER or
         * DEBUG_MODE do not reach the URLs below.
         */
        private val BASE_URL=GlobalConfig.SERVER ?: if(GlobalConfig.DEBUG_MODE)DEV else PRO
        val EQU_DEPOSIT = "${BASE_URL}/#/equ/deposit"
        val EQU_REPAIR = "${BASE_URL}/#/equ/repair"
        val EQU_AUDIT = "${BASE_URL}/#/equ/audit"
        val EQU_REPLACE = "${BASE_URL}/#/equ/replace"
        /**
         * USER and PRIVACY are var, so other code can reassign them, unlike the val page URLs
         * above.
         */
        var USER = "${BASE_URL}/#/agreement/user"
        var PRIVACY = "${BASE_URL}/#/agreement/privacy"
    }

    private val DOMAIN=GlobalConfig.SERVER ?: if(GlobalConfig.DEBUG_MODE)Domain.DEV else Domain.PRO

    /**
     * Interceptors run in the order they are added. The logger therefore records each request
     * before the header and token interceptors change it, and full bodies are logged only in debug
     * mode.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .addInterceptor(HttpLoggingInterceptor()
            .setLevel(if(GlobalConfig.DEBUG_MODE) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE))
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(TokenInterceptor())
        .build()

    private fun getRetrofit(domain: String) = Retrofit.Builder()
        .baseUrl(domain)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * Created eagerly when HttpManager initializes, so every caller shares one client and one
     * connection pool.
     */
    val api: HttpApi = getRetrofit(DOMAIN).create(HttpApi::class.java)
}
