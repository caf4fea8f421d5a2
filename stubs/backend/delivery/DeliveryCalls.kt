// Part of the back-end stand-in (see backend/StandIn.kt): delivery orders, the driver's and the courier's, from
// data.json's "delivery" section. "orders" holds each delivery order by id as GET delivery-active-orders gives it;
// "carriers" the driver or courier profile id each order is assigned to (none while it is offered to couriers), whose
// active orders (all-system-active-orders) list it; "codes" the code each drop-off's recipient gives ("<order id>/<point
// id>"), "wrong_codes" the wrong ones given there so far; "offers" the orders offered to a
// courier who goes online; "archive" the couriers' past orders, newest first; "restrictions" the couriers' restrictions,
// pushed to each courier who connects. The order moves on only as the app's calls move it: accepted, arrived, running (each
// drop-off delivering, arrived, delivered), completed or canceled, and then into the archive.
package backend.delivery

import backend.Http
import backend.StandIn
import backend.ride.list
import backend.tcp.Proto
import backend.tcp.tcp
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.protobuf.CodedInputStream
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

fun deliveryCalls(standIn: StandIn) {
    val http = standIn.http
    val delivery = standIn.section("delivery")
    fun orders() = delivery.getAsJsonObject("orders") ?: JsonObject().also { delivery.add("orders", it) }
    fun offers() = delivery.getAsJsonArray("offers") ?: JsonArray().also { delivery.add("offers", it) }
    fun carriers() = delivery.getAsJsonObject("carriers") ?: JsonObject().also { delivery.add("carriers", it) }
    fun codes() = delivery.getAsJsonObject("codes") ?: JsonObject().also { delivery.add("codes", it) }
    fun carrier(order: JsonObject) = carriers()[order["id"].asString]?.asString
    fun wrongCodes() = delivery.getAsJsonObject("wrong_codes") ?: JsonObject().also { delivery.add("wrong_codes", it) }
    fun archive() = delivery.getAsJsonArray("archive") ?: JsonArray().also { delivery.add("archive", it) }
    fun dispatching() = standIn.section("session").let { it.getAsJsonObject("courier_dispatching") ?: JsonObject().also { d -> it.add("courier_dispatching", d) } }

    /** The profile ids of the caller: its driver's and its courier's. */
    fun carrierIds(req: Http.Request) = standIn.account(req).let { listOf(it["driver"], it["courier"]) }
        .filter { it != null && !it.isJsonNull }.map { it.asString }

    /** The caller's order [id] (404, sub-code 104, when it is no one's or someone else's). */
    fun order(req: Http.Request, id: String = req.param("id")): JsonObject =
        orders().getAsJsonObject(id)?.takeIf { carrier(it) in carrierIds(req) }
            ?: throw Http.Failure(404, 104, "No such order")

    /** The offer [id] of the ride section (backend.main.offer) when it is a delivery order offered to the calling driver. */
    fun offeredToDriver(req: Http.Request, id: String) = backend.main.offer(standIn, id)?.takeIf {
        it["order_system_type"]?.asString == "delivery" && it["driver"]?.asString.let { driver -> driver == null || driver in carrierIds(req) }
    }

    fun status(order: JsonObject) = order["status"].asString
    fun dropoffs(order: JsonObject): List<JsonObject> =
        order.getAsJsonObject("route").getAsJsonObject("route_points").getAsJsonArray("dropoffs").map { it.asJsonObject }
    fun pointStatus(dropoff: JsonObject) = dropoff.getAsJsonObject("route_point")["status"].asString
    fun setPointStatus(dropoff: JsonObject, status: String) = dropoff.getAsJsonObject("route_point").addProperty("status", status)
    fun dropoff(order: JsonObject, req: Http.Request): JsonObject =
        dropoffs(order).firstOrNull { it.getAsJsonObject("route_point")["id"].asString == req.param("point-id") }
            ?: throw Http.Failure(404, 104, "No such route point")

    /** Moves [order] from [from] to [to], or refuses the step (sub-code 108) when the order is elsewhere. */
    fun move(order: JsonObject, from: String, to: String) {
        if (status(order) != from) throw Http.Failure(400, 108, "The order is ${status(order)}, not $from")
        order.addProperty("status", to)
        pushStatus(standIn, order)
    }

    /** A finished order leaves the active orders for the archive, as the history calls give it. */
    fun finish(order: JsonObject, status: String) {
        order.addProperty("status", status)
        pushStatus(standIn, order)
        if (status == "completed") payCourier(standIn, order)
        orders().remove(order["id"].asString)
        archive().add(JsonObject().apply {
            addProperty("order_id", order["id"].asString)
            addProperty("courier_id", carrier(order))
            add("creator_id", order.getAsJsonObject("creator")["id"])
            add("pickup_time", order["pickup_time"])
            add("accepted_at", order["pickup_time"])
            addProperty("completed_at", System.currentTimeMillis() / 1000)
            addProperty("order_status", status)
            add("cost", order["cost"])
            add("details", order)
        })
    }

    http.get("/api/v1/delivery-active-orders/{orderId}") { req -> order(req, req.param("orderId")) }
    http.get("/api/v1/delivery-orders/{orderId}/creator") { req ->
        val id = req.param("orderId")
        (orders().getAsJsonObject(id)?.takeIf { offeredToDriver(req, id) != null } ?: order(req, id)).getAsJsonObject("creator").deepCopy().apply { remove("id"); remove("phone") }
    }
    // The route of the caller's order, or of an order on offer to couriers or to the calling driver (the offer screen draws
    // it; a driver's offer with its first leg, the way to its pickup, in metres).
    http.get("/api/v1/delivery-orders/{id}/map") { req ->
        val offer = offeredToDriver(req, req.param("id"))
        val order = orders().getAsJsonObject(req.param("id"))?.takeIf { offer != null || offers().any { id -> id.asString == req.param("id") } } ?: order(req)
        JsonObject().apply {
            add("route_points", order.getAsJsonObject("route").getAsJsonObject("route_points"))
            add("map", JsonObject().apply {
                add("overview_polyline", order.getAsJsonObject("route")["overview_polyline"])
                offer?.let { add("legs", backend.ride.pickupLegs(it)) }
            })
        }
    }

    // Arrival at the pickup, the start (every drop-off then on its way), completion once no parcel is left.
    http.put("/api/v1/delivery-orders/{id}/arrive") { req -> move(order(req), "accepted", "arrived"); null }
    http.put("/api/v1/delivery-orders/{id}/{action}") { req ->
        val order = order(req)
        when (req.param("action")) {
            "running" -> {
                if (status(order) == "arrived") dropoffs(order).forEach { setPointStatus(it, "delivering") }
                move(order, "arrived", "running")
            }
            "complete" -> {
                if (status(order) != "running" && status(order) != "returning") throw Http.Failure(400, 108, "The order is ${status(order)}")
                if (dropoffs(order).any { pointStatus(it) in setOf("delivering", "arrived", "returning") }) {
                    throw Http.Failure(400, 108, "A parcel is still on its way")
                }
                finish(order, "completed")
            }
            "cancel" -> {
                if (status(order) !in setOf("accepted", "arrived")) throw Http.Failure(400, 4229, "The order is ${status(order)}")
                req.json["cancel_reason"]?.let { order.add("cancel_reason", it) }
                finish(order, "canceled")
            }
            else -> throw Http.Failure(404, 0, "No such action")
        }
        null
    }

    // A drop-off: arrival, then the delivery with the code its recipient gives where the parcel needs one
    // (wrong: sub-code 19020; a third wrong one: 19021).
    http.post("/api/v1/delivery-orders/{id}/points/{point-id}/arrive") { req ->
        val point = dropoff(order(req).also { if (status(it) != "running") throw Http.Failure(400, 108, "The order is ${status(it)}") }, req)
        if (pointStatus(point) != "delivering") throw Http.Failure(400, 108, "The point is ${pointStatus(point)}")
        setPointStatus(point, "arrived")
        pushStatus(standIn, order(req), 9)
        null
    }
    http.post("/api/v1/delivery-orders/{id}/points/{point-id}/deliver") { req ->
        val point = dropoff(order(req), req)
        if (pointStatus(point) != "arrived") throw Http.Failure(400, 108, "The point is ${pointStatus(point)}")
        val key = "${req.param("id")}/${req.param("point-id")}"
        if (point.getAsJsonObject("receiver")["need_proof_of_delivery"]?.asBoolean == true &&
            req.json["confirmation_code"]?.takeUnless { it.isJsonNull }?.asString != codes()[key]?.asString
        ) {
            val attempts = (wrongCodes()[key]?.asInt ?: 0) + 1
            wrongCodes().addProperty(key, attempts)
            if (attempts >= 3) throw Http.Failure(400, 19021, "Too many wrong codes")
            throw Http.Failure(400, 19020, "Wrong confirmation code")
        }
        setPointStatus(point, "delivered")
        pushStatus(standIn, order(req), 9)
        null
    }
    // Each courier's last place, as its app reports it (packet 12): an offer's way to its pickup starts there.
    val places = ConcurrentHashMap<String, Pair<Double, Double>>()
    standIn.tcp.onReceived += { packet -> if (packet.packetNumber == 12 && packet.carrierId != null) position(packet.body)?.let { places[packet.carrierId] = it } }

    // A courier's shift: going online and offline.
    // A courier going online gets the first order on offer (packet 76), once connected.
    http.put("/api/v1/courier-dispatching/activation") { req ->
        val courierId = standIn.courier(req)["id"].asString
        dispatching().addProperty("status", "active")
        offers().firstOrNull()?.let { id ->
            Thread { if (standIn.tcp.awaitConnected(courierId)) standIn.tcp.push(courierId, 76, offer(orders().getAsJsonObject(id.asString), places[courierId])) }.start()
        }
        null
    }
    http.delete("/api/v1/courier-dispatching/activation") { req -> standIn.courier(req); dispatching().addProperty("status", "inactive"); null }
    // A courier who connects gets the couriers' restrictions (packet 79).
    standIn.tcp.onConnected += { id -> if (standIn.section("couriers").has(id)) standIn.tcp.push(id, 79, courierRestrictions(delivery)) }

    // An offer taken becomes the courier's order; one declined goes to no one.
    http.put("/api/v1/courier-orders/{orderId}/offer-accepting") { req ->
        val id = req.param("orderId")
        val order = orders().getAsJsonObject(id)?.takeIf { offers().any { o -> o.asString == id } }
            ?: throw Http.Failure(404, 104, "The offer is gone")
        offers().remove(offers().first { it.asString == id })
        acceptDeliveryOrder(standIn, order, standIn.courier(req)["id"].asString)
        null
    }
    http.put("/api/v1/courier-orders/{orderId}/offer-rejecting") { req ->
        standIn.courier(req)
        offers().firstOrNull { it.asString == req.param("orderId") }?.let { offers().remove(it) }
        null
    }
    // A courier's SOS is kept, as the driver's is.
    http.post("/api/v1/courier-emergency") { req -> standIn.courier(req); list(delivery, "emergencies").add(req.json); null }

    // A courier's past orders, newest first, a page at a time: the cursor is the index of the page's first order.
    http.get("/api/v1/courier-history-orders") { req ->
        val courierId = standIn.courier(req)["id"].asString
        val from = req.query["from"]?.toLongOrNull() ?: Long.MIN_VALUE
        val to = req.query["to"]?.toLongOrNull() ?: Long.MAX_VALUE
        val mine = archive().map { it.asJsonObject }
            .filter { it["courier_id"].asString == courierId && (it["completed_at"]?.asLong ?: 0L) in from..to }
        val cursor = req.query["cursor"]?.toIntOrNull() ?: 0
        val limit = req.query["limit"]?.toIntOrNull() ?: 20
        JsonObject().apply {
            add("items", JsonArray().apply { mine.drop(cursor).take(limit).forEach { add(it.deepCopy().apply { remove("details"); add("cost", encryptedMoney(standIn, it.getAsJsonObject("cost"))) }) } })
            if (cursor + limit < mine.size) addProperty("next_cursor", cursor + limit)
        }
    }
    http.get("/api/v1/delivery-history-orders/{id}") { req ->
        val ids = carrierIds(req)
        val past = archive().map { it.asJsonObject }.firstOrNull { it["order_id"].asString == req.param("id") && it["courier_id"].asString in ids }
            ?: throw Http.Failure(404, 104, "No such order")
        past.getAsJsonObject("details").deepCopy().apply {
            add("cost", encryptedMoney(standIn, past.getAsJsonObject("cost")))
            remove("decomposed_price")
            remove("idle")
        }
    }
}

/**
 * An amount as the history calls give it: AES-CBC with the payment key the configuration hands out (its first
 * half the IV), and the plain amount where that key is too short to give a 16-byte IV.
 */
private fun encryptedMoney(standIn: StandIn, cost: JsonObject) = JsonObject().apply {
    val key = standIn.section("session")["payment_encryption_key"].asString
    runCatching {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(key.substring(0, key.length / 2).toByteArray()))
        Base64.getEncoder().encodeToString(cipher.doFinal(cost["amount"].asString.toByteArray()))
    }.onSuccess { addProperty("encrypted_amount", it) }.onFailure { add("amount", cost["amount"]) }
    add("currency_code", cost["currency_code"])
}

private val statusNumbers = mapOf("accepted" to 3, "arrived" to 4, "running" to 5, "completed" to 6, "canceled" to 7, "returning" to 8)

/** The order's route as the packets carry it (RouteDistance): pickup then drop-offs, with their receivers. */
private fun route(order: JsonObject) = Proto().apply {
    val points = order.getAsJsonObject("route").getAsJsonObject("route_points")
    val pickup = points.getAsJsonObject("pickup")
    message(1, Proto().int(1, 0).string(2, pickup["address_name"].asString)
        .message(3, Proto().float(1, pickup["lat"].asFloat).float(2, pickup["lng"].asFloat)).int(4, 1)
        .string(8, order.getAsJsonObject("sender")?.get("comment")?.takeUnless { it.isJsonNull }?.asString))
    points.getAsJsonArray("dropoffs").map { it.asJsonObject }.forEach { dropoff ->
        val point = dropoff.getAsJsonObject("route_point")
        val receiver = dropoff.getAsJsonObject("receiver")
        message(1, Proto().int(1, point["id"].asInt).string(2, point["address_name"].asString)
            .message(3, Proto().float(1, point["lat"].asFloat).float(2, point["lng"].asFloat)).int(4, 2)
            .message(9, Proto().string(1, receiver["id"].asString).string(2, receiver["name"].asString).string(3, receiver["phone"].asString)
                .long(6, receiver.getAsJsonObject("buyout")?.get("amount")?.asDouble?.let { (it * 100).toLong() })))
    }
    val distance = order.getAsJsonObject("route").getAsJsonObject("distance")
    int(2, (distance["urban"].asDouble * 1000).toInt())
    int(3, (distance["suburban"].asDouble * 1000).toInt())
}

private fun money(cost: JsonObject) = Proto().long(1, (cost["amount"].asDouble * 100).toLong()).string(2, cost["currency_code"].asString)

/**
 * The "restrictions" of the delivery section as packet 79 (CourierRestrictions): each restriction (1) with its
 * types (1: fast search 1, cash 2, cashless 3), reason (2: as the driver's limit types, 2 a negative balance),
 * from (3) and to (4); the courier's blocking (2) with its reason (1).
 */
fun courierRestrictions(delivery: JsonObject): ByteArray = Proto().apply {
    val config = delivery.getAsJsonObject("restrictions") ?: JsonObject()
    config.getAsJsonArray("restrictions")?.map { it.asJsonObject }?.forEach { restriction ->
        message(1, Proto().apply {
            restriction.getAsJsonArray("restriction_types")?.forEach { int(1, it.asInt) }
            int(2, restriction["restriction_reason"]?.asInt)
            long(3, restriction["from"]?.asLong)
            long(4, restriction["to"]?.asLong)
        })
    }
    config["blocking_reason"]?.let { message(2, Proto().int(1, it.asInt)) }
    bool(103, true)
    string(1002, java.util.UUID.randomUUID().toString())
}.bytes()

/** The position (1) of a LocationRequest: its latitude (1) and longitude (2). */
private fun position(body: ByteArray): Pair<Double, Double>? {
    val input = CodedInputStream.newInstance(body)
    while (true) {
        val tag = input.readTag()
        if (tag == 0) return null
        if (tag != (1 shl 3 or 2)) { input.skipField(tag); continue }
        val point = CodedInputStream.newInstance(input.readByteArray())
        var lat = 0.0
        var lng = 0.0
        while (true) {
            when (val field = point.readTag()) {
                0 -> return lat to lng
                1 shl 3 or 5 -> lat = point.readFloat().toDouble()
                2 shl 3 or 5 -> lng = point.readFloat().toDouble()
                else -> point.skipField(field)
            }
        }
    }
}

/**
 * The way from [from] to [order]'s pickup (RouteEstimate): the straight line (distance source radius, 1) and the
 * time a courier takes on it at 15 km/h through the city.
 */
private fun toPickup(order: JsonObject, from: Pair<Double, Double>): Proto {
    val pickup = order.getAsJsonObject("route").getAsJsonObject("route_points").getAsJsonObject("pickup")
    val (lat1, lng1) = Math.toRadians(from.first) to Math.toRadians(from.second)
    val (lat2, lng2) = Math.toRadians(pickup["lat"].asDouble) to Math.toRadians(pickup["lng"].asDouble)
    val h = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lng2 - lng1) / 2).pow(2)
    val metres = 2 * 6_371_000 * asin(sqrt(h))
    return Proto().int(1, (metres / (15 / 3.6)).toInt()).int(2, metres.toInt()).int(3, 1)
}

/**
 * An order on offer to couriers (packet 76, RideOrder): prices in minor units, times in seconds, 30 s to take it;
 * the way to its pickup from the courier's place [from], where known.
 */
internal fun offer(order: JsonObject, from: Pair<Double, Double>? = null): ByteArray = Proto()
    .string(1, order["id"].asString)
    .long(2, order["pickup_time"].asLong)
    .int(4, 2)
    .long(6, (order.getAsJsonObject("cost")["amount"].asDouble * 100).toLong())
    .string(7, order.getAsJsonObject("cost")["currency_code"].asString)
    .message(8, route(order))
    .message(9, from?.let { toPickup(order, it) })
    .message(10, order.getAsJsonObject("sender").let { Proto().string(1, it["id"].asString).string(2, it["name"].asString).string(3, it["phone"].asString) })
    .long(11, System.currentTimeMillis() / 1000 + 30)
    .bool(103, true)
    .string(1002, java.util.UUID.randomUUID().toString())
    .bytes()

/** [order] accepted by the courier or driver profile [carrierId]: its carrier, its status pushed to it. */
internal fun acceptDeliveryOrder(standIn: StandIn, order: JsonObject, carrierId: String) {
    val delivery = standIn.section("delivery")
    (delivery.getAsJsonObject("carriers") ?: JsonObject().also { delivery.add("carriers", it) }).addProperty(order["id"].asString, carrierId)
    order.addProperty("status", "accepted")
    pushStatus(standIn, order)
}

/** The order's new status, or a point's ([eventType] 9), to its carrier (packet 42, OrderEvent). */
private fun pushStatus(standIn: StandIn, order: JsonObject, eventType: Int? = null) {
    val status = order["status"].asString
    val carrier = standIn.section("delivery").getAsJsonObject("carriers")?.get(order["id"].asString)?.asString ?: return
    standIn.tcp.push(carrier, 42, Proto().string(1, order["id"].asString).int(2, statusNumbers[status]).int(3, eventType ?: statusNumbers[status])
        .message(4, route(order)).message(5, money(order.getAsJsonObject("cost"))).bool(103, true).string(1002, java.util.UUID.randomUUID().toString()).bytes())
}

/**
 * A change the sender makes to an order (packet 37, OrderUpdate), e.g. a drop-off's recipient asking for a return
 * (change type 4): [change] is applied to the order first.
 */
fun changeDeliveryOrder(standIn: StandIn, orderId: String, vararg changedTypes: Int, change: (JsonObject) -> Unit) {
    val order = standIn.section("delivery").getAsJsonObject("orders").getAsJsonObject(orderId)
    change(order)
    val carrier = standIn.section("delivery").getAsJsonObject("carriers")?.get(orderId)?.asString ?: return
    standIn.tcp.push(carrier, 37, Proto().string(1, orderId).message(2, route(order)).message(3, money(order.getAsJsonObject("cost")))
        .apply { changedTypes.forEach { int(4, it) } }.bool(103, true).string(1002, java.util.UUID.randomUUID().toString()).bytes())
}

/** A courier's completed order pays its cost into the wallet of the courier's first fleet, and the new balance goes out (packet 78). */
private fun payCourier(standIn: StandIn, order: JsonObject) {
    val courier = standIn.section("delivery").getAsJsonObject("carriers")?.get(order["id"].asString)?.asString
        ?.let { standIn.section("couriers").getAsJsonObject(it) } ?: return
    val walletId = courier.getAsJsonArray("fleets")?.firstOrNull()?.asJsonObject?.get("wallet_id")?.asString ?: return
    val balance = standIn.section("wallets").getAsJsonObject(walletId)?.getAsJsonObject("balance") ?: return
    val cost = order.getAsJsonObject("cost")
    balance.addProperty("amount", balance["amount"].asDouble + cost["amount"].asDouble)
    standIn.tcp.push(courier["id"].asString, 78, Proto()
        .message(1, Proto().long(1, (balance["amount"].asDouble * 100).toLong()).string(2, balance["currency"].asString))
        .message(2, money(cost)).string(3, walletId).bool(103, true).string(1002, java.util.UUID.randomUUID().toString()).bytes())
}
