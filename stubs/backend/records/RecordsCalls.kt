// Part of the back-end stand-in (see backend/StandIn.kt): the driver's and courier's records: past orders,
// support tickets, notifications and news, documents' photos, phone change, account deletion, vehicles and
// their products and ride conditions, statistics and karma settings, from data.json's "records" section.
// What the app writes (a ticket, read marks, a phone, a deletion request, the vehicle chosen, a product or
// option switched) changes that section, where the app's next call reads it back.
package backend.records

import backend.Http
import backend.StandIn
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.UUID

fun recordsCalls(standIn: StandIn) {
    val http = standIn.http
    val records = standIn.section("records")
    fun list(name: String): JsonArray = records.getAsJsonArray(name) ?: JsonArray().also { records.add(name, it) }
    fun objects(name: String) = list(name).map { it.asJsonObject }
    fun find(name: String, key: String, id: String) =
        objects(name).firstOrNull { it[key]?.asString == id } ?: throw Http.Failure(404, 4004, "Not found")
    fun items(list: Iterable<JsonElement>) = JsonObject().apply { add("items", JsonArray().apply { list.forEach(::add) }) }
    fun int(req: Http.Request, name: String, default: Int) = req.query[name]?.toIntOrNull() ?: default
    /** A page of [all] from [offset]: {has_more_items, items}. */
    fun page(all: List<JsonElement>, offset: Int, limit: Int) =
        items(all.drop(offset).take(limit)).apply { addProperty("has_more_items", all.size > offset + limit) }
    /** A page of [all] after the cursor (an index): {next_cursor, items}. */
    fun cursorPage(all: List<JsonElement>, req: Http.Request, asText: Boolean) = run {
        val from = req.query["cursor"]?.toIntOrNull() ?: 0
        val limit = int(req, "limit", 20)
        items(all.drop(from).take(limit)).apply {
            if (all.size > from + limit) if (asText) addProperty("next_cursor", "${from + limit}") else addProperty("next_cursor", from + limit)
        }
    }
    fun now() = System.currentTimeMillis() / 1000

    // Past orders: the list leaves out what only the details carry.
    http.get("/api/v1/history-orders") { req ->
        cursorPage(objects("history_orders").map { order -> order.deepCopy().apply { remove("vehicle"); remove("fleet") } }, req, asText = false)
    }
    http.get("/api/v1/history-orders/{id}") { req -> find("history_orders", "id", req.param("id")) }
    // A past delivery order's details (delivery-history-orders/{id}) come from the delivery archive (backend/delivery),
    // which holds the driver's (records.delivery_archive) as well as the couriers'.
    standIn.section("delivery").let { it.getAsJsonArray("archive") ?: JsonArray().also { archive -> it.add("archive", archive) } }
        .addAll(list("delivery_archive"))

    // Support tickets, newest first, their statuses named as the app reads them (Open, InProgress, ClosedApproved, ...); one sent is
    // stored open, with the fields the list shows.
    http.get("/api/v1/tickets") { req -> page(list("tickets").reversed(), int(req, "offset", 0), int(req, "limit", 20)) }
    http.post("/api/v1/tickets") { req ->
        val type = req.json["ticketType"]?.takeIf { !it.isJsonNull }?.asString
            ?: throw Http.Failure(400, 4030, "A ticket needs a type")
        list("tickets").add(JsonObject().apply {
            addProperty("ticket_id", UUID.randomUUID().toString())
            addProperty("ticket_type", type)
            add("ticket_reason", req.json["ticketReason"])
            addProperty("status", "Open")
            addProperty("created_at", now())
            listOf("orderId", "riderId", "comment", "activityType").forEach { add(it, req.json[it]) }
        })
        null
    }

    // Notifications: "system" ones are the service messages, "marketing" ones the news.
    fun notification(item: JsonObject) = item.deepCopy().apply { remove("category") }
    http.get("/api/v1/driver-notifications/{notification-type}") { req ->
        cursorPage(objects("notifications").filter { it["category"].asString == req.param("notification-type") }.map(::notification), req, asText = true)
    }
    http.get("/api/v1/notifications/{notification-id}") { req -> notification(find("notifications", "id", req.param("notification-id"))) }
    // The courier's messages: this list gives sent_at as a date-time, the driver's lists as seconds.
    http.get("/api/v1/notifications") { req ->
        val messages = objects("notifications").filter { it["category"].asString == "system" }
            .map { item -> notification(item).apply { addProperty("sent_at", java.time.Instant.ofEpochSecond(item["sent_at"].asLong).toString()) } }
        page(messages, int(req, "offset", 0), int(req, "limit", 20))
    }
    http.get("/api/v1/driver-unread-notifications") {
        JsonObject().apply {
            listOf("system", "marketing").forEach { category ->
                add(category, JsonObject().apply {
                    addProperty("has_unread_notifications", objects("notifications").any { it["category"].asString == category && it["status"].asString != "viewed" })
                })
            }
        }
    }
    http.put("/api/v1/driver-notifications") { req ->
        req.json.getAsJsonArray("items")?.forEach { mark ->
            objects("notifications").firstOrNull { it["id"].asString == mark.asJsonObject["id"].asString }?.add("status", mark.asJsonObject["status"])
        }
        null
    }

    // Photos of the documents: the lists give each photo's address on this server, which serves the photo itself (its content,
    // base64) to anyone who has the address, as an image server does.
    val photoLists = listOf("driver_images", "courier_images", "vehicle_images")
    fun photos(name: String) = items(objects(name).map { photo ->
        photo.deepCopy().apply { remove("content"); addProperty("url", standIn.baseUrl + photo["url"].asString) }
    })
    http.get("/api/v1/drivers-me-images") { photos("driver_images") }
    http.get("/api/v1/couriers-me-images") { photos("courier_images") }
    http.get("/api/v1/vehicle-images") { photos("vehicle_images") }
    http.get("/images/{owner}/{id}/{name}") { req ->
        val photo = photoLists.flatMap(::objects).firstOrNull { it["url"].asString == req.path } ?: throw Http.Failure(404, 4004, "No such photo")
        java.util.Base64.getDecoder().decode(photo["content"].asString)
    }
    http.open += "GET /images/{owner}/{id}/{name}"
    http.put("/api/v1/drivers-me-payment-providers/{payment-provider-type}/identification") { req ->
        JsonObject().apply {
            addProperty("payment_provider", req.param("payment-provider-type"))
            addProperty("is_identified", !standIn.driver(req)["tax_id_number"].let { it == null || it.isJsonNull })
        }
    }

    // Phone change: a code is sent to a number (the account's current one or the new one), then both codes confirm it.
    // Codes are kept by the number's last nine digits, the subscriber number with or without its country code.
    val codes = records.getAsJsonObject("confirmation_codes") ?: JsonObject().also { records.add("confirmation_codes", it) }
    fun number(phone: String?) = StandIn.digits(phone.orEmpty()).takeLast(9)
    fun profile(req: Http.Request): JsonObject = runCatching { standIn.driver(req) }.getOrElse { standIn.courier(req) }
    http.put("/api/v2/me/phone-possibility-to-change") { req ->
        val phone = req.json["phone"]?.asString.orEmpty()
        JsonObject().apply { addProperty("is_possible", StandIn.digits(phone).length >= 9 && standIn.account(phone) == null) }
    }
    http.post("/api/v1/send-confirmation-code") { req ->
        codes.addProperty(number(req.json["phone"]?.asString ?: throw Http.Failure(400, 4030, "No phone")), records["code"].asString)
        null
    }
    http.put("/api/v1/verification-confirmation-code") { req ->
        if (codes[number(req.json["phone"]?.asString)]?.asString != req.json["confirmation_code"]?.asString) {
            throw Http.Failure(400, 11, "Wrong code")
        }
        null
    }
    http.put("/api/v2/me/phone") { req ->
        val account = standIn.account(req)
        val phone = req.json["phone"]?.asString.orEmpty()
        if (codes[number(account["phone"].asString)]?.asString != req.json["current_confirmation_code"]?.asString ||
            codes[number(phone)]?.asString != req.json["new_confirmation_code"]?.asString
        ) throw Http.Failure(400, 11, "Wrong code")
        // Stored as sent.
        val sessions = standIn.sessions().map { it.asJsonObject }.filter { it["phone"] == account["phone"] }
        listOf(account, profile(req)).forEach { it.addProperty("phone", phone) }
        sessions.forEach { it.addProperty("phone", phone) }
        null
    }

    // Account deletion: a ticket under the id the app chooses, kept on the profile until it is withdrawn.
    val deletions = records.getAsJsonObject("account_deleting_tickets") ?: JsonObject().also { records.add("account_deleting_tickets", it) }
    http.get("/api/v1/regions/{region-id}/account-deleting-ticket-reasons") { items(list("account_deleting_reasons")) }
    http.post("/api/v1/account-deleting-tickets/{ticket-id}") { req ->
        val id = req.param("ticket-id")
        deletions.add(id, JsonObject().apply {
            addProperty("id", id)
            addProperty("status", "sent")
            add("reasons", req.json["reasons"])
            add("comment", req.json["comment"])
        })
        profile(req).addProperty("account_deleting_ticket_id", id)
        null
    }
    http.get("/api/v1/account-deleting-tickets/{ticket-id}") { req ->
        deletions.getAsJsonObject(req.param("ticket-id"))?.let { JsonObject().apply { add("id", it["id"]); add("status", it["status"]) } }
            ?: throw Http.Failure(404, 4004, "No such ticket")
    }
    http.delete("/api/v1/account-deleting-tickets/{ticket-id}") { req ->
        deletions.remove(req.param("ticket-id")) ?: throw Http.Failure(404, 4004, "No such ticket")
        profile(req).add("account_deleting_ticket_id", null)
        null
    }

    // Vehicles: the one chosen is the session's vehicle (GET /api/v1/vehicle); applications are tickets, listed while
    // their vehicle is not added yet (a vehicle's photo control is a ticket on it, under the vehicle's id).
    val session = standIn.section("session")
    fun selectedId() = session["vehicle"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("uid")?.asString
    http.get("/api/v2/vehicles") { req ->
        val segment = req.query["license_plate_segment"].orEmpty().filter(Char::isLetterOrDigit).lowercase()
        val all = objects("vehicles").filter { it["license_plate"].asString.filter(Char::isLetterOrDigit).lowercase().contains(segment) }.map { vehicle ->
            JsonObject().apply {
                addProperty("type", "vehicle")
                add("vehicle", vehicle.deepCopy().apply { addProperty("is_selected_by_me", vehicle["uid"].asString == selectedId()) })
            }
        } + objects("vehicle_addition_tickets").filter { it["vehicle_id"]?.isJsonNull != false }.map { ticket ->
            JsonObject().apply {
                addProperty("type", "vehicle_addition_ticket")
                add("vehicle_addition_ticket", JsonObject().apply {
                    add("uid", ticket["ticket_id"]); listOf("license_plate", "make", "model", "status").forEach { add(it, ticket[it]) }
                })
            }
        }
        page(all, int(req, "offset", 0), int(req, "limit", 20))
    }
    http.put("/api/v1/vehicles/{vehicle-id}/selections") { req ->
        val vehicle = find("vehicles", "uid", req.param("vehicle-id"))
        if (vehicle.getAsJsonObject("status")?.get("value")?.asString == "blocked") throw Http.Failure(400, 111, "The vehicle is blocked")
        if (vehicle["is_free"]?.asBoolean == false) throw Http.Failure(400, 4289, "The vehicle is taken")
        session.add("vehicle", vehicle.getAsJsonObject("details").deepCopy().apply { add("uid", vehicle["uid"]); add("license_plate", vehicle["license_plate"]) })
        null
    }
    http.delete("/api/v1/vehicles/selections") { session.remove("vehicle"); null }
    http.delete("/api/v1/vehicles/{vehicle-id}") { req ->
        val vehicle = find("vehicles", "uid", req.param("vehicle-id"))
        if (vehicle["uid"].asString == selectedId()) session.remove("vehicle")
        list("vehicles").remove(vehicle)
        null
    }
    http.get("/api/v1/vehicle-addition-tickets/{ticket-id}") { req -> find("vehicle_addition_tickets", "ticket_id", req.param("ticket-id")) }
    http.delete("/api/v1/vehicle-addition-tickets/{ticket-id}") { req ->
        list("vehicle_addition_tickets").remove(find("vehicle_addition_tickets", "ticket_id", req.param("ticket-id")))
        null
    }

    // Products (service classes) and ride options the driver or courier takes; a switch is stored as sent.
    fun products(name: String) = http.run {
        val path = if (name == "products") "/api/v1/driver-available-products" else "/api/v1/courier-available-products"
        get(path) { items(list(name).map { product -> product.deepCopy().asJsonObject.apply { remove("restriction_rules") } }) }
        get("$path/{code}") { req -> find(name, "code", req.param("code")) }
        put("$path/{code}") { req ->
            val product = find(name, "code", req.param("code"))
            if (product["restriction"]?.asString == "readonly") throw Http.Failure(400, 4290, "The product can't be changed")
            req.json["active"]?.let { product.add("active", it) }
            req.json.getAsJsonArray("product_conditions")?.forEach { sent ->
                product.getAsJsonArray("product_conditions")?.map { it.asJsonObject }?.firstOrNull { it["code"] == sent.asJsonObject["code"] }
                    ?.let { condition -> listOf("value", "active").forEach { key -> sent.asJsonObject[key]?.let { condition.add(key, it) } } }
            }
            null
        }
    }
    products("products")
    products("courier_products")
    http.get("/api/v1/driver/available-ride-conditions") { items(list("ride_conditions")) }
    http.put("/api/v1/driver/available-ride-conditions") { req ->
        // All are checked before any is stored; a read-only option may be sent back unchanged.
        val changes = req.json.getAsJsonArray("items")?.map { sent ->
            val condition = objects("ride_conditions").firstOrNull { it["code"] == sent.asJsonObject["code"] }
                ?: throw Http.Failure(400, 4030, "No such ride condition")
            if (condition["readonly"]?.asBoolean == true && condition["active"] != sent.asJsonObject["active"]) {
                throw Http.Failure(400, 4290, "The option can't be changed")
            }
            condition to sent.asJsonObject["active"]
        }.orEmpty()
        changes.forEach { (condition, active) -> condition.add("active", active) }
        null
    }

    // Statistics of a wallet over [from, to] (seconds): the past orders picked up in the period are counted;
    // the money figures are the wallet's (records.statistics).
    fun statistics(name: String, req: Http.Request): JsonObject {
        val from = req.query["from"]?.toLongOrNull() ?: 0
        val to = req.query["to"]?.toLongOrNull() ?: now()
        val base = records.getAsJsonObject(name) ?: throw Http.Failure(404, 4004, "No statistics")
        val orders = objects("history_orders").filter { it["pickup_time"].asLong in from..to }
        return base.deepCopy().apply {
            add("orders_statistics", JsonObject().apply {
                addProperty("total_count", orders.size)
                addProperty("completed_count", orders.count { it["status"].asString == "completed" })
                addProperty("canceled_count", orders.count { it["status"].asString == "canceled" })
            })
        }
    }
    http.get("/api/v1/fleets/{fleet-id}/wallets/{wallet-id}/statistics") { req -> statistics("statistics", req) }
    http.get("/api/v1/courier-fleets/{fleet-id}/wallets/{wallet-id}/statistics") { req -> statistics("courier_statistics", req) }
    http.get("/api/v1/regions/{regionId}/karma-settings") { req ->
        records.getAsJsonObject("karma_settings").deepCopy().apply { addProperty("region_id", req.param("regionId").toInt()) }
    }
}
