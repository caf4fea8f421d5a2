// Part of the back-end stand-in (see StandIn.kt): the main screen's pushes over TCP. A driver who connects
// gets the restrictions of data.json's "main" section (packet 53, RestrictionsConfig), one who goes online
// the broadcast orders of its "ether" that the filters on for the ether let through (21); an order taken or withdrawn
// leaves the ether list of every connected driver (packet 22), a personal offer withdrawn is refused to the
// driver it was offered to (34). The filters a driver switches on in its list come as packet 55
// (ConfigBundle): they are switched at the "main" section's order filters, answered with the active
// filters (56, SearchConfigs), and the ether follows them.
package backend.main

import backend.StandIn
import backend.tcp.Proto
import backend.tcp.routePoint
import backend.tcp.tcp
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.protobuf.CodedInputStream

/** The "restrictions" of the main section as RestrictionsConfig: restrictions (1), driver_blocking (2), restricted_features (3). */
internal fun restrictions(main: JsonObject): ByteArray = Proto().apply {
    val config = main.getAsJsonObject("restrictions") ?: JsonObject()
    config.getAsJsonArray("restrictions")?.forEach { item ->
        val restriction = item.asJsonObject
        message(1, Proto().apply {
            restriction.getAsJsonArray("restriction_types")?.forEach { int(1, it.asInt) }
            int(2, restriction["restriction_reason"]?.asInt)
            long(3, restriction["from"]?.asLong)
            long(4, restriction["to"]?.asLong)
        })
    }
    config.getAsJsonArray("driver_blocking")?.let { reasons -> message(2, Proto().apply { reasons.forEach { int(2, it.asInt) } }) }
    config.getAsJsonArray("restricted_features")?.forEach { int(3, it.asInt) }
}.bytes()

/**
 * The filters of ConfigBundle [body] (configs (1) of FilterSettings: filter_uid (91), offer_enabled (2),
 * broadcast_enabled (3)) are the driver's active ones: each order filter takes their flags, the others are
 * switched off; a flag switched on is stamped as the filter call does.
 */
private fun enableFilters(main: JsonObject, body: ByteArray) {
    val active = HashMap<String, Pair<Boolean, Boolean>>()
    fields(body).filter { it.first == 1 }.forEach { (_, config) ->
        val settings = fields(config as ByteArray).toMap()
        active[String(settings[91] as ByteArray)] = (settings[2] == 1L) to (settings[3] == 1L)
    }
    val now = System.currentTimeMillis() / 1000
    main.getAsJsonObject("filters")?.getAsJsonArray("order_filters")?.map { it.asJsonObject }?.forEach { filter ->
        val (offer, broadcast) = active[filter["filter_id"].asString] ?: (false to false)
        for ((flag, on, at) in listOf(Triple("for_offer", offer, "offer_enabled_at"), Triple("for_broadcast", broadcast, "broadcast_enabled_at"))) {
            if (on && filter[flag]?.asBoolean != true) filter.addProperty(at, now)
            if (!on) filter.add(at, null)
            filter.addProperty(flag, on)
        }
    }
}

/** The fields of a message: (number, bytes of a length-delimited one or the value of a varint). */
private fun fields(body: ByteArray): List<Pair<Int, Any>> {
    val input = CodedInputStream.newInstance(body)
    val fields = ArrayList<Pair<Int, Any>>()
    while (true) {
        val tag = input.readTag()
        if (tag == 0) return fields
        when (tag and 7) {
            0 -> fields += (tag ushr 3) to input.readInt64()
            2 -> fields += (tag ushr 3) to input.readByteArray()
            else -> input.skipField(tag)
        }
    }
}

/** A broadcast order of "ether" as packet 21 (DriverOrder): an offer's fields, numbered as DriverOrder numbers them. */
private fun etherOrder(order: JsonObject): ByteArray = Proto().apply {
    fun value(name: String) = order[name]?.takeUnless { it.isJsonNull }
    int(2, value("distance_meters")?.asInt)
    long(3, value("pickup_time")?.asLong)
    float(9, value("surge_multiplier")?.asFloat)
    int(11, value("payment_type")?.asInt)
    string(13, value("comment")?.asString)
    long(14, value("price")?.asLong)
    string(15, value("currency")?.asString)
    order.getAsJsonArray("route")?.forEach { point ->
        val p = point.asJsonObject
        message(16, routePoint(p["address"]?.asString, p["lat"]?.asFloat, p["lng"]?.asFloat, p["type"]?.asString == "pickup"))
    }
    message(20, Proto().int(1, value("to_pickup_seconds")?.asInt).int(2, value("to_pickup_meters")?.asInt))
    message(21, Proto().string(1, value("product")?.asString))
    message(23, Proto().int(1, value("payment_type")?.asInt))
    message(24, Proto().int(1, value("conditions_version")?.asInt))
    int(25, 1)
    string(91, value("id")?.asString)
}.bytes()

/** Whether [order] passes the parts of [filter] that are on: the distance to its pickup, the sectors (their outlines' bounds) it starts in. */
private fun passes(main: JsonObject, order: JsonObject, filter: JsonObject): Boolean {
    fun part(name: String) = filter.getAsJsonObject("filters")?.getAsJsonObject(name)?.takeIf { it["is_enabled"]?.asBoolean == true }
    part("distance")?.let { if ((order["to_pickup_meters"]?.asDouble ?: 0.0) > it["max_distance_km"].asDouble * 1000) return false }
    val sectorIds = part("include_source_sectors")?.getAsJsonArray("sector_ids")?.map { it.asString } ?: return true
    val pickup = order.getAsJsonArray("route")?.firstOrNull()?.asJsonObject ?: return false
    return main.getAsJsonObject("region")?.getAsJsonArray("sectors").orEmpty().map { it.asJsonObject }
        .filter { it["sector_id"].asString in sectorIds }
        .any { sector ->
            val corners = sector.getAsJsonObject("geometry").getAsJsonArray("coordinates")[0].asJsonArray.map { it.asJsonArray }
            pickup["lng"].asDouble in corners.minOf { it[0].asDouble }..corners.maxOf { it[0].asDouble } &&
                pickup["lat"].asDouble in corners.minOf { it[1].asDouble }..corners.maxOf { it[1].asDouble }
        }
}

private fun JsonArray?.orEmpty() = this ?: JsonArray()

/** The ether of [carrierId] (gone online): each order of "ether" that no filter on for the ether keeps out comes (21), the others go (22), one at a time. */
internal fun sendEther(standIn: StandIn, carrierId: String) {
    val main = standIn.section("main")
    val etherFilters = main.getAsJsonObject("filters")?.getAsJsonArray("order_filters").orEmpty().map { it.asJsonObject }
        .filter { it["for_broadcast"]?.asBoolean == true }
    val packets = main.getAsJsonArray("ether").orEmpty().map { it.asJsonObject }.map { order ->
        if (etherFilters.isEmpty() || etherFilters.any { passes(main, order, it) }) 21 to etherOrder(order)
        else 22 to Proto().string(91, order["id"].asString).bytes()
    }
    packets.forEach { (number, body) -> pushInTurn(standIn, carrierId, number, body) }
}

private val pushesInTurn = java.util.concurrent.Executors.newSingleThreadExecutor { Thread(it, "backend-pushes").apply { isDaemon = true } }

/**
 * Pushes packet [number] to [carrierId] (every driver when null). A server pushes the ether's orders, their withdrawals and
 * a driver's offers as they come, not back to back: the app keeps only the newest 21 (and 22, and 31) that its collector
 * hasn't taken yet, so each goes a second before the next, on the pushes' own thread (the call that set it off is
 * answered at once).
 */
internal fun pushInTurn(standIn: StandIn, carrierId: String?, number: Int, body: ByteArray) = pushesInTurn.execute {
    standIn.tcp.push(carrierId, number, body)
    Thread.sleep(1000)
}

/** The order [orderId] of "ether" or "offers" is gone, taken by a driver or withdrawn by its rider: it leaves every driver's ether (22). */
internal fun leavesTheEther(standIn: StandIn, orderId: String) {
    val ether = standIn.section("main").getAsJsonArray("ether").orEmpty()
    ether.firstOrNull { it.asJsonObject["id"].asString == orderId }?.let { ether.remove(it) }
    pushInTurn(standIn, null, 22, Proto().string(91, orderId).bytes())
}

/**
 * The rider withdraws the order [orderId] before it is taken: a broadcast order leaves every driver's ether (22), a
 * personal offer of "offers" is refused to the driver it was offered to (34, OrderCancellation2: order_uid (91),
 * reason (2) ORDER_CANCELED (3)).
 */
fun riderWithdraws(standIn: StandIn, orderId: String) {
    val offers = standIn.state.getAsJsonArray("offers").orEmpty()
    val offer = offers.map { it.asJsonObject }.firstOrNull { it["id"]?.asString == orderId } ?: return leavesTheEther(standIn, orderId)
    offers.remove(offer)
    standIn.tcp.push(offer["driver"]?.asString, 34, Proto().string(91, orderId).int(2, 3).bytes())
}

fun mainPushes(standIn: StandIn) {
    val main = standIn.section("main")
    standIn.tcp.onReceived += { packet ->
        if (packet.packetNumber == 55 && packet.carrierId != null) {
            enableFilters(main, packet.body)
            // SearchConfigs' configs (1) are ConfigBundle's, field for field.
            standIn.tcp.push(packet.carrierId, 56, packet.body)
            sendEther(standIn, packet.carrierId)
        }
    }
    standIn.tcp.onConnected += { carrierId ->
        if (standIn.section("drivers").entrySet().any { it.value.asJsonObject["uid"]?.asString == carrierId }) {
            standIn.tcp.push(carrierId, 53, restrictions(main))
        }
    }
}
