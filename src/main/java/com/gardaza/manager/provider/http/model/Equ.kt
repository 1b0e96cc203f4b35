/*
 * Models the device records a provider HTTP API returns and turns their coded fields into display
 * text, colours and page links. Device holds the shared identity fields, and Deposit, Replace,
 * Audit and Repair extend it with the fields of each record type. Gson fills these objects from
 * JSON; the `@SerializedName` annotations map JSON keys onto the Kotlin names. The outer companion
 * converts the delivery-company and deposit-paid codes for any record type.
 */
package com.gardaza.manager.provider.http.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.gardaza.manager.provider.http.HttpManager
import com.gardaza.manager.support.utils.DatetimeUtils

class Equ {
    /**
     * Every constructor parameter has a default, so Kotlin also generates a no-argument
     * constructor, and Gson can create a Device whose missing JSON keys keep these defaults.
     */
    open class Device(val icon: Int = -1, @SerializedName("equType") val type: Int = -1,
                      @SerializedName("equName") val name: String = "", @SerializedName("equCode") val code: String = "", val id: Long = -1) : Parcelable {

        /**
         * Returns a new plain Device built from the same five values. Subclasses inherit it, so
         * their extra fields are dropped, and Replace overrides it to report the old device
         * instead.
         */
        open fun device(): Device {
            return Device(icon, type, name, code, id)
        }

        /**
         * Maps the type code onto a display label; an unknown code, including the default -1,
         * gives an empty string.
         */
        fun deviceType(): String {
            return when (type) {
                TYPE_BOX -> "保险柜"
                TYPE_DETECTOR -> "点钞机"
                TYPE_CAMERA -> "监控"
                else -> ""
            }
        }

        /**
         * The write order of int, int, string, string, long must match the reads in
         * `CREATOR.createFromParcel` exactly, or every later value is read from the wrong
         * position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(icon)
            parcel.writeInt(type)
            parcel.writeString(name)
            parcel.writeString(code)
            parcel.writeLong(id)
        }

        override fun describeContents() = 0

        companion object {
            val TYPE_BOX = 1
            val TYPE_DETECTOR = 2
            val TYPE_CAMERA = 3

            @JvmField
            val CREATOR = object : Parcelable.Creator<Device> {
                // A null string in the parcel makes `!!` throw, so `name` and `code` must be
                // non-null whenever a Device is written.
                override fun createFromParcel(input: Parcel) = Device(input.readInt(), input.readInt(), input.readString()!!, input.readString()!!, input.readLong())
                override fun newArray(n: Int) = arrayOfNulls<Device>(n)
            }
        }
    }

    class Deposit : Device(), Parcelable {
        val equConsignor = ""
        val logisticsCompany = -1
        /**
         * The setters are private because only Gson writes these values, by reflection, which
         * bypasses both the setter and `val`.
         */
        var equDeliveryTime = 0L
            private set
        val logisticsDeliveryImg = emptyList<String>()
        val logisticsBillsImg = emptyList<String>()

        @SerializedName("equStatus")
        var deviceStatus = 0
            private set
        var payBillsImg = emptyList<String>()

        @SerializedName("isAccept")
        var acceptStatus = 0
            private set
        var equAcceptTime = 0L
            private set
        var acceptImg = emptyList<String>()

        val isPayDeposit = -1
        var equDeposit = 0.0
            private set

        var auditStatus = 0
            private set

        /**
         * For example, an id of 42 gives `EQU_DEPOSIT + "?id=42"`.
         */
        fun url() = HttpManager.Page.EQU_DEPOSIT + "?id=" + id

        fun processed() = acceptStatus == PROCESSED

        fun acceptTime() = DatetimeUtils.format(equAcceptTime)

        fun deliveryTime() = DatetimeUtils.format(equDeliveryTime)

        fun express() =
                Equ.express(logisticsCompany)

        fun depositPaid() =
                Equ.depositPaid(isPayDeposit)

        /**
         * Maps the audit code onto a label; any code other than 0, 1 or 2 gives an empty string.
         */
        fun status() = when (auditStatus) {
            STATUS_WAIT -> "审核中"
            STATUS_PASS -> "审核通过"
            STATUS_REJECT -> "审核拒绝"
            else -> ""
        }

        /**
         * An unknown audit code falls back to white instead of failing in `parseColor`.
         */
        fun statusColor() = when (auditStatus) {
            STATUS_WAIT -> Color.parseColor("#FFBD42")
            STATUS_PASS -> Color.parseColor("#26CA83")
            STATUS_REJECT -> Color.parseColor("#FF6160")
            else -> Color.WHITE
        }

        /**
         * All three checks must hold. For example, auditStatus 1, acceptStatus 1 and deviceStatus
         * 2 give true, while the same record with auditStatus 0 gives false.
         */
        fun showOptions() = auditStatus == STATUS_PASS && processed() && deviceStatus == 2

        // Only a placeholder is parcelled; the record's fields are not written.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            const val UNPROCESSED = 0
            const val PROCESSED = 1

            const val STATUS_WAIT = 0
            const val STATUS_PASS = 1
            const val STATUS_REJECT = 2

            @JvmField
            val CREATOR = object : Parcelable.Creator<Deposit> {
                // It reads back the single int that `writeToParcel` wrote, so the parcel position
                // stays aligned, and returns a Deposit holding only default values.
                override fun createFromParcel(input: Parcel) = Deposit().apply { input.readInt() }
                override fun newArray(n: Int) = arrayOfNulls<Deposit>(n)
            }
        }
    }

    class Replace : Device(), Parcelable {
        val equConsignor = ""
        val logisticsCompany = -1
        var equDeliveryTime = 0L
            private set

        val oldEquName = ""
        val oldEquCode = ""
        val newEquName = ""
        val newEquCode = ""

        var replaceTime = 0L
            private set
        val replaceReasons = ""
        val applyReplaceImg = emptyList<String>()
        val changedEquipmentImg = emptyList<String>()

        val siteName = ""
        val webMasterName = ""
        val webMasterMobile = ""
        val marketingManagerName = ""
        val marketingManagerMobile = ""
        var siteCode = 0L
            private set
        val replaceStatus = -1
        var createTime = 0L
            private set

        fun url() = HttpManager.Page.EQU_REPLACE + "?id=" + id

        /**
         * Both `deviceName` and `deviceCode` depend on this check. Once the replacement is
         * processed, they report the new device; before that, they report the old one.
         */
        fun processed() = replaceStatus == PROCESSED

        fun deviceName(): String {
            return if (processed()) newEquName else oldEquName
        }

        fun deviceCode(): String {
            return if (processed()) newEquCode else oldEquCode
        }

        fun applyTime() = DatetimeUtils.format(createTime)

        fun replaceTime() = DatetimeUtils.format(replaceTime)

        /**
         * Unlike the inherited `device()`, this builds the Device from the old name and code,
         * whatever `replaceStatus` is.
         */
        override fun device() = Device(icon, type, oldEquName, oldEquCode, id)

        // Only a placeholder is parcelled; the record's fields are not written.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            const val UNPROCESSED = 0
            const val PROCESSED = 1

            @JvmField
            val CREATOR = object : Parcelable.Creator<Replace> {
                override fun createFromParcel(input: Parcel) = Replace().apply { input.readInt() }
                override fun newArray(n: Int) = arrayOfNulls<Replace>(n)
            }
        }
    }

    class Audit : Device(), Parcelable {
        val auditStatus = -1
        val equConsignor = ""
        var equDeposit = 0.0
            private set
        var equAcceptTime = 0L
            private set
        val reviewer = ""
        var auditTime = 0L
            private set
        val siteName = ""
        val webMasterName = ""
        val webMasterMobile = ""
        val auditDescribe = ""
        val refuseReason = -1

        var equId = 0L
            private set
        var siteCode = 0L
            private set

        fun url() = HttpManager.Page.EQU_AUDIT + "?id=" + id

        fun isWaiting() = auditStatus == STATUS_WAIT

        fun acceptTime() = DatetimeUtils.format(equAcceptTime)

        fun auditTime() = DatetimeUtils.format(auditTime)

        /**
         * Refusal codes 0 to 2 each have their own text. Every other value, including the default
         * -1, gives the catch-all reason.
         */
        fun rejectReason() = when (refuseReason) {
            0 -> "图片模糊"
            1 -> "缴费金额与代缴金额不一致"
            2 -> "缴费凭证污渍"
            else -> "其他原因"
        }

        /**
         * This parses as `if rejected then rejectReason() else (auditDescribe ?: "无")`. The elvis
         * fallback only takes effect when Gson has stored a JSON null in `auditDescribe`, since
         * the declared type is non-null.
         */
        fun desc() = if (auditStatus == STATUS_REJECT) rejectReason() else auditDescribe ?: "无"

        // Only a placeholder is parcelled; the record's fields are not written.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            const val STATUS_WAIT = 0
            const val STATUS_PASS = 1
            const val STATUS_REJECT = 2

            @JvmField
            val CREATOR = object : Parcelable.Creator<Audit> {
                override fun createFromParcel(input: Parcel) = Audit().apply { input.readInt() }
                override fun newArray(n: Int) = arrayOfNulls<Audit>(n)
            }
        }
    }

    class Repair : Device(), Parcelable {
        val maintainImg = emptyList<String>()
        val maintainStatus = -1

        val maintainReason = ""
        var maintainApplyTime = 0L
            private set
        var realMaintainTime = 0L
            private set

        fun url() = HttpManager.Page.EQU_REPAIR + "?id=" + id

        /**
         * Only the value 1 counts as processed, so the default -1 reads as not processed.
         */
        fun processed() = maintainStatus == PROCESSED

        fun applyTime() = DatetimeUtils.format(maintainApplyTime)

        fun repairTime() = DatetimeUtils.format(realMaintainTime)

        // Only a placeholder is parcelled; the record's fields are not written.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            const val UNPROCESSED = 0
            const val PROCESSED = 1

            @JvmField
            val CREATOR = object : Parcelable.Creator<Repair> {
                override fun createFromParcel(input: Parcel) = Repair().apply { input.readInt() }
                override fun newArray(n: Int) = arrayOfNulls<Repair>(n)
            }
        }
    }

    companion object {
        /**
         * Only the value 1 counts as paid; 0, the default -1 and any other code all give the
         * unpaid label.
         */
        fun depositPaid(value: Int) = if (value == 1) "已缴费" else "未缴费"
        /**
         * Codes 1 to 8 name a specific carrier. Anything else, such as the default -1 from an
         * unfilled `logisticsCompany`, gives the generic "other company" label.
         */
        fun express(value: Int) = when (value) {
            1 -> "顺丰快递"
            2 -> "邮政EMS"
            3 -> "圆通快递"
            4 -> "申通快递"
            5 -> "韵达快递"
            6 -> "中通快递"
            7 -> "百世快递"
            8 -> "德邦物流"
            else -> "其他快递公司"
        }
    }
}
