/*
 * Holds one customer record whose open-card, verification and gender fields are integer codes,
 * with helpers that turn those codes into flags or Chinese labels and pass the card numbers
 * through StringUtils.fuzzy. It implements Parcelable by hand. writeToParcel writes the nine
 * fields in declaration order, and CREATOR reads them back in that same order, so the two must
 * change together. getGender maps a label back to a code.
 */
package com.gardaza.manager.provider.http.model

import android.os.Parcel
import android.os.Parcelable
import com.gardaza.manager.support.utils.StringUtils

data class Customer(
    val id: Long,
    val name: String,       // 姓名
    val mobile: String,     // 手机号
    val status: Int,        // 是否开卡 0:否 1:是
    val authStatus: Int,    // 认证状态 0:未认证 1:已认证 2:认证失败
    val gender: Int,        // 性别 0:男 1:女
    val idCard: String,     // 身份证号
    val bankCard: String,   // 银行卡号
    val professional: String// 职业
) : Parcelable {

    /**
     * Trims surrounding whitespace and returns the final character, so "ab " yields "b"; an empty
     * or all-blank name makes last() throw NoSuchElementException.
     */
    fun getUsernameLastWord(): String {
        return name.trim().last().toString()
    }

    fun getEncryptedBankCard(): String {
        return StringUtils.fuzzy(bankCard)
    }

    fun getEncryptedIdCard(): String {
        return StringUtils.fuzzy(idCard)
    }

    val isCardOpened: Boolean get() {
        return status == STATUS_OPEN
    }

    fun isVerified(): Boolean {
        return authStatus == AUTH_STATUS_VERIFIED
    }

    val formatGender: String get() {
        return when (gender) {
            GENDER_MAN -> "男"
            GENDER_WOMEN -> "女"
            else -> "未知"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order and types here are the parcel format; CREATOR must read the same sequence or
     * every later field shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(mobile)
        out.writeInt(status)
        out.writeInt(authStatus)
        out.writeInt(gender)
        out.writeString(idCard)
        out.writeString(bankCard)
        out.writeString(professional)
    }

    companion object {

        const val STATUS_NOT_OPEN = 0
        const val STATUS_OPEN = 1

        const val AUTH_STATUS_UNVERIFIED = 0
        const val AUTH_STATUS_VERIFIED = 1
        const val AUTH_STATUS_FAILED = 2

        const val GENDER_MAN = 0
        const val GENDER_WOMEN = 1

        /**
         * Reverse of formatGender for the two known labels; any other text, including "未知", gives
         * -1.
         */
        fun getGender(string: String): Int {
            return when (string) {
                "男" -> GENDER_MAN
                "女" -> GENDER_WOMEN
                else -> -1
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = object : Parcelable.Creator<Customer> {
            override fun createFromParcel(parcel: Parcel): Customer {
                // Each readString()!! throws if that slot holds null, since every constructor
                // string is non-null.
                return Customer(parcel.readLong()
                    , parcel.readString()!!
                    , parcel.readString()!!
                    , parcel.readInt()
                    , parcel.readInt()
                    , parcel.readInt()
                    , parcel.readString()!!
                    , parcel.readString()!!
                    , parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Customer?> {
                return arrayOfNulls(size)
            }

        }
    }

}
