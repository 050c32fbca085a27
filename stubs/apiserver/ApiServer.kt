package apiserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Stand-in for the app's API server, which can't be had. It serves the calls that ObronixApi
 * declares, on a local port, from the JSON files in [dataDir]; what clients post (devices, adhan
 * logs, event subscriptions) is kept in memory for the life of the server. The app reaches it when
 * the system property obronix.api.baseUrl is set to [baseUrl]. The app's audio files (the paths
 * that AdhanUtils.toAbsoluteUrl makes) are served from data/files at [filesUrl], which the system
 * property obronix.files.baseUrl names; so are the data's images, whose "/files/..." paths it
 * answers as addresses at [filesUrl].
 */
class ApiServer(private val dataDir: File = File("stubs/apiserver/data")) {
    private val json = Json { ignoreUnknownKeys = true }
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Devices registered through POST devices, in arrival order. */
    val devices = mutableListOf<JsonElement>()

    /** Adhan log reports received through POST debug/adhan-log. */
    val adhanLogs = mutableListOf<JsonElement>()

    /** The uuids that subscribed to event 1. */
    val subscribers = linkedSetOf<String>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/"

    val filesUrl: String get() = "http://127.0.0.1:${server.address.port}/files/"

    fun start(): ApiServer {
        server.createContext("/api/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, buildJsonObject { put("message", e.toString()) })
            }
        }
        server.createContext("/files/") { exchange ->
            val root = File(dataDir, "files").canonicalFile
            val file = File(root, exchange.requestURI.path.removePrefix("/files/")).canonicalFile
            if (file.isFile && file.path.startsWith(root.path + File.separator)) {
                val bytes = file.readBytes()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            } else {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/").trimEnd('/')
        val query = queryOf(exchange.requestURI.rawQuery)
        val segments = path.split('/')
        if (exchange.requestMethod == "POST") {
            val body = json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString())
            when (path) {
                "devices" -> devices.add(body)
                "debug/adhan-log" -> adhanLogs.add(body)
                "events/1/subscribe" -> subscribers.add(body.jsonObject.getValue("uuid").jsonPrimitive.content)
                else -> return send(exchange, 404, buildJsonObject { put("message", "no route $path") })
            }
            return send(exchange, 200, buildJsonObject { put("data", JsonNull) })
        }
        val data: JsonElement = when {
            path == "most-used-lists" -> file("most-used-lists")
            path == "configs" -> file("configs")
            path == "app-versions" -> newerVersions(query.getValue("code").toLong())
            path == "quick-access" -> quickAccess(query["dataVersion"]?.toInt() ?: 0)
            path == "v1/islamic-calendar" -> calendarChanges(query["version"]?.toInt() ?: 0)
            path == "banners" -> file("banners")
            path == "themes" -> file("themes").jsonObject[query["market"]] ?: JsonObject(emptyMap())
            path == "reciters" -> file("reciters")
            path == "events/1" -> buildJsonObject {
                put("subscribers_count", file("event").jsonObject.getValue("subscribers_count").jsonPrimitive.int + subscribers.size)
            }
            path == "static/azans" -> file("azans")
            segments.size == 3 && segments[0] == "books" && segments[2] == "translations" ->
                file("translators").jsonObject[segments[1]] ?: JsonArray(emptyList())
            segments.size == 4 && segments[0] == "books" && segments[2] == "translations" ->
                file("translated-contents").jsonObject["${segments[1]}/${segments[3]}"] ?: JsonArray(emptyList())
            else -> return send(exchange, 404, buildJsonObject { put("message", "no route $path") })
        }
        send(exchange, 200, JsonObject(mapOf("data" to data)))
    }

    /** Versions whose code is above the caller's build code, oldest first. */
    private fun newerVersions(code: Long): JsonElement =
        JsonArray(file("app-versions").jsonArray.filter { it.jsonObject.getValue("code").jsonPrimitive.long > code })

    /** The quick-access list, or an empty one when the caller already holds its data version. */
    private fun quickAccess(dataVersion: Int): JsonElement {
        val source = file("quick-access").jsonObject
        return if (source.getValue("dataVersion").jsonPrimitive.int > dataVersion) source.getValue("items") else JsonArray(emptyList())
    }

    /**
     * The month starts added and removed since the caller's version: later releases override
     * earlier ones, so a month added and then removed counts as removed.
     */
    private fun calendarChanges(version: Int): JsonElement {
        val releases = file("islamic-calendar").jsonArray.map { it.jsonObject }
            .sortedBy { it.getValue("version").jsonPrimitive.int }
        val inserted = linkedSetOf<String>()
        val deleted = linkedSetOf<String>()
        var latest = version
        for (release in releases) {
            val v = release.getValue("version").jsonPrimitive.int
            if (v <= version) continue
            latest = v
            for (jdn in release["insert"]?.jsonArray.orEmpty()) jdn.jsonPrimitive.content.let { deleted.remove(it); inserted.add(it) }
            for (jdn in release["delete"]?.jsonArray.orEmpty()) jdn.jsonPrimitive.content.let { inserted.remove(it); deleted.add(it) }
        }
        return buildJsonObject {
            put("version", latest)
            put("insert", JsonArray(inserted.map { JsonPrimitive(it) }))
            put("delete", JsonArray(deleted.map { JsonPrimitive(it) }))
        }
    }

    private fun file(name: String): JsonElement =
        json.parseToJsonElement(File(dataDir, "$name.json").readText().replace("\"/files/", "\"$filesUrl"))

    private fun queryOf(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun send(exchange: HttpExchange, status: Int, body: JsonElement) {
        val bytes = body.toString().encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
