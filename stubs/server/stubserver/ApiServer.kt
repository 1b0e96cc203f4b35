// A small stand-in for the app's API server (and its H5 page host), written from the app's calls in
// provider/http/HttpApi.kt. It runs in-process on 127.0.0.1 with the JDK's HttpServer and keeps its
// state in memory (Store), seeded from stubs/server/seed.json.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.MultipartReader
import okio.Buffer

/** A failed call: answered as HTTP 200 with this status and message, as the app expects. */
class ApiError(val status: Int, message: String) : Exception(message)

/** One request: its parameters (JSON body first, then the query string) and the caller. */
class Call(val store: Store, val exchange: HttpExchange, val query: Map<String, String>, val body: JsonObject, val raw: ByteArray) {
    private var caller: Store.Manager? = null
    var user: Store.Manager
        get() = caller ?: throw ApiError(9000, "登录已失效，请重新登录")
        set(value) { caller = value }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    fun opt(key: String): JsonElement? =
        body.get(key)?.takeUnless { it.isJsonNull } ?: query[key]?.let { JsonPrimitive(it) }

    fun str(key: String): String? = opt(key)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    /** A required text field; missing or blank answers 1001 with "请填写<label>". */
    fun text(key: String, label: String): String =
        str(key)?.trim()?.takeIf { it.isNotEmpty() } ?: throw ApiError(1001, "请填写$label")

    fun double(key: String): Double? = str(key)?.trim()?.toDoubleOrNull()

    fun long(key: String): Long? = double(key)?.toLong()

    fun int(key: String): Int? = double(key)?.toInt()

    fun id(key: String = "id"): Long = long(key) ?: throw ApiError(1001, "参数传入错误：缺少$key")

    /** A list of strings, sent as a JSON array (or a single value). */
    fun list(key: String): List<String> {
        val e = opt(key) ?: return emptyList()
        return if (e.isJsonArray) e.asJsonArray.filter { !it.isJsonNull }.map { it.asString } else listOf(e.asString)
    }

    /** The image urls under [key]; none is refused with [message]. */
    fun images(key: String, message: String): List<String> = list(key).ifEmpty { throw ApiError(1001, message) }

    /** A time sent as epoch millis or as "yyyy-MM-dd[ HH:mm[:ss]]" text. */
    fun time(key: String): Long? {
        val s = str(key)?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        s.toDoubleOrNull()?.let { return it.toLong() }
        val zone = ZoneId.systemDefault()
        for (pattern in listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")) {
            try {
                return LocalDateTime.parse(s, DateTimeFormatter.ofPattern(pattern)).atZone(zone).toInstant().toEpochMilli()
            } catch (e: Exception) {
            }
        }
        try {
            return LocalDate.parse(s).atStartOfDay(zone).toInstant().toEpochMilli()
        } catch (e: Exception) {
            throw ApiError(1001, "时间格式不正确：$s")
        }
    }

    /** One page of [items]: {list, total, pageNo, pageSize}; pageNo starts at 1. */
    fun <T> page(items: List<T>, map: (T) -> Any?): Map<String, Any> {
        val no = (int("pageNo") ?: 1).coerceAtLeast(1)
        val size = (int("pageSize") ?: 10).coerceIn(1, 100)
        val from = ((no - 1) * size).coerceAtMost(items.size)
        val list = items.subList(from, (from + size).coerceAtMost(items.size)).map(map)
        return linkedMapOf("list" to list, "total" to items.size, "pageNo" to no, "pageSize" to size)
    }
}

/** The route table: "METHOD /path" to a handler; open routes need no token. */
class Routes {
    class Route(val open: Boolean, val handler: (Call) -> Any?)

    val map = HashMap<String, Route>()

    fun get(path: String, open: Boolean = false, h: (Call) -> Any?) { map["GET $path"] = Route(open, h) }
    fun post(path: String, open: Boolean = false, h: (Call) -> Any?) { map["POST $path"] = Route(open, h) }
    fun put(path: String, open: Boolean = false, h: (Call) -> Any?) { map["PUT $path"] = Route(open, h) }
}

class ApiServer private constructor(private val seed: File) {
    private val executor: ExecutorService = Executors.newFixedThreadPool(4) { r ->
        Thread(r, "api-server").apply { isDaemon = true }
    }
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val baseUrl: String = "http://127.0.0.1:${server.address.port}"
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val routes = Routes()

    @Volatile
    private var store: Store = Store.load(seed, baseUrl)

    /** Paths whose next call the network loses halfway through its answer: nothing is done. */
    val dropNext: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Milliseconds each answer waits before it is sent, as on a slow network. */
    @Volatile
    var latency = 0L

    init {
        UserApi.register(routes)
        CustomerApi.register(routes)
        AchievementApi.register(routes)
        EquApi.register(routes)
        routes.post("/api/file/") { upload(it) }
        server.executor = executor
        server.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                e.printStackTrace()
                send(ex, 500, "text/plain; charset=utf-8", "server error".toByteArray())
            } finally {
                ex.close()
            }
        }
        server.start()
    }

    /** Reloads the seed: every change made since is dropped, tokens and SMS codes too. */
    fun reset() {
        store = Store.load(seed, baseUrl)
        dropNext.clear()
        latency = 0
    }

    /** The last SMS code sent to [phone] for [businessType] (1 login, 2 password reset). */
    fun smsCode(phone: String, businessType: Int): String? = synchronized(store) {
        store.smsCodes["$phone#$businessType"]?.code
    }

    /** The current state, for tests to check (and to change as the server's admin would). */
    fun store(): Store = store

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun handle(ex: HttpExchange) {
        val method = ex.requestMethod.uppercase()
        val path = ex.requestURI.rawPath
        val s = store
        if (dropNext.remove(path)) return drop(ex)
        when {
            method == "GET" && path.startsWith("/files/") ->
                return synchronized(s) { s.uploads[path.removePrefix("/files/")] }
                    ?.let { send(ex, 200, it.contentType, it.bytes) } ?: notFound(ex)
            method == "GET" && path.startsWith("/static/") ->
                return send(ex, 200, "image/png", s.image(path.removePrefix("/static/")))
            method == "GET" && path.startsWith("/download/") -> {
                val file = path.removePrefix("/download/")
                val version = synchronized(s) { s.version }
                return if (version != null && version.file == file) {
                    send(ex, 200, "application/vnd.android.package-archive", s.apk(version))
                } else notFound(ex)
            }
            method == "GET" && !path.startsWith("/api/") && !path.startsWith("/business/") ->
                return send(ex, 200, "text/html; charset=utf-8", page().toByteArray())
        }
        val route = routes.map["$method $path"]
        if (route == null) {
            val known = routes.map.keys.any { it.substringAfter(' ') == path }
            return sendJson(ex, if (known) 405 else 404, envelope(if (known) 405 else 404, if (known) "请求方式不支持" else "接口不存在", null))
        }
        val raw = ex.requestBody.readBytes()
        val result = synchronized(s) {
            try {
                val call = Call(s, ex, query(ex.requestURI.rawQuery), json(ex, raw), raw)
                if (!route.open) {
                    val token = call.header("token")?.takeIf { it.isNotEmpty() }
                    call.user = token?.let { s.tokens[it] }?.let { s.manager(it) }
                        ?: throw ApiError(9000, if (token == null) "请先登录" else "登录已失效，请重新登录")
                }
                envelope(0, "操作成功", route.handler(call))
            } catch (e: ApiError) {
                envelope(e.status, e.message ?: "操作失败", null)
            }
        }
        sendJson(ex, 200, result)
    }

    private fun envelope(status: Int, msg: String, data: Any?) = linkedMapOf("status" to status, "msg" to msg, "data" to data)

    /** Stores each multipart "files" part and answers one UploadFile {url, name, size} per part. */
    private fun upload(c: Call): List<Map<String, Any>> {
        val type = c.header("Content-Type") ?: ""
        val boundary = type.substringAfter("boundary=", "").substringBefore(';').trim('"', ' ')
        if (!type.startsWith("multipart/") || boundary.isEmpty()) throw ApiError(1002, "文件为空")
        val out = mutableListOf<Map<String, Any>>()
        MultipartReader(Buffer().write(c.raw), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                part.use {
                    val disposition = it.headers["Content-Disposition"] ?: ""
                    val name = Regex("(?:^|;)\\s*name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                    val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: "file"
                    val bytes = it.body.readByteArray()
                    if (name == "files" && bytes.isNotEmpty()) {
                        val url = c.store.saveUpload(fileName, bytes, it.headers["Content-Type"])
                        out += linkedMapOf("url" to url, "name" to fileName, "size" to bytes.size)
                    }
                }
            }
        }
        if (out.isEmpty()) throw ApiError(1002, "文件为空")
        return out
    }

    private fun json(ex: HttpExchange, raw: ByteArray): JsonObject {
        if (ex.requestHeaders.getFirst("Content-Type")?.contains("json") != true || raw.isEmpty()) return JsonObject()
        val e = try {
            JsonParser.parseString(String(raw, Charsets.UTF_8))
        } catch (e: Exception) {
            throw ApiError(1001, "参数传入错误：请求体不是JSON")
        }
        return if (e.isJsonObject) e.asJsonObject else throw ApiError(1001, "参数传入错误：请求体不是JSON对象")
    }

    private fun query(raw: String?): Map<String, String> =
        raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        } ?: emptyMap()

    private fun sendJson(ex: HttpExchange, code: Int, value: Any) =
        send(ex, code, "application/json; charset=utf-8", gson.toJson(value).toByteArray())

    /** A lost connection: the head and half the body of an answer, then the exchange closes short of its length. */
    private fun drop(ex: HttpExchange) {
        ex.requestBody.readBytes()
        ex.sendResponseHeaders(200, 64)
        ex.responseBody.run { write(ByteArray(32)); flush() }
    }

    private fun notFound(ex: HttpExchange) = send(ex, 404, "text/plain; charset=utf-8", "not found".toByteArray())

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        if (latency > 0) Thread.sleep(latency)
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    /** The H5 page host: one small page; the route after "#" picks what it says. */
    private fun page() = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
<title>站长助手</title></head>
<body><h3 id="title">站长助手</h3><p id="route"></p>
<script>
var names = {"/equ/deposit": "电子押金详情", "/equ/repair": "设备维保详情", "/equ/replace": "设备更换详情",
  "/equ/audit": "审核详情", "/agreement/user": "用户协议", "/agreement/privacy": "隐私政策", "/notice": "消息详情", "/activity": "活动"};
var route = location.hash.replace(/^#/, "").split("?")[0];
document.getElementById("title").textContent = names[route] || "站长助手";
document.getElementById("route").textContent = route;
</script></body></html>
"""

    companion object {
        private var shared: ApiServer? = null

        fun start(seed: File = File("stubs/server/seed.json")): ApiServer = ApiServer(seed)

        /**
         * One server per copy of this class; its base URL goes into the system property "gardaza.server".
         * Each Robolectric sandbox (one per graphics mode) loads its own copy, so every call sets the property.
         */
        @Synchronized
        fun shared(): ApiServer = (shared ?: start().also { shared = it }).also {
            System.setProperty("gardaza.server", it.baseUrl)
        }
    }
}
