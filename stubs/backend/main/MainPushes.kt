// Part of the back-end stand-in (see StandIn.kt): the main screen's pushes over TCP. A driver who connects
// gets the restrictions of data.json's "main" section (packet 53, RestrictionsConfig); an offer taken or
// withdrawn leaves the ether list of every connected driver (packet 22). The filters a driver switches on
// in its list come as packet 55 (ConfigBundle): they are switched at the "main" section's order filters
// and answered with the active filters (56, SearchConfigs).
package backend.main

import backend.StandIn
import backend.tcp.Proto
import backend.tcp.tcp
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

fun mainPushes(standIn: StandIn) {
    val main = standIn.section("main")
    standIn.tcp.onReceived += { packet ->
        if (packet.packetNumber == 55 && packet.carrierId != null) {
            enableFilters(main, packet.body)
            // SearchConfigs' configs (1) are ConfigBundle's, field for field.
            standIn.tcp.push(packet.carrierId, 56, packet.body)
        }
    }
    standIn.tcp.onConnected += { carrierId ->
        if (standIn.section("drivers").entrySet().any { it.value.asJsonObject["uid"]?.asString == carrierId }) {
            standIn.tcp.push(carrierId, 53, restrictions(main))
        }
    }
}
