// Part of the back-end stand-in (see StandIn.kt): the other packets the server pushes to a connected driver,
// written from the stand-in's data, for `standIn.tcp.push(carrierId, number, body)`: an SOS of another driver
// (87), a failed charge (110), a text message from the dispatcher (89), a deferred order awaiting the driver's
// confirmation (116) and a rider's request to change the current order (25).
package backend.tcp

import com.google.gson.JsonObject

/** A route point (DeliveryPoint): address (1), location (3), type (4: pickup 1, drop-off 2). */
internal fun routePoint(address: String?, lat: Float?, lng: Float?, pickup: Boolean) =
    Proto().string(1, address).message(3, Proto().float(1, lat).float(2, lng)).int(4, if (pickup) 1 else 2)

/** The route of a "route": {"route_points": [...]} of the data file as RouteInfo: points (1). */
private fun route(route: JsonObject?) = Proto().apply {
    route?.getAsJsonArray("route_points")?.forEach {
        val p = it.asJsonObject
        message(1, routePoint(p["address_name"]?.asString, p["lat"]?.asFloat, p["lng"]?.asFloat, p["type"]?.asString == "pickup"))
    }
}

/** An SOS that [driver] of "drivers" raised (packet 87, DriverEvent): phone (2), name (3), location (4), time (6). */
fun sos(driver: JsonObject, lat: Float, lng: Float): ByteArray = Proto()
    .string(2, driver["phone"]?.asString)
    .string(3, listOfNotNull(driver["first_name"]?.asString, driver["last_name"]?.asString).joinToString(" "))
    .message(4, Proto().float(1, lat).float(2, lng))
    .long(6, System.currentTimeMillis() / 1000)
    .bytes()

/** A charge that failed (packet 110, OrderCancellation) for CancellationReason [reason] (3 is a missing tax number). */
fun paymentFailed(reason: Int): ByteArray = Proto().long(2, System.currentTimeMillis() / 1000).int(3, reason).bytes()

/** A text message from the dispatcher (packet 89, PushNotification): time (1), text (2), title (4). */
fun textMessage(title: String, text: String): ByteArray =
    Proto().long(1, System.currentTimeMillis() / 1000).string(2, text).string(4, title).bytes()

/**
 * A deferred order of the main section's "deferred_orders" (packet 116, OrderReference): order id (1) and its
 * CourierOrderOffer (2) with pickup time (3), price (4), route (6) and DeferredOrderStatus [status] (7: 1 awaits
 * the driver's confirmation, 3 its time ran out).
 */
fun deferredOrderStatus(order: JsonObject, status: Int): ByteArray = Proto()
    .string(1, order["id"].asString)
    .message(2, Proto()
        .long(3, order["pickup_time"]?.asLong)
        .message(4, order.getAsJsonObject("price")?.let { Proto().long(1, (it["amount"].asDouble * 100).toLong()).string(2, it["currency_code"].asString) })
        .message(6, route(order.getAsJsonObject("route")))
        .int(7, status))
    .bytes()

/**
 * A rider's request to change [current], an order of the ride section's "orders" (packet 25, StateChange): the
 * current order (1) and the changed one (2) as OrderInfo, with pickup time (3), price (9, 10), route (11) and id (91);
 * [changed] replaces the route points of the current order; [requestId] is the request's id (1002).
 */
fun changeRequest(current: JsonObject, changed: JsonObject, requestId: String): ByteArray {
    fun info(order: JsonObject) = Proto()
        .long(3, order["pickup_time"]?.takeUnless { it.isJsonNull }?.asLong)
        .long(9, order.getAsJsonObject("cost")?.let { (it["amount"].asDouble * 100).toLong() })
        .string(10, order.getAsJsonObject("cost")?.get("currency_code")?.asString)
        .message(11, route(order.getAsJsonObject("route")))
        .string(91, order["id"].asString)
    return Proto().message(1, info(current)).message(2, info(changed)).string(1002, requestId).bytes()
}
