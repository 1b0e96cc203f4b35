// A small stand-in for JPush's JPushInterface (cn.jpush.android.api), the push service, written
// from the app's calls (PushManager, LoginViewModel): setDebugMode, init, getRegistrationID.
// No push messages come in. The registration ID is made once per install, kept in
// <filesDir>/jpush_registration_id and returned from then on.
package cn.jpush.android.api

import android.content.Context
import java.io.File
import java.util.UUID

object JPushInterface {

    private const val ID_FILE = "jpush_registration_id"

    @Volatile
    private var debugMode = false

    @JvmStatic
    fun setDebugMode(debug: Boolean) {
        debugMode = debug
    }

    /**
     * Registering here only means having the install's ID.
     */
    @JvmStatic
    fun init(context: Context) {
        getRegistrationID(context)
    }

    @JvmStatic
    @Synchronized
    fun getRegistrationID(context: Context): String {
        val file = File(context.filesDir, ID_FILE)
        if (file.isFile) {
            val id = file.readText().trim()
            if (id.isNotEmpty()) return id
        }
        val id = UUID.randomUUID().toString().replace("-", "")
        file.parentFile?.mkdirs()
        file.writeText(id)
        return id
    }
}
