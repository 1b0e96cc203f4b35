/*
 * Application entry point that stores itself in a static instance and sets up logging and
 * key-value storage on every start. Push and App Center analytics and crash reporting start only
 * once the user has agreed to the agreement.
 */
package com.gardaza.manager.module

import android.app.Application

import cn.garnezo.utils.KVUtils
import cn.garnezo.utils.LogUtils

import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import com.gardaza.manager.provider.GlobalConfig
import com.gardaza.manager.provider.UserManager
import com.gardaza.push.PushManager

class App : Application() {

    private val TAG = App::class.java.simpleName

    companion object {
        @JvmStatic
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        setup()

        if (UserManager.agreedAgreement)
            lazySetup()
    }

    private fun setup() {
        LogUtils.setup(this, GlobalConfig.DEBUG_MODE)
        KVUtils.setup(this)
    }

    /**
     * Public, so it can run after onCreate skipped it. Nothing here guards against a second call.
     */
    fun lazySetup() {
        PushManager.setup(this, GlobalConfig.DEBUG_MODE)
        AppCenter.start(this, "YOUR_APP_CENTER_APP_SECRET", Analytics::class.java, Crashes::class.java)
    }
}
