// Part of the back-end stand-in (see StandIn.kt): the HTTP side, a table of the REST calls the app makes,
// served by the JDK's own HTTP server on this machine only.
package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class Http {
    class Request(
        val method: String,
        val path: String,
        val params: Map<String, String>,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val text: String,
    ) {
        /** The JSON body (JsonNull when there is none or it isn't JSON). */
        val body: JsonElement by lazy { runCatching { JsonParser.parseString(text) }.getOrNull() ?: JsonNull.INSTANCE }
        val json: JsonObject get() = body as? JsonObject ?: JsonObject()
        fun param(name: String): String = params.getValue(name)
        /** The access token of the Authorization header (the last one: a resent call carries two). */
        val token: String? get() = headers["authorization"]?.split(',')?.last()?.trim()?.removePrefix("Bearer ")
    }

    /** An answer: [body] is sent as JSON (a JsonElement as it is, anything else through Gson), a ByteArray as a PNG image, null as an empty body. */
    class Response(val status: Int, val body: Any?)

    /** Thrown by a handler to answer with the error body the app's ErrorInterceptor and ErrorMapper read. */
    class Failure(val status: Int, val subCode: Int, message: String) : RuntimeException(message)

    private class Route(val method: String, val template: String, val handler: (Request) -> Any?) {
        val segments = template.trim('/').split('/')
    }

    private val routes = mutableListOf<Route>()
    private val gson = Gson()
    private var server: HttpServer? = null
    val port: Int get() = server!!.address.port
    /** Every call answered, "METHOD path status", for tests and the start's log. */
    val log = java.util.concurrent.CopyOnWriteArrayList<String>()
    /** Calls answered without an access token, as "METHOD template". */
    val open = HashSet<String>()
    /** Checks the access token of every other call; throws a Failure to refuse it. */
    var authorise: (Request) -> Unit = {}

    /** Registers [method] [template] (path parameters as {name}); the handler's result is the 200 body (Response for another status). */
    fun on(method: String, template: String, handler: (Request) -> Any?) {
        routes += Route(method, template, handler)
    }

    fun get(template: String, handler: (Request) -> Any?) = on("GET", template, handler)
    fun put(template: String, handler: (Request) -> Any?) = on("PUT", template, handler)
    fun post(template: String, handler: (Request) -> Any?) = on("POST", template, handler)
    fun delete(template: String, handler: (Request) -> Any?) = on("DELETE", template, handler)

    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            executor = Executors.newCachedThreadPool { Thread(it, "backend-http").apply { isDaemon = true } }
            createContext("/") { exchange -> exchange.use { serve(it) } }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            decode(k) to decode(v)
        }
        val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(",") }
        val text = exchange.requestBody.readBytes().decodeToString()
        val segments = path.trim('/').split('/')
        var params: Map<String, String>? = null
        val route = routes.firstOrNull { it.method == exchange.requestMethod && match(it.segments, segments).also { m -> params = m } != null }
        val request = Request(exchange.requestMethod, path, params.orEmpty(), query, headers, text)
        val response = try {
            if (route != null && "${route.method} ${route.template}" !in open) authorise(request)
            when (val result = route?.handler?.invoke(request)) {
                is Response -> result
                else -> Response(if (route == null) 404 else 200, result)
            }
        } catch (failure: Failure) {
            Response(failure.status, errorBody(failure.subCode, failure.message.orEmpty()))
        } catch (fault: Exception) {
            fault.printStackTrace()
            Response(500, errorBody(0, fault.toString()))
        }
        log += "${exchange.requestMethod} $path ${response.status}"
        val bytes = when (val body = response.body) {
            null -> ByteArray(0)
            is JsonElement -> body.toString().encodeToByteArray()
            is ByteArray -> body
            else -> gson.toJson(body).encodeToByteArray()
        }
        exchange.responseHeaders.add("Content-Type", if (response.body is ByteArray) "image/png" else "application/json; charset=UTF-8")
        exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    private fun match(template: List<String>, segments: List<String>): Map<String, String>? {
        if (template.size != segments.size) return null
        val params = HashMap<String, String>()
        for ((t, s) in template.zip(segments)) {
            if (t.startsWith('{') && t.endsWith('}')) params[t.substring(1, t.length - 1)] = decode(s)
            else if (t != s) return null
        }
        return params
    }

    private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)

    companion object {
        /** The error body of the app's ServerErrorParser: {"error": {"code", "sub_code", "message"}}. */
        fun errorBody(subCode: Int, message: String) = JsonObject().apply {
            add("error", JsonObject().apply {
                addProperty("code", subCode)
                addProperty("sub_code", subCode)
                addProperty("message", message)
            })
        }
    }
}
