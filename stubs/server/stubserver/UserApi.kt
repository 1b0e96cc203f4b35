// The API server stand-in's account and "mine" calls: logins, SMS codes, password reset, profile,
// notices, feedback, banners, dictionary and the app version (see ApiServer.kt).
package stubserver

import java.util.UUID
import kotlin.random.Random

/**
 * Registers the account routes; apart from the login and reset calls, the handlers act on c.user.
 * A login checks either a password or an SMS code and then maps a fresh random token to the
 * manager's id in Store.tokens. An SMS code is six random digits kept per phone and business type,
 * with 1 for login and 2 for password reset. A new code replaces the old one and can be requested
 * again after 60 seconds unless the old one was used. A code is spent once, within five minutes.
 * No message is sent here, and the code stays only in the store.
 */
object UserApi {
    private const val CODE_LIFETIME = 5 * 60_000L
    private const val RESEND_AFTER = 60_000L

    fun register(r: Routes) {
        // type 1: password; type 2: SMS code (sent in "password", business type 1)
        r.post("/api/v1/user/pwdLogin", open = true) { c ->
            val phone = c.text("phone", "手机号")
            val type = c.int("type") ?: 1
            val m = c.store.managers.firstOrNull { it.phone == phone }
            when (type) {
                1 -> {
                    val password = c.text("password", "密码")
                    if (m == null || m.password != password) throw ApiError(2014, "用户名或密码错误")
                }
                2 -> {
                    val code = c.text("password", "验证码")
                    if (m == null) throw ApiError(1000, "用户不存在")
                    spend(c.store, phone, 1, code)
                }
                else -> throw ApiError(1001, "参数传入错误：登录方式不支持")
            }
            login(c, m)
        }
        // The one-click sign-in stand-in hands out "jv-" + phone as its login token.
        r.post("/api/v1/user/oneClickLogin", open = true) { c ->
            val token = c.text("loginToken", "loginToken")
            val m = c.store.managers.firstOrNull { token == "jv-" + it.phone }
                ?: throw ApiError(2015, "一键登录失败，该手机号未开通账号")
            login(c, m)
        }
        r.post("/api/v1/verifyCode/sendVerifyCodeUseMobile", open = true) { c ->
            val phone = c.text("mobile", "手机号")
            val type = c.int("businessType") ?: throw ApiError(1001, "参数传入错误：缺少businessType")
            if (type != 1 && type != 2) throw ApiError(1003, "短信业务不存在")
            if (!phone.matches(Regex("1\\d{10}"))) throw ApiError(1001, "手机号格式不正确")
            if (c.store.managers.none { it.phone == phone }) throw ApiError(1000, "用户不存在")
            val last = c.store.smsCodes["$phone#$type"]
            val now = System.currentTimeMillis()
            if (last != null && !last.used && now - last.sentAt < RESEND_AFTER) throw ApiError(1008, "请60s后再发送新的验证码")
            c.store.smsCodes["$phone#$type"] = Store.SmsCode("%06d".format(Random.nextInt(1_000_000)), now)
            null
        }
        r.put("/api/v1/user/updatePassword", open = true) { c ->
            val phone = c.text("mobile", "手机号")
            val code = c.text("verificationCode", "验证码")
            val password = c.text("password", "新密码")
            val m = c.store.managers.firstOrNull { it.phone == phone } ?: throw ApiError(1000, "用户不存在")
            if (password.length !in 6..20) throw ApiError(1001, "密码长度需为6-20位")
            spend(c.store, phone, 2, code)
            m.password = password
            m.isPasswordReset = false
            null
        }
        r.post("/api/v1/user/addBindingRegId") { c ->
            c.user.regId = c.text("regId", "regId")
            null
        }
        r.get("/api/v1/user/accessPersonalInformation") { c ->
            val m = c.user
            user(c, m, c.header("token") ?: "") + linkedMapOf(
                "gender" to m.gender, "homeAddress" to m.homeAddress, "idNumber" to m.idNumber,
                "bankCard" to m.bankCard, "siteAddress" to m.siteAddress
            )
        }
        r.put("/api/v1/user/updateInformation") { c ->
            c.user.headPortrait = c.str("headPortrait")?.trim() ?: throw ApiError(1001, "请上传头像")
            null
        }

        r.post("/api/v1/message/getMessageList") { c ->
            c.page(noticesOf(c).sortedByDescending { it.createTime }) { n ->
                linkedMapOf(
                    "id" to n.id, "title" to n.title, "content" to n.content,
                    "status" to if (c.user.id in n.readBy) 1 else 0, "messageType" to n.messageType,
                    "url" to c.store.abs(n.url), "createTime" to n.createTime
                )
            }
        }
        r.get("/api/v1/message/getUnreadMessageCount") { c ->
            mapOf("numberUnreadMessages" to noticesOf(c).count { c.user.id !in it.readBy })
        }
        r.put("/api/v1/message/readMessage") { c ->
            val id = c.id()
            val n = noticesOf(c).firstOrNull { it.id == id } ?: throw ApiError(3001, "消息不存在")
            n.readBy += c.user.id
            null
        }

        r.post("/api/v1/feedback/insertFeedback") { c ->
            val content = c.text("content", "反馈内容")
            if (content.length > 300) throw ApiError(1001, "反馈内容不能超过300字")
            val images = c.list("imgUrl")
            if (images.size > 9) throw ApiError(1001, "图片最多9张")
            c.store.feedbacks += Store.Feedback(c.store.newId(), c.user.id, content, images, System.currentTimeMillis())
            null
        }
        r.get("/api/v1/banner/getBannerList") { c ->
            c.store.banners.map { linkedMapOf("id" to it.id, "imgUrl" to c.store.abs(it.imgUrl), "url" to c.store.abs(it.url)) }
        }
        r.post("/api/v1/dictionary/getDictionaryValue") { c ->
            val key = c.text("dictionaryKey", "dictionaryKey")
            c.store.dictionary[key].orEmpty().mapIndexed { i, value ->
                linkedMapOf("id" to i + 1, "dictionaryKey" to key, "dictionaryValue" to value)
            }
        }
        // The newest version, when it is newer than the caller's "version" header; else an empty one.
        r.get("/api/v1/version/list") { c ->
            val v = c.store.version
            val current = c.header("version") ?: "0"
            if (v != null && newer(v.version, current)) {
                linkedMapOf("version" to v.version, "type" to v.type, "force" to v.force,
                    "download" to "${c.store.baseUrl}/download/${v.file}", "msg" to v.msg)
            } else {
                linkedMapOf("version" to "", "type" to "android", "force" to 1, "download" to "", "msg" to "当前已是最新版本")
            }
        }
    }

    private fun login(c: Call, m: Store.Manager): Map<String, Any> {
        val token = UUID.randomUUID().toString().replace("-", "")
        c.store.tokens[token] = m.id
        c.str("regId")?.let { m.regId = it }
        return user(c, m, token)
    }

    private fun user(c: Call, m: Store.Manager, token: String) = linkedMapOf<String, Any>(
        "userId" to m.id, "realName" to m.realName, "mobile" to m.phone, "token" to token,
        "headPortrait" to c.store.abs(m.headPortrait), "isPasswordReset" to m.isPasswordReset
    )

    /** Checks a code sent to [phone] for [type] and spends it. */
    private fun spend(s: Store, phone: String, type: Int, code: String) {
        val sent = s.smsCodes["$phone#$type"]
        if (sent == null || sent.used || sent.code != code) throw ApiError(2002, "验证码错误")
        if (System.currentTimeMillis() - sent.sentAt > CODE_LIFETIME) throw ApiError(2002, "验证码已过期，请重新获取")
        sent.used = true
    }

    private fun noticesOf(c: Call) = c.store.notices.filter { it.managerId == null || it.managerId == c.user.id }

    private fun newer(a: String, b: String): Boolean {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d > 0
        }
        return false
    }
}
