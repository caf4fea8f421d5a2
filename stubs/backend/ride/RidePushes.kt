// Part of the back-end stand-in (see StandIn.kt): what the ride's changes push to the app over TCP.
package backend.ride

import backend.StandIn
import backend.tcp.Proto
import backend.tcp.tcp
import com.google.gson.JsonObject

internal object RidePushes {
    /** OrderStatusDto's numbers of the statuses. */
    private val STATUS = mapOf("accepted" to 3, "arrived" to 4, "running" to 5, "completed" to 6, "canceled" to 7)

    /**
     * The order's new status, per order item and then for the order itself (its item id is the order's), in packets 43
     * (OrderStatusUpdate2). The order's comes last: the app keeps only the latest of packets that come at once.
     */
    fun status(standIn: StandIn, order: JsonObject) {
        val items = (order.getAsJsonArray("order_items")?.map { it.asJsonObject["id"].asString } ?: emptyList()) + order["id"].asString
        items.forEach { item ->
            standIn.tcp.push(null, 43, Proto()
                .int(2, STATUS[order["status"].asString])
                .string(91, order["id"].asString)
                .string(93, item)
                .bytes())
        }
    }

    /** The rider's change request [requestId] (packet 25, StateChange): the order as it is and as the change would make it. */
    fun changeRequest(standIn: StandIn, requestId: String, order: JsonObject, changed: JsonObject) {
        standIn.tcp.push(null, 25, Proto().message(1, orderInfo(order)).message(2, orderInfo(changed)).string(1002, requestId).bytes())
    }

    /** An order as OrderInfo: its price (minor units), route, product and id. */
    private fun orderInfo(order: JsonObject) = Proto()
        .long(9, order.getAsJsonObject("cost")?.get("amount")?.asBigDecimal?.movePointRight(2)?.toLong())
        .string(10, order.getAsJsonObject("cost")?.get("currency_code")?.asString)
        .message(11, Proto().apply {
            order.getAsJsonObject("route")?.getAsJsonArray("route_points")?.forEach {
                val point = it.asJsonObject
                message(1, Proto().string(1, listOfNotNull(point["address_name"]?.asString, point["house_number"]?.asString).joinToString(" "))
                    .message(3, Proto().float(1, point["lat"]?.asFloat).float(2, point["lng"]?.asFloat))
                    .int(4, if (point["type"]?.asString == "pickup") 1 else 2)
                    .string(96, point["order_item_id"]?.asString)
                    .string(98, point["rider_id"]?.asString))
            }
        })
        .message(12, Proto().string(1, order.getAsJsonObject("product")?.get("type")?.asString))
        .string(91, order["id"].asString)

    /** A driver nearby asks for help (packet 87, DriverEvent): who, where and in which car. */
    fun sos(standIn: StandIn, sos: JsonObject) {
        val vehicle = sos.getAsJsonObject("vehicle")
        standIn.tcp.push(null, 87, Proto()
            .string(1, sos["uid"].asString)
            .string(2, sos["phone"].asString)
            .string(3, sos["name"].asString)
            .message(4, Proto().float(1, sos["lat"].asFloat).float(2, sos["lng"].asFloat))
            .message(5, Proto().string(1, vehicle["license_plate"].asString).string(2, vehicle["make"].asString)
                .string(3, vehicle["model"].asString).string(4, vehicle["color"].asString))
            .long(6, System.currentTimeMillis() / 1000)
            .bytes())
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
