/*
 * Keeps the signed-in user, stored as JSON, and an agreement flag in KVUtils storage. user is
 * parsed again on every read, and logout overwrites it with an empty User.
 */
package com.gardaza.manager.provider

import cn.garnezo.utils.KVUtils
import com.google.gson.Gson
import com.gardaza.manager.provider.http.model.User

object UserManager {
    private const val KEY_AUTH = "auth"
    private const val KEY_AGREEMENT = "agreement"

    /**
     * With nothing stored, "{}" parses to a User whose fields keep their defaults.
     */
    var user: User
        get() = Gson().fromJson(KVUtils.get(KEY_AUTH, "{}") as String, User::class.java)
        set(value) = KVUtils.put(KEY_AUTH, Gson().toJson(value))

    /**
     * Each call reads and parses the stored JSON again.
     */
    fun isLogin(): Boolean = user.token.isNotEmpty()

    var agreedAgreement: Boolean
        get() = KVUtils.get(KEY_AGREEMENT, false) as Boolean
        set(value) = KVUtils.put(KEY_AGREEMENT, value)

    fun logout() {
        user = User()
    }
}
