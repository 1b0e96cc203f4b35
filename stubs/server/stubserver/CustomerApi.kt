// The API server stand-in's customer, trade and CRM calls (see ApiServer.kt). Every list holds only
// the caller's own customers and their trades.
package stubserver

import java.time.LocalDate
import java.time.MonthDay
import java.time.format.DateTimeFormatter

object CustomerApi {
    /** A card with no valid trade for this many days is dormant. */
    private const val DORMANT_DAYS = 90L
    /** A card that is not dormant but holds less than this is low-efficiency. */
    private const val LOW_BALANCE = 10_000.0
    private const val BIRTHDAY_WINDOW = 7L
    private const val EXPIRY_WINDOW = 30L
    private const val DAY = 86_400_000L

    fun register(r: Routes) {
        r.post("/api/v1/customer/getCustomerList") { c ->
            val type = c.int("type")
            val q = c.str("conditions")?.trim().orEmpty()
            val list = c.store.customersOf(c.user)
                .filter { type == null || it.status == type }
                .filter { q.isEmpty() || listOf(it.name, it.mobile, it.idCard, it.bankCard).any { f -> f.contains(q, true) } }
                .sortedByDescending { it.createTime }
            c.page(list) { customer(it) }
        }
        r.post("/api/v1/customer/getCustomerDetails") { c -> customer(c.store.customer(c.user, c.id())) }
        r.post("/api/v1/customer/addCustomer") { c ->
            val name = c.text("name", "姓名")
            val mobile = mobile(c.text("mobile", "联系电话"))
            val idCard = idCard(c.text("idCard", "身份证号"))
            val gender = gender(c.int("gender"))
            val professional = c.text("professional", "职业")
            val bank = bankCard(c.str("bankCard")?.trim().orEmpty())
            unique(c.store, mobile, idCard, null)
            val added = Store.Customer(
                c.store.newId(), c.user.id, name, mobile, 0, 0, gender, idCard, bank,
                professional, 0.0, System.currentTimeMillis(), 0L
            )
            c.store.customers += added
            null
        }
        // Only the fields sent change; an opened (authenticated) card can't be edited.
        r.put("/api/v1/customer/updateCustomer") { c ->
            val cu = c.store.customer(c.user, c.id())
            if (cu.status == 1) throw ApiError(4000, "客户信息已认证，无法修改")
            val mobile = c.str("mobile")?.let { mobile(it.trim()) } ?: cu.mobile
            val idCard = c.str("idCard")?.let { idCard(it.trim()) } ?: cu.idCard
            val bank = c.str("bankCard")?.let { bankCard(it.trim()) } ?: cu.bankCard
            unique(c.store, mobile, idCard, cu.id)
            c.str("name")?.let { cu.name = it.trim().ifEmpty { throw ApiError(1001, "请填写姓名") } }
            c.opt("gender")?.let { cu.gender = gender(c.int("gender")) }
            c.str("professional")?.let { cu.professional = it.trim().ifEmpty { throw ApiError(1001, "请填写职业") } }
            cu.bankCard = bank
            cu.mobile = mobile
            cu.idCard = idCard
            null
        }

        // dateType 4: trades between startTime and endTime; also by customerId and search text.
        r.post("/api/v1/trading/getTradingList") { c ->
            val customerId = c.long("customerId")
            val q = c.str("conditions")?.trim().orEmpty()
            var from = c.time("startTime")
            var to = c.time("endTime")
            when (c.int("dateType")) {
                4 -> if (from == null || to == null) throw ApiError(5002, "请选择时间区间")
                1 -> { from = Store.startOfDay(LocalDate.now()); to = null }
                2 -> { from = Store.startOfDay(LocalDate.now().minusDays(6)); to = null }
                3 -> { from = Store.startOfDay(LocalDate.now().withDayOfMonth(1)); to = null }
            }
            if (from != null && to != null && from > to) throw ApiError(5002, "请选择时间区间")
            val names = c.store.customersOf(c.user).associateBy { it.id }
            val list = c.store.tradesOf(c.user)
                .filter { customerId == null || it.customerId == customerId }
                .filter { (from == null || it.tradingTime >= from) && (to == null || it.tradingTime <= to) }
                .filter { t ->
                    val cu = names[t.customerId]
                    q.isEmpty() || listOfNotNull(cu?.name, cu?.mobile, t.orderNo, t.transferEnterCard, t.transferOutCard)
                        .any { it.contains(q, true) }
                }
                .sortedByDescending { it.tradingTime }
            c.page(list) { trade(c.store, it) }
        }
        r.post("/api/v1/trading/getTradingDetails") { c -> trade(c.store, trade(c)) }
        r.post("/api/v1/trading/addTrading") { c ->
            val cu = c.store.customer(c.user, c.id("customerId"))
            val type = c.int("tradingType")
            if (type != 0 && type != 1) throw ApiError(1001, "请选择交易类型")
            val out = c.text("transferOutCard", if (type == 1) "转出卡卡号" else "客户卡号")
            val enter = c.str("transferEnterCard")?.trim().orEmpty()
            if (type == 1 && enter.isEmpty()) throw ApiError(1001, "请填写转入卡卡号")
            val amount = c.double("tradingAmount") ?: throw ApiError(1001, "请填写交易金额")
            if (amount <= 0) throw ApiError(1001, "交易金额必须大于0")
            val time = c.time("tradingTime") ?: throw ApiError(1001, "请选择交易时间")
            val images = c.list("transferImageUrl")
            if (images.size > 9) throw ApiError(1001, "图片最多9张")
            val now = System.currentTimeMillis()
            // A small withdrawal with a card not yet opened here opens it.
            if (type == 0 && cu.status == 0) {
                cu.status = 1
                cu.authStatus = 1
                cu.openTime = time
                if (cu.bankCard.isEmpty()) cu.bankCard = out
            }
            val id = c.store.newId()
            c.store.trades += Store.Trade(
                id, c.user.id, cu.id, type, 0, time, amount, Store.orderNo(time, id),
                if (type == 1) enter else "", out, images, "", now
            )
            null
        }
        r.put("/api/v1/trading/invalidTrading") { c ->
            val t = trade(c)
            val why = c.text("invalidWhy", "作废原因")
            if (t.tradingStatus == 1) throw ApiError(5001, "已作废，无需重复作废")
            if (why.length > 150) throw ApiError(1001, "作废原因不能超过150字")
            t.tradingStatus = 1
            t.invalidWhy = why
            null
        }

        r.get("/api/v1/business/getSummaryInformation") { c ->
            val today = Store.startOfDay(LocalDate.now())
            linkedMapOf(
                "inefficientCardNumber" to cards(c.store, c.user, 0).size,
                "dormantCardNumber" to cards(c.store, c.user, 1).size,
                "customerBirthdayRemindNumber" to birthdays(c.store, c.user).size,
                "expiringBusinessRemindNumber" to expiring(c.store, c.user).size,
                "tradeTodayNumber" to c.store.tradesOf(c.user).count { it.tradingStatus == 0 && it.tradingTime >= today }
            )
        }
        // type 0: low-efficiency cards, 1: dormant cards
        r.post("/api/v1/business/getBusinessCardList") { c ->
            val type = c.int("type") ?: throw ApiError(1001, "参数传入错误：缺少type")
            c.page(cards(c.store, c.user, type)) {
                linkedMapOf("id" to it.id, "type" to type, "mobile" to it.mobile, "customerName" to it.name)
            }
        }
        // type 0: birthdays in the coming week, 1: business expiring within a month (createTime = due date)
        r.post("/api/v1/business/getBusinessRemindList") { c ->
            when (c.int("type")) {
                0 -> c.page(birthdays(c.store, c.user)) { (cu, date) ->
                    linkedMapOf(
                        "id" to cu.id, "title" to "生日提醒",
                        "content" to "客户${cu.name}将于${date.format(DateTimeFormatter.ofPattern("M月d日"))}过生日，记得送上祝福",
                        "mobile" to cu.mobile, "createTime" to Store.startOfDay(date), "customerName" to cu.name
                    )
                }
                1 -> c.page(expiring(c.store, c.user)) { (rm, cu) ->
                    linkedMapOf(
                        "id" to rm.id, "title" to rm.title, "content" to rm.content,
                        "mobile" to cu.mobile, "createTime" to rm.dueTime, "customerName" to cu.name
                    )
                }
                else -> throw ApiError(1001, "参数传入错误：type")
            }
        }
    }

    fun customer(cu: Store.Customer) = linkedMapOf(
        "id" to cu.id, "name" to cu.name, "mobile" to cu.mobile, "status" to cu.status, "authStatus" to cu.authStatus,
        "gender" to cu.gender, "idCard" to cu.idCard, "bankCard" to cu.bankCard, "professional" to cu.professional
    )

    private fun trade(s: Store, t: Store.Trade): Map<String, Any> {
        val cu = s.customers.first { it.id == t.customerId }
        return linkedMapOf(
            "id" to t.id, "tradingType" to t.tradingType, "tradingStatus" to t.tradingStatus,
            "tradingTime" to t.tradingTime, "tradingAmount" to t.tradingAmount, "orderNo" to t.orderNo,
            "customerName" to cu.name, "mobile" to cu.mobile,
            "transferEnterCard" to t.transferEnterCard, "transferOutCard" to t.transferOutCard,
            "transferImageUrl" to t.images.map { s.abs(it) }, "invalidWhy" to t.invalidWhy, "createTime" to t.createTime
        )
    }

    private fun trade(c: Call): Store.Trade {
        val id = c.id()
        return c.store.tradesOf(c.user).firstOrNull { it.id == id } ?: throw ApiError(5000, "交易信息不存在")
    }

    /** The customer's balance at [at]: opening balance plus transfers in, less withdrawals; 0 before the card opened. */
    fun balance(s: Store, cu: Store.Customer, at: Long = System.currentTimeMillis()): Double {
        if (cu.status != 1 || cu.openTime > at) return 0.0
        val net = s.trades.filter { it.customerId == cu.id && it.tradingStatus == 0 && it.tradingTime <= at }
            .sumOf { if (it.tradingType == 1) it.tradingAmount else -it.tradingAmount }
        return maxOf(0.0, cu.openingBalance + net)
    }

    private fun cards(s: Store, m: Store.Manager, type: Int): List<Store.Customer> {
        val since = System.currentTimeMillis() - DORMANT_DAYS * DAY
        return s.customersOf(m).filter { it.status == 1 }.filter { cu ->
            val active = maxOf(cu.openTime, s.trades.filter { it.customerId == cu.id && it.tradingStatus == 0 }
                .maxOfOrNull { it.tradingTime } ?: 0L) >= since
            when (type) {
                0 -> active && balance(s, cu) < LOW_BALANCE
                1 -> !active
                else -> throw ApiError(1001, "参数传入错误：type")
            }
        }.sortedBy { it.name }
    }

    /** Customers whose birthday (from the ID card) is today or within the coming week, soonest first. */
    private fun birthdays(s: Store, m: Store.Manager): List<Pair<Store.Customer, LocalDate>> {
        val today = LocalDate.now()
        return s.customersOf(m).mapNotNull { cu ->
            val md = try {
                MonthDay.parse("--" + cu.idCard.substring(10, 12) + "-" + cu.idCard.substring(12, 14))
            } catch (e: Exception) {
                return@mapNotNull null
            }
            var next = md.atYear(today.year)
            if (next < today) next = md.atYear(today.year + 1)
            if (next <= today.plusDays(BIRTHDAY_WINDOW)) cu to next else null
        }.sortedBy { it.second }
    }

    private fun expiring(s: Store, m: Store.Manager): List<Pair<Store.Remind, Store.Customer>> {
        val now = System.currentTimeMillis()
        val until = now + EXPIRY_WINDOW * DAY
        val mine = s.customersOf(m).associateBy { it.id }
        return s.reminds.filter { it.dueTime in Store.startOfDay(LocalDate.now())..until }
            .mapNotNull { rm -> mine[rm.customerId]?.let { rm to it } }
            .sortedBy { it.first.dueTime }
    }

    private fun mobile(v: String) = if (v.matches(Regex("1\\d{10}"))) v else throw ApiError(1001, "手机号格式不正确")

    private fun idCard(v: String) =
        if (v.matches(Regex("\\d{17}[\\dXx]"))) v.uppercase() else throw ApiError(1001, "身份证号格式不正确")

    /** A bank card number is optional; when given, 16 to 19 digits. */
    private fun bankCard(v: String) = if (v.isEmpty() || v.matches(Regex("\\d{16,19}"))) v else throw ApiError(1001, "银行卡号格式不正确")

    private fun gender(v: Int?) = if (v == 0 || v == 1) v else throw ApiError(1001, "请选择性别")

    private fun unique(s: Store, mobile: String, idCard: String, self: Long?) {
        if (s.customers.any { it.id != self && (it.mobile == mobile || it.idCard == idCard) }) {
            throw ApiError(4000, "客户信息已存在,请误重复操作")
        }
    }
}
