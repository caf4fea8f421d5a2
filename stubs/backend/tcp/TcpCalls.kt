// Part of the back-end stand-in (see StandIn.kt): the REST calls of the TCP side. The TCP configuration
// (this server's loopback address, its key, IV and signing secret), the driver's online switch, whose state
// goes out as packet 52 (also on each connect), and the order offers of data.json's "offers", pushed one at a
// time as packet 31 to a driver who goes online.
package backend.tcp

import backend.Http
import backend.StandIn
import backend.main.pushInTurn
import backend.main.sendEther
import com.google.gson.JsonObject
import java.net.InetAddress
import java.util.Base64

/** The driver's state as packet 52 (OrderStatusUpdate): DRIVER_STATUS_ADVANCED (1) is online. */
fun driverStatus(state: String?) = Proto().int(1, if (state == "advanced") 1 else 0).bytes()

/** An offer of "offers" as packet 31 (OrderOffer); prices in minor units, distances in metres. */
fun offer(offer: JsonObject): ByteArray = Proto().apply {
    fun value(name: String) = offer[name]?.takeUnless { it.isJsonNull }
    int(2, value("distance_meters")?.asInt)
    long(3, value("pickup_time")?.asLong)
    float(9, value("surge_multiplier")?.asFloat)
    int(11, value("payment_type")?.asInt)
    string(13, value("comment")?.asString)
    long(14, value("price")?.asLong)
    string(15, value("currency")?.asString)
    offer.getAsJsonArray("route")?.forEach { point ->
        val p = point.asJsonObject
        message(16, routePoint(p["address"]?.asString, p["lat"]?.asFloat, p["lng"]?.asFloat, p["type"]?.asString == "pickup"))
    }
    message(17, Proto().int(1, value("to_pickup_seconds")?.asInt).int(2, value("to_pickup_meters")?.asInt))
    message(18, Proto().string(1, value("product")?.asString))
    message(21, Proto().int(1, value("payment_type")?.asInt))
    message(22, Proto().int(1, value("conditions_version")?.asInt))
    // Its optional offers (an offer the driver may decline), each a rejection info of its type (1 is additional) and its
    // reasons (RejectionReason2: 1 lower price, 2 out of pick-up radius).
    offer.getAsJsonArray("optional_offers")?.map { it.asJsonObject }?.forEach { optional ->
        message(26, Proto().int(1, optional["type"]?.asInt).apply { optional.getAsJsonArray("reasons")?.forEach { int(2, it.asInt) } })
    }
    // The app maps only ride-hailing (1) and delivery (2) offers.
    int(24, if (value("order_system_type")?.asString == "delivery") 2 else 1)
    string(91, value("id")?.asString)
    bool(103, true)
    string(1002, java.util.UUID.randomUUID().toString())
}.bytes()

fun tcpCalls(standIn: StandIn) {
    val tcp = standIn.tcp
    val statuses = standIn.section("tcp").let { it.getAsJsonObject("driver_status") ?: JsonObject().also { s -> it.add("driver_status", s) } }

    fun configuration() = JsonObject().apply {
        addProperty("endpoint", "${InetAddress.getLoopbackAddress().hostAddress}:${tcp.port}")
        addProperty("secret", tcp.secret)
        add("encryption_key", JsonObject().apply {
            addProperty("key", Base64.getEncoder().encodeToString(tcp.key))
            addProperty("iv", Base64.getEncoder().encodeToString(tcp.iv))
            // Seconds: the app refreshes the keys when they run out.
            addProperty("expires_in", 86400)
        })
        addProperty("delay_ms", 5000)
        addProperty("max_delay_ms", 60000)
        addProperty("max_retry_count", 10)
    }
    standIn.http.get("/api/v1/driver/configuration/tcp") { configuration() }
    standIn.http.get("/api/v1/courier/configuration/tcp") { configuration() }

    // The online switch: the state goes back to the driver as packet 52, and a driver who goes online
    // gets the offers meant for it (an offer without "driver" is meant for every driver) and the ether (MainPushes).
    standIn.http.put("/api/v1/driver/status/{state}") { req ->
        val uid = standIn.driver(req)["uid"].asString
        val state = req.param("state").takeIf { it == "advanced" || it == "idle" }
            ?: throw Http.Failure(400, 0, "Unknown driver state ${req.param("state")}")
        statuses.addProperty(uid, state)
        tcp.push(uid, 52, driverStatus(state))
        if (state == "advanced") {
            standIn.state.getAsJsonArray("offers")?.map { it.asJsonObject }
                ?.filter { it["driver"]?.asString.let { driver -> driver == null || driver == uid } }
                ?.forEach { pushInTurn(standIn, uid, 31, offer(it)) }
            sendEther(standIn, uid)
        }
        null
    }

    // A driver learns its state from the server once connected.
    tcp.onConnected += { carrierId ->
        if (standIn.section("drivers").entrySet().any { it.value.asJsonObject["uid"]?.asString == carrierId }) {
            tcp.push(carrierId, 52, driverStatus(statuses[carrierId]?.asString))
        }
    }
}
