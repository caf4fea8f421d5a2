// Stand-in for the service's back end (REST over HTTP and the TCP connection), which dispatches orders to
// drivers and couriers and can't be reached here: it is not rebuilt. It listens on this machine only and
// answers the calls the app makes from the state in one JSON file (stubs/backend/data.json, or the file
// the start names), which what the app writes changes where the app reads it back.
package backend

import backend.analytics.analyticsCalls
import backend.delivery.deliveryCalls
import backend.login.loginCalls
import backend.main.mainCalls
import backend.main.mainPushes
import backend.money.infoCalls
import backend.money.moneyCalls
import backend.records.recordsCalls
import backend.ride.rideCalls
import backend.session.sessionCalls
import backend.tcp.tcpCalls
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class StandIn(dataFile: File = File(System.getProperty("backend.data", "stubs/backend/data.json"))) {
    /** The back end's state: the data file as read, then changed by the app's calls. */
    val state: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject
    val http = Http()

    /** scheme://host:port of the REST calls, without a trailing slash. */
    val baseUrl: String get() = "http://127.0.0.1:${http.port}"

    init {
        // A call needs the access token of a live session, unless it is one of the open calls.
        http.authorise = { if (session(it.token) == null) throw Http.Failure(401, 0, "Access token expired or unknown") }
        // Each area's calls, in its own file.
        listOf<(StandIn) -> Unit>(
            ::loginCalls,
            ::sessionCalls,
            ::mainCalls,
            ::recordsCalls,
            ::mainPushes,
            ::tcpCalls,
            ::rideCalls,
            ::deliveryCalls,
            ::moneyCalls,
            ::infoCalls,
            ::analyticsCalls,
        ).forEach { it(this) }
    }

    fun start(): StandIn = apply { http.start() }

    fun stop() {
        http.stop()
    }

    /** The section [name] of the state (an object), created empty when the data file has none. */
    fun section(name: String): JsonObject =
        state.getAsJsonObject(name) ?: JsonObject().also { state.add(name, it) }

    /** The live session (auth.sessions) of an access token, or null when it is unknown or expired. */
    fun session(accessToken: String?): JsonObject? = sessions().map { it.asJsonObject }.firstOrNull {
        it["access_token"].asString == accessToken && it["expires_at"].asLong > System.currentTimeMillis() / 1000
    }

    fun sessions(): JsonArray = section("auth").getAsJsonArray("sessions") ?: JsonArray().also { section("auth").add("sessions", it) }

    /** The account (auth.accounts) of [phone], compared by its digits, or null. */
    fun account(phone: String?): JsonObject? = section("auth").getAsJsonArray("accounts").map { it.asJsonObject }
        .firstOrNull { phone != null && digits(it["phone"].asString) == digits(phone) }

    /** The account whose access token [request] carries. */
    fun account(request: Http.Request): JsonObject =
        account(session(request.token)?.get("phone")?.asString) ?: throw Http.Failure(401, 0, "Access token expired or unknown")

    /** The driver profile (drivers-me) of the caller; 404 when the account has none. */
    fun driver(request: Http.Request): JsonObject = profile("drivers", account(request)["driver"])

    /** The courier profile (couriers-me) of the caller; 404 when the account has none. */
    fun courier(request: Http.Request): JsonObject = profile("couriers", account(request)["courier"])

    private fun profile(section: String, id: com.google.gson.JsonElement?): JsonObject =
        id?.takeIf { !it.isJsonNull }?.let { section(section).getAsJsonObject(it.asString) }
            ?: throw Http.Failure(404, 101, "No such profile")

    companion object {
        fun digits(phone: String) = phone.filter(Char::isDigit)
    }
}
