// Part of the back-end stand-in (see StandIn.kt): the chat between the driver and the rider of an order,
// held in the "ride" section's "chats", keyed "<order id>/<rider id>".
package backend.ride

import backend.Http
import backend.StandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun chatCalls(standIn: StandIn, ride: JsonObject) {
    fun chats() = ride.getAsJsonObject("chats") ?: JsonObject().also { ride.add("chats", it) }
    /** The chat's key: the order's own id (the app names it by its order item's) and the rider's. */
    fun key(req: Http.Request) = "${order(ride, req.param("orderId"))["id"].asString}/${req.param("riderId")}"
    fun chat(req: Http.Request): JsonObject = chats().getAsJsonObject(key(req))
        ?: throw Http.Failure(404, 4009, "no chat for ${key(req)}")

    with(standIn.http) {
        get("/api/v1/orders/{orderId}/riders/{riderId}/chats") { req ->
            val chat = chat(req)
            val driverId = ride["driver_id"]?.asString
            JsonObject().apply {
                addProperty("order_id", req.param("orderId"))
                addProperty("rider_id", req.param("riderId"))
                addProperty("initiator_type", chat["initiator_type"]?.asString ?: "driver")
                addProperty("status", chat["status"]?.asString ?: "active")
                addProperty("has_unread_messages", list(chat, "messages").any {
                    it.asJsonObject["sender_id"]?.asString != driverId && it.asJsonObject["status"]?.asString != "read"
                })
                addProperty("created_at", chat["created_at"]?.asLong ?: 0L)
            }
        }
        put("/api/v1/orders/{orderId}/riders/{riderId}/chats") { req ->
            if (!chats().has(key(req))) chats().add(key(req), JsonObject().apply {
                addProperty("initiator_type", "driver")
                addProperty("status", "active")
                addProperty("created_at", System.currentTimeMillis() / 1000)
                add("messages", JsonArray())
            })
            null
        }
        get("/api/v1/orders/{orderId}/riders/{riderId}/chats/messages") { req ->
            // Newest first, as the app's offset paging reads them.
            val messages = list(chat(req), "messages").reversed()
            val offset = req.query["offset"]?.toIntOrNull() ?: 0
            val limit = req.query["limit"]?.toIntOrNull() ?: 50
            JsonObject().apply {
                addProperty("has_more_items", messages.size > offset + limit)
                add("items", JsonArray().apply { messages.drop(offset).take(limit).forEach(::add) })
            }
        }
        post("/api/v1/orders/{orderId}/riders/{riderId}/chats/messages") { req ->
            val text = req.json["message"]?.asString
            if (text.isNullOrBlank()) throw Http.Failure(400, 4030, "empty message")
            addMessage(chat(req), req.json["random_id"].asString, ride["driver_id"]?.asString.orEmpty(), text)
            null
        }
        put("/api/v1/orders/{orderId}/riders/{riderId}/chats/messages/statuses") { req ->
            val messages = list(chat(req), "messages").map { it.asJsonObject }
            req.json.getAsJsonArray("items")?.forEach { item ->
                val id = item.asJsonObject["id"].asLong
                messages.firstOrNull { it["id"].asLong == id }?.add("status", item.asJsonObject["status"])
            }
            null
        }
    }
}

/** Adds a plain-text message to [chat] and returns it in the app's chat-message shape. */
internal fun addMessage(chat: JsonObject, randomId: String, senderId: String, text: String): JsonObject {
    val messages = list(chat, "messages")
    return JsonObject().apply {
        addProperty("id", (messages.maxOfOrNull { it.asJsonObject["id"].asLong } ?: 0L) + 1)
        addProperty("random_id", randomId)
        addProperty("sender_id", senderId)
        addProperty("status", "sent")
        addProperty("message_type", "plain_text")
        add("content", JsonObject().apply { add("plain_text", JsonObject().apply { addProperty("message", text) }) })
        addProperty("sent_at", System.currentTimeMillis() / 1000)
    }.also(messages::add)
}

/** The rider of [orderId] writes [text]: the message joins the chat and is pushed to the app (packet 83) under the rider's order item. */
fun riderWrites(standIn: StandIn, orderId: String, riderId: String, text: String): JsonObject {
    val ride = standIn.section("ride")
    val chat = ride.getAsJsonObject("chats").getAsJsonObject("$orderId/$riderId")
    val item = order(ride, orderId).getAsJsonArray("order_items")?.map { it.asJsonObject }?.firstOrNull { it["rider_id"]?.asString == riderId }
    return addMessage(chat, java.util.UUID.randomUUID().toString(), riderId, text)
        .also { RidePushes.chat(standIn, item?.get("id")?.asString ?: orderId, it) }
}
