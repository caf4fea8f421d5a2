// Part of the back-end stand-in (see StandIn.kt): the current ride and the chat with its rider. The active
// orders, their riders, the cancel reasons and the chats are the "ride" section of the state; each status
// the app sends moves its order on.
package backend.ride

import backend.Http
import backend.StandIn
import backend.main.offer
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The order statuses in the order a ride goes through them (the app's v2 active-order wire names). */
private val STEPS = listOf("accepted", "arrived", "running", "completed")

fun rideCalls(standIn: StandIn) {
    val ride = standIn.section("ride")
    fun orders() = orders(ride)
    fun order(id: String) = order(ride, id)

    fun active(order: JsonObject) = order["status"]?.asString !in listOf("completed", "canceled")

    /** Moves the order to [status], pushes the change (packet 43) and answers as the app reads it: {order_id, status}, with the id it was called by (its order item's, as the screen sends it). */
    fun move(order: JsonObject, status: String, id: String = order["id"].asString): JsonObject {
        if (!active(order)) throw Http.Failure(400, 107, "order ${order["id"].asString} is ${order["status"].asString}")
        if (status in STEPS && STEPS.indexOf(status) < STEPS.indexOf(order["status"]?.asString)) {
            throw Http.Failure(400, 4221, "order ${order["id"].asString} is already ${order["status"].asString}")
        }
        setStatus(standIn, order, status)
        return JsonObject().apply {
            addProperty("order_id", id)
            addProperty("status", status)
        }
    }

    with(standIn.http) {
        get("/api/v2/active-orders/{id}") { order(it.param("id")) }
        get("/api/v1/orders/{id}/system") { order(it.param("id")); JsonObject().apply { addProperty("system_type", "ride_hailing") } }
        get("/api/v1/orders/{id}/map") { req ->
            val offer = offer(standIn, req.param("id"))
            val points = offer?.getAsJsonArray("route") ?: order(req.param("id")).getAsJsonObject("route")?.getAsJsonArray("route_points") ?: JsonArray()
            JsonObject().apply {
                add("route_points", JsonArray().apply {
                    points.forEach { p ->
                        add(JsonObject().apply { listOf("type", "lat", "lng").forEach { add(it, p.asJsonObject[it]) } })
                    }
                })
                add("map", JsonObject().apply {
                    addProperty("overview_polyline", "")
                    offer?.let { add("legs", pickupLegs(it)) }
                })
            }
        }
        get("/api/v1/orders/{id}/rider") { req ->
            val riderId = offer(standIn, req.param("id"))?.get("rider_id")?.asString
                ?: order(req.param("id")).getAsJsonArray("riders")?.firstOrNull()?.asJsonObject?.get("id")?.asString
            ride.getAsJsonObject("riders")?.getAsJsonObject(riderId) ?: throw Http.Failure(404, 101, "no rider for ${req.param("id")}")
        }
        put("/api/v1/orders/{id}/arrived") { move(order(it.param("id")), "arrived", it.param("id")) }
        put("/api/v1/orders/{id}/running") { move(order(it.param("id")), "running", it.param("id")) }
        put("/api/v1/orders/{id}/complete") { req ->
            val order = order(req.param("id"))
            if (order["status"]?.asString != "running" && req.query["force_complete"] != "true") {
                throw Http.Failure(400, 4221, "order ${order["id"].asString} is not running")
            }
            move(order, "completed", req.param("id"))
        }
        get("/api/v1/order-cancel-reasons") {
            JsonObject().apply { add("cancel_reasons", ride.getAsJsonArray("cancel_reasons") ?: JsonArray()) }
        }
        post("/api/v1/orders/{id}/cancel-result") { req ->
            order(req.param("id"))
            JsonObject().apply {
                add("cancel_reason", req.json["cancel_reason"])
                add("results", JsonArray().apply { add(if (req.json["cancel_reason"]?.asString == "rider_absence") "unspecified" else "karma") })
                addProperty("accept_decision_timeout_in_seconds", 30)
            }
        }
        put("/api/v2/orders/{id}/cancel") { req ->
            val order = order(req.param("id"))
            order.add("cancel_reason", req.json["cancel_reason"])
            move(order, "canceled")
        }
        put("/api/v1/dialling-anonymizations") { req ->
            val riderId = req.json["rider_id"]?.asString
            val phone = ride.getAsJsonObject("riders")?.getAsJsonObject(riderId)?.get("phone")?.asString
                ?: throw Http.Failure(404, 101, "no rider $riderId")
            JsonObject().apply { addProperty("anonymized_number", phone) }
        }
        put("/api/v1/feedbacks") { req -> list(ride, "feedbacks").add(req.json); null }
        post("/api/v1/driver-emergency") { req -> list(ride, "emergencies").add(req.json); null }
        get("/api/v1/orders/{orderId}/idles") { req ->
            order(req.param("orderId")).getAsJsonObject("idle_state") ?: JsonObject().apply {
                addProperty("orderId", req.param("orderId"))
                addProperty("status", "unspecified")
            }
        }
        put("/api/v1/orders/{orderId}/idles") { req ->
            order(req.param("orderId")).add("idle_state", JsonObject().apply {
                addProperty("orderId", req.param("orderId"))
                addProperty("status", "started")
            })
            null
        }
        delete("/api/v1/orders/{orderId}/idles") { req ->
            order(req.param("orderId")).getAsJsonObject("idle_state")?.addProperty("status", "completed")
            null
        }
        get("/api/v1/orders/{orderId}/change-request/{changeRequestId}/status") { req -> changeRequest(ride, req) }
        put("/api/v1/orders/{orderId}/change-request/{changeRequestId}/accept") { req ->
            val request = changeRequest(ride, req).apply { addProperty("status", "accepted") }
            order(ride, req.param("orderId")).add("cost", request["cost"])
            null
        }
        put("/api/v1/orders/{orderId}/change-request/{changeRequestId}/reject") { req ->
            changeRequest(ride, req).apply {
                addProperty("status", "rejected")
                addProperty("reject_reason", "order_change_request_rejected_by_driver")
            }
            null
        }
        chatCalls(standIn, ride)
    }
}

/** Moves [order] and its items to [status] and pushes the change to the app (packet 43). */
private fun setStatus(standIn: StandIn, order: JsonObject, status: String) {
    order.addProperty("status", status)
    order.getAsJsonArray("order_items")?.forEach { it.asJsonObject.addProperty("status", status) }
    // A finished ride leaves the driver's active orders (session.active_orders), as a finished delivery order does.
    if (status == "completed" || status == "canceled") {
        standIn.section("session").getAsJsonArray("active_orders")?.removeAll { it.asJsonObject["ride_hailing_order"]?.asJsonObject?.get("id") == order["id"] }
    }
    RidePushes.status(standIn, order)
}

/** The rider cancels the ride [orderId]: the order is canceled and the change pushed to the app (packet 43). */
fun riderCancels(standIn: StandIn, orderId: String) = setStatus(standIn, order(standIn.section("ride"), orderId), "canceled")

/** The rider asks to change the ride [orderId] to [amount]: the request waits for the driver's answer and is pushed to the app (packet 25); its id. */
fun riderAsksChange(standIn: StandIn, orderId: String, amount: Double): String {
    val ride = standIn.section("ride")
    val order = order(ride, orderId)
    val changed = order.deepCopy().apply { getAsJsonObject("cost").addProperty("amount", amount) }
    val requestId = java.util.UUID.randomUUID().toString()
    list(ride, "change_requests").add(JsonObject().apply {
        addProperty("order_id", order["id"].asString)
        addProperty("request_id", requestId)
        addProperty("status", "processing")
        add("cost", changed["cost"])
    })
    RidePushes.changeRequest(standIn, requestId, order, changed)
    return requestId
}

/** The driver nearby of the section's "sos_nearby" asks for help: the SOS is pushed to the app (packet 87). */
fun driverNearbyAsksHelp(standIn: StandIn) = RidePushes.sos(standIn, standIn.section("ride").getAsJsonObject("sos_nearby"))

/** The change request [req] names: one of the section's "change_requests" for its order. */
private fun changeRequest(ride: JsonObject, req: Http.Request): JsonObject =
    list(ride, "change_requests").map { it.asJsonObject }.firstOrNull {
        it["order_id"]?.asString == req.param("orderId") && it["request_id"]?.asString == req.param("changeRequestId")
    } ?: throw Http.Failure(404, 104, "no change request ${req.param("changeRequestId")}")

/** An offer's map legs: its first is the way to its pickup (metres), as the offer screens read its distance. */
internal fun pickupLegs(offer: JsonObject) = JsonArray().apply { add(JsonObject().apply { add("distance", offer["to_pickup_meters"]) }) }

internal fun orders(ride: JsonObject): JsonObject = ride.getAsJsonObject("orders") ?: JsonObject().also { ride.add("orders", it) }

/** The order [id] names: the order's own id or one of its order items' (the start and the chat use the item's id). */
internal fun order(ride: JsonObject, id: String): JsonObject = orders(ride).getAsJsonObject(id)
    ?: orders(ride).entrySet().map { it.value.asJsonObject }.firstOrNull { order ->
        order.getAsJsonArray("order_items")?.any { it.asJsonObject["id"]?.asString == id } == true
    }
    ?: throw Http.Failure(404, 104, "order $id not found")

/** The section's list [name], created empty when missing. */
internal fun list(section: JsonObject, name: String): JsonArray =
    section.getAsJsonArray(name) ?: JsonArray().also { section.add(name, it) }
