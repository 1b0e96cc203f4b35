/*
 * Models a user, with Detail adding profile fields; every field has a default, and only
 * headPortrait has a public setter.
 */
package com.gardaza.manager.provider.http.model

open class User {
    val userId: Long = -1
    val realName: String = ""
    val mobile: String = ""
    val token: String = ""
    var headPortrait: String = ""
    var isPasswordReset: Boolean = false
        private set

    /**
     * With the default empty realName, last() throws NoSuchElementException.
     */
    val usernameLastWord get() = realName.trim().last().toString()

    class Detail : User() {
        companion object {
            const val GENDER_UNKNOWN = 0
            const val GENDER_MAN = 1
            const val GENDER_WOMEN = 2
        }

        var gender: Int = 0 //性别 1-男，2-女
            private set
        val homeAddress: String = ""//家庭住址
        val idNumber: String = ""//身份证号
        val bankCard: String = ""//银行卡号
        val siteAddress: String = ""// 网点地址

        // Codes outside 0–2, such as 3, also read "未知".
        val formatGender: String get() {
            return when (gender) {
                GENDER_UNKNOWN -> "未知"
                GENDER_MAN -> "男"
                GENDER_WOMEN -> "女"
                else -> "未知"
            }
        }
    }
}
