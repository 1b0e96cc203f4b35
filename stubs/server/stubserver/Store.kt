// The API server stand-in's state: everything it knows, held in memory and loaded from
// stubs/server/seed.json. Seed times are offsets ("...DaysAgo") turned into real times at load.
package stubserver

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

/**
 * Holds the server's whole state in mutable lists and maps that the route objects read and change
 * directly, and load builds one from the seed JSON. load reads the arrays in a fixed order, and
 * each trade looks up its customer by id, so customers are always loaded before trades. Missing
 * keys fall back to zero, an empty value or the given default. Seed times become epoch
 * milliseconds through daysAgo in the system time zone, so the same seed gives times relative to
 * the day it is loaded. newId hands out ids from one counter starting at 1000, and tokens, SMS
 * codes and uploads are kept only in memory.
 */
class Store(val baseUrl: String) {

    class Manager(
        val id: Long, val phone: String, var password: String, val realName: String, val gender: Int,
        val idNumber: String, val bankCard: String, val homeAddress: String,
        val siteName: String, val siteCode: Long, val siteAddress: String, val city: String, val county: String,
        var headPortrait: String, var isPasswordReset: Boolean,
        val marketingManagerName: String, val marketingManagerMobile: String, var regId: String = ""
    )

    /** status 1 = card opened (openTime set); the balance is openingBalance plus the valid trades. */
    class Customer(
        val id: Long, val managerId: Long, var name: String, var mobile: String, var status: Int, var authStatus: Int,
        var gender: Int, var idCard: String, var bankCard: String, var professional: String,
        val openingBalance: Double, val createTime: Long, var openTime: Long
    )

    /** tradingType 1 = transfer in, 0 = small withdrawal; tradingStatus 0 = valid, 1 = void. */
    class Trade(
        val id: Long, val managerId: Long, val customerId: Long, val tradingType: Int, var tradingStatus: Int,
        val tradingTime: Long, val tradingAmount: Double, val orderNo: String,
        val transferEnterCard: String, val transferOutCard: String, val images: List<String>,
        var invalidWhy: String, val createTime: Long
    )

    /** A business (expiry) reminder about one customer. */
    class Remind(val id: Long, val customerId: Long, val title: String, val content: String, val createTime: Long, val dueTime: Long)

    /**
     * An equipment deposit. equStatus: 1 delivered, 2 in use, 3 under repair, 4 being replaced.
     * Its payment audit (auditStatus 0 waiting, 1 passed, 2 refused) lives here too, so an audit's id
     * is its deposit's id.
     */
    class Deposit(
        val id: Long, val managerId: Long, val equType: Int, var equName: String, var equCode: String,
        val equConsignor: String, val logisticsCompany: Int, val equDeliveryTime: Long,
        val logisticsDeliveryImg: List<String>, val logisticsBillsImg: List<String>,
        val isPayDeposit: Int, val equDeposit: Double, var equStatus: Int,
        var isAccept: Int, var equAcceptTime: Long, var acceptRemark: String,
        var acceptImg: List<String>, var payBillsImg: List<String>,
        var auditStatus: Int, var reviewer: String, var auditTime: Long, var auditDescribe: String, var refuseReason: Int
    )

    class Repair(
        val id: Long, val depositId: Long, val maintainImg: List<String>, val maintainReason: String,
        val maintainApplyTime: Long, var maintainStatus: Int, var realMaintainTime: Long, var hasMaintainImgs: List<String>
    )

    class Replace(
        val id: Long, val depositId: Long, val oldEquName: String, val oldEquCode: String,
        var newEquName: String, var newEquCode: String, val replaceReasons: String,
        val applyReplaceImg: List<String>, var changedEquipmentImg: List<String>,
        var replaceStatus: Int, val replaceApplyTime: Long, var replaceTime: Long, val createTime: Long
    )

    /** managerId null = sent to every manager; readBy holds the managers who have read it. */
    class Notice(
        val id: Long, val managerId: Long?, val title: String, val content: String, val messageType: Int,
        val url: String, val createTime: Long, val readBy: MutableSet<Long>
    )

    class Banner(val id: Long, val imgUrl: String, val url: String)
    class Feedback(val id: Long, val managerId: Long, val content: String, val images: List<String>, val createTime: Long)
    class Version(val version: String, val type: String, val force: Int, val msg: String, val file: String)
    class SmsCode(val code: String, val sentAt: Long, var used: Boolean = false)
    class Upload(val bytes: ByteArray, val contentType: String)

    val managers = mutableListOf<Manager>()
    val customers = mutableListOf<Customer>()
    val trades = mutableListOf<Trade>()
    val reminds = mutableListOf<Remind>()
    val deposits = mutableListOf<Deposit>()
    val repairs = mutableListOf<Repair>()
    val replaces = mutableListOf<Replace>()
    val notices = mutableListOf<Notice>()
    val banners = mutableListOf<Banner>()
    val feedbacks = mutableListOf<Feedback>()
    val dictionary = LinkedHashMap<String, List<String>>()
    var version: Version? = null

    /** token to manager id */
    val tokens = HashMap<String, Long>()
    /** "phone#businessType" to the last code sent */
    val smsCodes = HashMap<String, SmsCode>()
    /** uploaded file name (under /files/) to its bytes */
    val uploads = HashMap<String, Upload>()

    /** One id sequence for everything added after the seed (seed ids stay below 1000). */
    private var nextId = 1000L
    fun newId() = nextId++

    fun manager(id: Long) = managers.firstOrNull { it.id == id }
    fun customersOf(m: Manager) = customers.filter { it.managerId == m.id }
    fun tradesOf(m: Manager) = trades.filter { it.managerId == m.id }
    fun customer(m: Manager, id: Long) =
        customers.firstOrNull { it.id == id && it.managerId == m.id } ?: throw ApiError(3001, "客户不存在")
    fun deposit(m: Manager, id: Long) =
        deposits.firstOrNull { it.id == id && it.managerId == m.id } ?: throw ApiError(3001, "设备不存在")

    /** Server-relative paths ("/static/..") become absolute URLs on this server. */
    fun abs(path: String) = if (path.startsWith("/")) baseUrl + path else path

    fun saveUpload(fileName: String, bytes: ByteArray, type: String?): String {
        val ext = fileName.substringAfterLast('.', "").lowercase().take(5)
        val name = UUID.randomUUID().toString().replace("-", "") + if (ext.isEmpty()) "" else ".$ext"
        val contentType = when (ext) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            else -> type?.takeIf { !it.contains('*') } ?: "application/octet-stream"
        }
        uploads[name] = Upload(bytes, contentType)
        return "$baseUrl/files/$name"
    }

    /** A plain PNG for a seed image path: a banner is wide, anything else square; the colour follows the name. */
    fun image(name: String): ByteArray {
        val wide = name.startsWith("banner")
        val img = BufferedImage(if (wide) 360 else 120, if (wide) 160 else 120, BufferedImage.TYPE_INT_RGB)
        val color = 0x3E81FC xor (name.hashCode() and 0x7F7F7F)
        for (x in 0 until img.width) for (y in 0 until img.height) img.setRGB(x, y, color)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** The APK bytes for [v]: a small zip package naming its version, with fixed entry times so every download is the same bytes. */
    fun apk(v: Version): ByteArray = ByteArrayOutputStream().also { bytes ->
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("AndroidManifest.xml").apply { time = 0 })
            zip.write("<manifest package=\"com.gardaza.manager\" versionName=\"${v.version}\"/>".toByteArray())
            zip.closeEntry()
            zip.putNextEntry(ZipEntry("assets/release-notes.txt").apply { time = 0 })
            zip.write(v.msg.toByteArray())
            zip.closeEntry()
        }
    }.toByteArray()

    companion object {
        private val zone: ZoneId get() = ZoneId.systemDefault()

        fun startOfDay(date: LocalDate) = date.atStartOfDay(zone).toInstant().toEpochMilli()

        /** [days] before today at [hour]; today (0) means [minutesAgo] minutes ago, but not before midnight. */
        fun daysAgo(days: Int, hour: Int = 10, minutesAgo: Int = 30): Long {
            val now = System.currentTimeMillis()
            if (days == 0) return maxOf(startOfDay(LocalDate.now()), now - minutesAgo * 60_000L)
            return startOfDay(LocalDate.now().minusDays(days.toLong())) + hour * 3_600_000L
        }

        fun load(file: File, baseUrl: String): Store {
            val root = JsonParser.parseString(file.readText(Charsets.UTF_8)).asJsonObject
            val s = Store(baseUrl)
            root.arr("managers").forEach { o ->
                s.managers += Manager(
                    o.l("id"), o.s("phone"), o.s("password"), o.s("realName"), o.i("gender"),
                    o.s("idNumber"), o.s("bankCard"), o.s("homeAddress"),
                    o.s("siteName"), o.l("siteCode"), o.s("siteAddress"), o.s("city"), o.s("county"),
                    o.s("headPortrait"), o.b("isPasswordReset"), o.s("marketingManagerName"), o.s("marketingManagerMobile")
                )
            }
            root.arr("customers").forEach { o ->
                val status = o.i("status")
                s.customers += Customer(
                    o.l("id"), o.l("manager"), o.s("name"), o.s("mobile"), status, o.i("authStatus"),
                    o.i("gender"), birthday(o.s("idCard"), o.get("birthdayInDays")), o.s("bankCard"), o.s("professional"),
                    o.d("openingBalance"), daysAgo(o.i("daysAgo")),
                    if (status == 1) daysAgo(o.i("openDaysAgo", o.i("daysAgo"))) else 0L
                )
            }
            root.arr("trades").forEach { o ->
                val c = s.customers.first { it.id == o.l("customer") }
                val time = daysAgo(o.i("daysAgo"), o.i("hour", 10), o.i("minutesAgo", 30))
                s.trades += Trade(
                    o.l("id"), c.managerId, c.id, o.i("type"), if (o.s("invalidWhy").isEmpty()) 0 else 1,
                    time, o.d("amount"), orderNo(time, o.l("id")),
                    if (o.i("type") == 1) o.s("enterCard", c.bankCard) else "", o.s("outCard", c.bankCard),
                    o.strs("images"), o.s("invalidWhy"), minOf(time + 5 * 60_000L, System.currentTimeMillis())
                )
            }
            root.arr("reminds").forEach { o ->
                s.reminds += Remind(o.l("id"), o.l("customer"), o.s("title"), o.s("content"),
                    daysAgo(o.i("daysAgo")), daysAgo(-o.i("dueInDays"), 9))
            }
            root.arr("deposits").forEach { o ->
                s.deposits += Deposit(
                    o.l("id"), o.l("manager"), o.i("equType"), o.s("equName"), o.s("equCode"),
                    o.s("equConsignor"), o.i("logisticsCompany"), daysAgo(o.i("deliveredDaysAgo")),
                    o.strs("logisticsDeliveryImg"), o.strs("logisticsBillsImg"),
                    o.i("isPayDeposit"), o.d("equDeposit"), o.i("equStatus", 1),
                    o.i("isAccept"), o.get("acceptedDaysAgo")?.let { daysAgo(it.asInt) } ?: 0L, o.s("acceptRemark"),
                    o.strs("acceptImg"), o.strs("payBillsImg"),
                    o.i("auditStatus"), o.s("reviewer"), o.get("auditedDaysAgo")?.let { daysAgo(it.asInt, 15) } ?: 0L,
                    o.s("auditDescribe"), o.i("refuseReason", -1)
                )
            }
            root.arr("repairs").forEach { o ->
                s.repairs += Repair(
                    o.l("id"), o.l("deposit"), o.strs("maintainImg"), o.s("maintainReason"), daysAgo(o.i("appliedDaysAgo")),
                    o.i("maintainStatus"), o.get("repairedDaysAgo")?.let { daysAgo(it.asInt, 16) } ?: 0L, o.strs("hasMaintainImgs")
                )
            }
            root.arr("replaces").forEach { o ->
                val applied = daysAgo(o.i("appliedDaysAgo"))
                s.replaces += Replace(
                    o.l("id"), o.l("deposit"), o.s("oldEquName"), o.s("oldEquCode"), o.s("newEquName"), o.s("newEquCode"),
                    o.s("replaceReasons"), o.strs("applyReplaceImg"), o.strs("changedEquipmentImg"), o.i("replaceStatus"),
                    applied, o.get("replacedDaysAgo")?.let { daysAgo(it.asInt, 16) } ?: 0L, applied
                )
            }
            root.arr("notices").forEach { o ->
                val repeat = o.i("repeat", 1)
                for (i in 0 until repeat) {
                    s.notices += Notice(
                        o.l("id") + i, o.get("manager")?.asLong, o.s("title") + if (repeat > 1) " ${i + 1}" else "",
                        o.s("content"), o.i("messageType"), o.s("url"), daysAgo(o.i("daysAgo") + i),
                        o.getAsJsonArray("readBy")?.map { it.asLong }?.toMutableSet() ?: mutableSetOf()
                    )
                }
            }
            root.arr("banners").forEach { o -> s.banners += Banner(o.l("id"), o.s("imgUrl"), o.s("url")) }
            root.getAsJsonObject("dictionary")?.entrySet()?.forEach { (key, values) ->
                s.dictionary[key] = values.asJsonArray.map { it.asString }
            }
            root.getAsJsonObject("version")?.let { o ->
                s.version = Version(o.s("version"), o.s("type", "android"), o.i("force", 1), o.s("msg"), o.s("file"))
            }
            return s
        }

        fun orderNo(time: Long, id: Long) =
            "YW" + java.text.SimpleDateFormat("yyyyMMddHHmmss").format(java.util.Date(time)) + id.toString().padStart(4, '0')

        /** With "birthdayInDays", the ID card's month and day are moved so the birthday falls that many days from today. */
        private fun birthday(idCard: String, inDays: JsonElement?): String {
            if (inDays == null || idCard.length != 18) return idCard
            val date = LocalDate.now().plusDays(inDays.asLong)
            return idCard.substring(0, 10) + "%02d%02d".format(date.monthValue, date.dayOfMonth) + idCard.substring(14)
        }

        private fun JsonObject.arr(key: String) = getAsJsonArray(key)?.map { it.asJsonObject } ?: emptyList()
        private fun JsonObject.s(key: String, def: String = "") = get(key)?.takeUnless { it.isJsonNull }?.asString ?: def
        private fun JsonObject.i(key: String, def: Int = 0) = get(key)?.asInt ?: def
        private fun JsonObject.l(key: String) = get(key)?.asLong ?: 0L
        private fun JsonObject.d(key: String) = get(key)?.asDouble ?: 0.0
        private fun JsonObject.b(key: String) = get(key)?.asBoolean ?: false
        private fun JsonObject.strs(key: String) = getAsJsonArray(key)?.map { it.asString } ?: emptyList()
    }
}
