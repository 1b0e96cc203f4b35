package com.gardaza.push

import android.app.Application
import android.content.Context
import cn.jpush.android.api.JPushInterface

/**
 * The app's door to push (JPush). App.lazySetup calls setup once the agreement is accepted;
 * AboutActivity reads the registration ID.
 */
object PushManager {

    fun setup(application: Application, debug: Boolean) {
        JPushInterface.setDebugMode(debug)
        JPushInterface.init(application)
    }

    fun getRegistrationID(context: Context): String = JPushInterface.getRegistrationID(context)
}
