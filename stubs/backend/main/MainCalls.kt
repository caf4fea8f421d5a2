// Part of the back-end stand-in (see StandIn.kt): the main screen's REST calls. The order filters and the
// fast-search filter, the current region with its sectors and the deferred orders are the "main" section
// of the state; taking an offer of "offers" (pushed as packet 31 by the TCP side) or a broadcast order of the
// main section's "ether" (21, MainPushes) makes it the driver's current order in the "ride" section, where the
// current-order calls read it; so does reserving a deferred order. A delivery offer (order_system_type delivery)
// taken is the driver's order of the "delivery" section, accepted as a courier's offer is there.
package backend.main

import backend.Http
import backend.StandIn
import backend.delivery.acceptDeliveryOrder
import backend.tcp.Proto
import backend.tcp.tcp
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

fun mainCalls(standIn: StandIn) {
    val main = standIn.section("main")
    fun filters() = main.getAsJsonObject("filters") ?: JsonObject().also { main.add("filters", it) }
    fun orderFilters() = filters().getAsJsonArray("order_filters") ?: JsonArray().also { filters().add("order_filters", it) }
    fun now() = System.currentTimeMillis() / 1000

    with(standIn.http) {
        get("/api/v1/filters") { filters() }
        // Registered before /api/v1/filters/{filterId}, which would take its path too.
        put("/api/v1/filters/fast-search") { req ->
            val fastSearch = filters().getAsJsonObject("fast_search_filter") ?: JsonObject().also { filters().add("fast_search_filter", it) }
            val enabled = req.json["is_enabled"]?.takeUnless { it.isJsonNull }?.asBoolean == true
            if (enabled && fastSearch["is_enabled"]?.asBoolean != true) fastSearch.addProperty("enabled_at", now())
            fastSearch.addProperty("is_enabled", enabled)
            req.json.getAsJsonObject("filter_parts")?.let { parts ->
                // How often the home search may still be switched on is the server's count: it stays.
                fastSearch.getAsJsonObject("filter_parts")?.getAsJsonObject("home")?.get("activations")
                    ?.let { parts.getAsJsonObject("home")?.add("activations", it) }
                fastSearch.add("filter_parts", parts)
            }
            null
        }
        // Creates or updates the filter; switching it on for offers or broadcast stamps the time.
        put("/api/v1/filters/{filterId}") { req ->
            val id = req.param("filterId")
            val filter = req.json.deepCopy().apply { addProperty("filter_id", id) }
            if (filter["name"]?.takeUnless { it.isJsonNull }?.asString.isNullOrBlank()) throw Http.Failure(400, 4030, "A filter needs a name")
            val old = orderFilters().map { it.asJsonObject }.firstOrNull { it["filter_id"]?.asString == id }
            for ((flag, at) in listOf("for_offer" to "offer_enabled_at", "for_broadcast" to "broadcast_enabled_at")) {
                val on = filter[flag]?.takeUnless { it.isJsonNull }?.asBoolean == true
                filter.addProperty(at, if (!on) null else old?.get(at)?.takeIf { old[flag]?.asBoolean == true }?.asLong ?: now())
            }
            if (old != null) orderFilters().remove(old)
            orderFilters().add(filter)
            null
        }
        delete("/api/v1/filters/{filterId}") { req ->
            val filter = orderFilters().firstOrNull { it.asJsonObject["filter_id"]?.asString == req.param("filterId") }
                ?: throw Http.Failure(404, 4030, "No filter ${req.param("filterId")}")
            orderFilters().remove(filter)
            null
        }

        // The region the driver works in; an empty answer when the app already holds its version.
        get("/api/v1/regions/current") { req ->
            val region = main.getAsJsonObject("region") ?: throw Http.Failure(404, 4061, "No region")
            if (req.query["if-modified-since-version"] == region["version"]?.asString) null else region
        }

        // A personal offer: taken once, in the conditions it was offered in.
        put("/api/v1/orders/{orderId}/offer/accept") { req -> take(standIn, req) }
        get("/api/v1/orders/{orderId}/offer/status") { req -> taking(standIn, req.param("orderId")) }
        put("/api/v1/orders/{orderId}/offer/reject") { req ->
            offers(standIn).remove(offer(standIn, req.param("orderId")))
            null
        }
        // A broadcast (ether) order: the app sends the offer's accept and then asks how the taking went.
        put("/api/v1/orders/{orderId}/taking") { req -> take(standIn, req) }
        get("/api/v1/orders/{orderId}/taking") { req -> taking(standIn, req.param("orderId")) }

        get("/api/v1/deferred-orders") { req ->
            val all = main.getAsJsonArray("deferred_orders") ?: JsonArray()
            val from = req.query["cursor"]?.toIntOrNull() ?: 0
            val limit = req.query["limit"]?.toIntOrNull() ?: all.size()
            JsonObject().apply {
                add("order_list", JsonArray().apply { all.drop(from).take(limit).forEach(::add) })
                if (from + limit < all.size()) addProperty("next_cursor", (from + limit).toString())
            }
        }
        put("/api/v1/deferred-orders/{order-id}/reservations") { req ->
            val order = deferred(main, req.param("order-id"))
            if (order["reserved_by"] != null) throw Http.Failure(400, 110, "Order ${req.param("order-id")} is reserved")
            order.addProperty("reserved_by", req.token)
            // The reserved order is the driver's current one, its taking confirmed over TCP as a broadcast
            // order's (23, TakeBroadcastOrderConfirmed: order_uid (91)), which the app waits for.
            rideOrders(standIn).add(order["id"].asString, currentOrder(standIn, asOffer(order)))
            standIn.tcp.push(standIn.driver(req)["uid"].asString, 23, Proto().string(91, order["id"].asString).bytes())
            JsonObject().apply { add("accepted", JsonObject().apply { add("order_details", order) }) }
        }
        put("/api/v1/deferred-orders/{order-id}/confirmations") { req -> deferred(main, req.param("order-id")).addProperty("confirmed", true); null }
        delete("/api/v1/deferred-orders/{order-id}/confirmations") { req -> deferred(main, req.param("order-id")).remove("reserved_by"); null }
    }
}

private fun offers(standIn: StandIn): JsonArray = standIn.state.getAsJsonArray("offers") ?: JsonArray().also { standIn.state.add("offers", it) }

/** The offer [id] of "offers", or the broadcast order [id] of the main section's "ether". */
internal fun offer(standIn: StandIn, id: String): JsonObject? =
    offers(standIn).map { it.asJsonObject }.firstOrNull { it["id"]?.asString == id } ?: etherOrder(standIn, id)

private fun rideOrders(standIn: StandIn): JsonObject =
    standIn.section("ride").getAsJsonObject("orders") ?: JsonObject().also { standIn.section("ride").add("orders", it) }

private fun deferred(main: JsonObject, id: String): JsonObject =
    main.getAsJsonArray("deferred_orders")?.map { it.asJsonObject }?.firstOrNull { it["id"]?.asString == id }
        ?: throw Http.Failure(404, 104, "No deferred order $id")

/** The taking answer: {order_id, status, accepted{order_details}} or {order_id, status, declined{decline_reason}}. */
private fun answer(id: String, declineReason: String?) = JsonObject().apply {
    addProperty("order_id", id)
    addProperty("status", if (declineReason == null) "accepted" else "declined")
    if (declineReason == null) add("accepted", JsonObject().apply { add("order_details", JsonObject()) })
    else add("declined", JsonObject().apply { addProperty("decline_reason", declineReason) })
}

/** The broadcast order [id] of the main section's "ether". */
private fun etherOrder(standIn: StandIn, id: String): JsonObject? =
    standIn.section("main").getAsJsonArray("ether")?.map { it.asJsonObject }?.firstOrNull { it["id"]?.asString == id }

/**
 * Takes the offer or broadcast order of the call: it leaves "offers" (a broadcast order every driver's ether) and
 * becomes the current order (a delivery offer the driver's delivery order); one gone is declined as cancelled.
 */
private fun take(standIn: StandIn, req: Http.Request): JsonObject {
    val id = req.param("orderId")
    val offer = offer(standIn, id) ?: return answer(id, if (rideOrders(standIn).has(id)) null else "order_canceled")
    val version = req.json["conditions_version"]?.takeUnless { it.isJsonNull }?.asInt
    if (version != null && version != (offer["conditions_version"]?.asInt ?: 0)) return answer(id, "invalid_conditions_version")
    val delivery = if (offer["order_system_type"]?.asString != "delivery") null
        else standIn.section("delivery").getAsJsonObject("orders")?.getAsJsonObject(id) ?: throw Http.Failure(404, 104, "No delivery order $id")
    if (!offers(standIn).remove(offer)) leavesTheEther(standIn, id)
    if (delivery == null) rideOrders(standIn).add(id, currentOrder(standIn, offer))
    else acceptDeliveryOrder(standIn, delivery, standIn.driver(req)["uid"].asString)
    return answer(id, null)
}

/** How the taking of [id] went, asked after an accept: accepted once it is a current order. */
private fun taking(standIn: StandIn, id: String): JsonObject = when {
    rideOrders(standIn).has(id) -> answer(id, null)
    offer(standIn, id) != null -> JsonObject().apply { addProperty("order_id", id); addProperty("status", "processing") }
    else -> answer(id, "order_canceled")
}

/** A deferred order of the main section in the shape of an offer of "offers" (price in minor units, route points). */
private fun asOffer(deferred: JsonObject) = JsonObject().apply {
    add("id", deferred["id"])
    add("pickup_time", deferred["pickup_time"])
    deferred.getAsJsonObject("price")?.let { addProperty("price", (it["amount"].asDouble * 100).toLong()); add("currency", it["currency_code"]) }
    add("payment_type", deferred["payment_type"])
    add("route", JsonArray().apply {
        deferred.getAsJsonObject("route")?.getAsJsonArray("route_points")?.forEach { add(it.deepCopy().asJsonObject.apply { add("address", remove("address_name")) }) }
    })
}

/**
 * The offer as the v2 active order (GET /api/v2/active-orders/{id}): route, cost, product, payment, one order item, and
 * the offer's rider (its rider_id, one of the ride section's "riders"), whose order item and points they are.
 */
private fun currentOrder(standIn: StandIn, offer: JsonObject) = JsonObject().apply {
    fun value(name: String): JsonElement? = offer[name]?.takeUnless { it.isJsonNull }
    val riderId = value("rider_id")?.asString
    addProperty("id", offer["id"].asString)
    addProperty("status", "accepted")
    value("pickup_time")?.let { add("pickup_time", it) }
    add("cost", JsonObject().apply {
        addProperty("amount", (value("price")?.asLong ?: 0L) / 100.0)
        addProperty("currency_code", value("currency")?.asString ?: "UAH")
    })
    add("product", JsonObject().apply { addProperty("id", value("product")?.asString ?: "standard") })
    // The payment type: the number the offer's packets carry it as (PaymentType: 1 cash, 2 cashless, 3 mixed), or its name.
    val payment = value("payment_type")?.let { if (it.asJsonPrimitive.isNumber) listOf("cash", "cashless", "mixed").getOrNull(it.asInt - 1) else it.asString }
    payment?.let { add("payments", JsonObject().apply { addProperty("fee_type", it) }) }
    standIn.section("ride").getAsJsonObject("riders")?.getAsJsonObject(riderId)?.let { rider ->
        add("riders", JsonArray().apply {
            add(JsonObject().apply { addProperty("id", riderId); add("first_name", rider["name"]); add("rating", rider["rating"]); add("phone", rider["phone"]) })
        })
    }
    add("route", JsonObject().apply {
        add("route_points", JsonArray().apply {
            offer.getAsJsonArray("route")?.forEach { point ->
                add(JsonObject().apply {
                    val p = point.asJsonObject
                    add("address_name", p["address"])
                    listOf("lat", "lng", "type").forEach { add(it, p[it]) }
                    addProperty("order_item_id", offer["id"].asString)
                    addProperty("rider_id", riderId)
                })
            }
        })
    })
    add("order_items", JsonArray().apply {
        add(JsonObject().apply { addProperty("id", offer["id"].asString); addProperty("status", "accepted"); addProperty("rider_id", riderId) })
    })
    value("comment")?.let { add("additional_comment", it) }
}
