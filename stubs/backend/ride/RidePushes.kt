// Part of the back-end stand-in (see StandIn.kt): what the ride's changes push to the app over TCP.
package backend.ride

import backend.StandIn
import backend.tcp.Proto
import backend.tcp.tcp
import com.google.gson.JsonObject

internal object RidePushes {
    /** OrderStatusDto's numbers of the statuses. */
    private val STATUS = mapOf("accepted" to 3, "arrived" to 4, "running" to 5, "completed" to 6, "canceled" to 7)

    /** The order's new status, per order item (packet 43, OrderStatusUpdate2). */
    fun status(standIn: StandIn, order: JsonObject) {
        order.getAsJsonArray("order_items")?.forEach { item ->
            standIn.tcp.push(null, 43, Proto()
                .int(2, STATUS[order["status"].asString])
                .string(91, order["id"].asString)
                .string(93, item.asJsonObject["id"]?.asString)
                .bytes())
        }
    }

    /** New messages of an order's chat (packet 83, OrderMessages). */
    fun chat(standIn: StandIn, orderId: String, message: JsonObject) {
        val text = message.getAsJsonObject("content")?.getAsJsonObject("plain_text")?.get("message")?.asString
        standIn.tcp.push(null, 83, Proto()
            .string(1, orderId)
            .message(2, Proto()
                .long(1, message["id"].asLong)
                .string(2, message["random_id"].asString)
                .string(3, message["sender_id"].asString)
                .string(4, message["status"].asString)
                .long(5, message["sent_at"].asLong)
                .int(6, 1)
                .message(7, Proto().message(1, Proto().string(1, text))))
            .bytes())
    }
}
