// The API server stand-in's performance calls (see ApiServer.kt): summaries, rankings, the yearly
// balance trend, the asset distribution and the monthly new customers, all computed from the stored
// customers and trades. "New" means since the start of this year (the app's "较上年新增").
package stubserver

import java.time.LocalDate
import java.time.YearMonth

object AchievementApi {
    /** Asset levels by balance in yuan: [from, to) and the label. */
    private val LEVELS = listOf(
        Triple(0.0, 10_000.0, "1万元以下"),
        Triple(10_000.0, 50_000.0, "1万-5万元"),
        Triple(50_000.0, 100_000.0, "5万-10万元"),
        Triple(100_000.0, 200_000.0, "10万-20万元"),
        Triple(200_000.0, 500_000.0, "20万-50万元"),
        Triple(500_000.0, Double.MAX_VALUE, "50万元以上")
    )

    class Stats(val m: Store.Manager, val balance: Double, val newBalance: Double, val customers: Int, val newCustomers: Int)

    fun register(r: Routes) {
        r.get("/api/v1/achievement/getFundingSummary") { c ->
            val all = stats(c.store, c.store.managers.filter { it.city == c.user.city })
            val me = all.first { it.m.id == c.user.id }
            linkedMapOf(
                "balance" to round(me.balance), "balanceRank" to rank(all, me) { it.balance },
                "newBalance" to round(me.newBalance), "newBalanceRank" to rank(all, me) { it.newBalance },
                "customersNumber" to me.customers, "customersNumberRank" to rank(all, me) { it.customers.toDouble() },
                "newCustomersNumber" to me.newCustomers, "newCustomersNumberRank" to rank(all, me) { it.newCustomers.toDouble() }
            )
        }
        r.post("/api/v1/achievement/getTotalBalanceRanking") { c -> ranking(c, false) }
        r.post("/api/v1/achievement/getNewTotalBalanceRanking") { c -> ranking(c, true) }
        // The caller's balance (in 10,000 yuan) at the end of each of the last 12 months, this month up to now.
        r.get("/api/v1/achievement/getYearTrendBalance") { c ->
            val now = System.currentTimeMillis()
            val mine = c.store.customersOf(c.user)
            months().map { ym ->
                val end = minOf(now, Store.startOfDay(ym.plusMonths(1).atDay(1)) - 1)
                val total = mine.sumOf { CustomerApi.balance(c.store, it, end) }
                linkedMapOf("date" to Store.startOfDay(ym.atDay(1)), "amount" to round(total / 10_000))
            }
        }
        r.get("/api/v1/achievement/getCustomerAssetDistribution") { c ->
            val balances = c.store.customersOf(c.user).filter { it.status == 1 }.map { CustomerApi.balance(c.store, it) }
            LEVELS.mapIndexed { i, (from, to, label) ->
                val n = balances.count { it >= from && it < to }
                linkedMapOf(
                    "level" to i + 1, "levelDescription" to label, "customersNumber" to n,
                    "percentage" to if (balances.isEmpty()) 0.0 else round(n * 100.0 / balances.size)
                )
            }
        }
        // Customers whose card was opened in each of the last 12 months.
        r.get("/api/v1/achievement/getFirstMonthIncreaseClient") { c ->
            val opened = c.store.customersOf(c.user).filter { it.status == 1 }
            months().map { ym ->
                val from = Store.startOfDay(ym.atDay(1))
                val to = Store.startOfDay(ym.plusMonths(1).atDay(1))
                linkedMapOf("number" to opened.count { it.openTime in from until to }, "date" to from)
            }
        }
    }

    /** cityType 0: the caller's city, 1: the caller's county; rankType 1: by balance, 0: by customers. */
    private fun ranking(c: Call, increase: Boolean): List<Map<String, Any>> {
        val cityType = c.int("cityType") ?: 0
        val rankType = c.int("rankType") ?: 1
        if (cityType !in 0..1 || rankType !in 0..1) throw ApiError(1001, "参数传入错误")
        val scope = c.store.managers.filter { it.city == c.user.city && (cityType == 0 || it.county == c.user.county) }
        val all = stats(c.store, scope)
        val key: (Stats) -> Double = when {
            rankType == 1 && increase -> { s -> s.newBalance }
            rankType == 1 -> { s -> s.balance }
            increase -> { s -> s.newCustomers.toDouble() }
            else -> { s -> s.customers.toDouble() }
        }
        return all.sortedWith(compareByDescending(key).thenBy { it.m.id }).map { s ->
            linkedMapOf(
                "type" to rankType, "rank" to rank(all, s, key), "address" to s.m.siteAddress, "realName" to s.m.realName,
                "balance" to round(s.balance), "newBalance" to round(s.newBalance),
                "customersNumber" to s.customers, "newCustomersNumber" to s.newCustomers,
                "imgUrl" to c.store.abs(s.m.headPortrait), "isCurrentUser" to (s.m.id == c.user.id)
            )
        }
    }

    fun stats(s: Store, managers: List<Store.Manager>): List<Stats> {
        val yearStart = Store.startOfDay(LocalDate.now().withDayOfYear(1))
        return managers.map { m ->
            val opened = s.customersOf(m).filter { it.status == 1 }
            val balance = opened.sumOf { CustomerApi.balance(s, it) }
            val before = opened.sumOf { CustomerApi.balance(s, it, yearStart - 1) }
            Stats(m, balance, balance - before, opened.size, opened.count { it.openTime >= yearStart })
        }
    }

    /** 1 + how many score higher (equal scores share a rank). */
    private fun rank(all: List<Stats>, me: Stats, key: (Stats) -> Double) = 1 + all.count { key(it) > key(me) }

    private fun months(): List<YearMonth> {
        val now = YearMonth.now()
        return (11 downTo 0).map { now.minusMonths(it.toLong()) }
    }

    private fun round(v: Double) = Math.round(v * 100) / 100.0
}
