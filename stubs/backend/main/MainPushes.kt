// Part of the back-end stand-in (see StandIn.kt): the main screen's pushes over TCP. A driver who connects
// gets the restrictions of data.json's "main" section (packet 53, RestrictionsConfig); an offer taken or
// withdrawn leaves the ether list of every connected driver (packet 22).
package backend.main

import backend.StandIn
import backend.tcp.Proto
import backend.tcp.tcp
import com.google.gson.JsonObject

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

fun mainPushes(standIn: StandIn) {
    val main = standIn.section("main")
    standIn.tcp.onConnected += { carrierId ->
        if (standIn.section("drivers").entrySet().any { it.value.asJsonObject["uid"]?.asString == carrierId }) {
            standIn.tcp.push(carrierId, 53, restrictions(main))
        }
    }
}
