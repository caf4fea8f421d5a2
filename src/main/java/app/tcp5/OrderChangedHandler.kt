/*
 * Publishes each parsed order-changed message on two flows: the raw message on getOrderChanges
 * and, when the message has a route, an order id and mapped delivery pair on getOrderDeliveries.
 * Both flows replay their latest value and are emitted in that order, so a collector of both sees
 * the change before its delivery.
 */
package app.tcp5

import app.logging2.Logger2
import app.order5.Order2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.OrderDetails2

class OrderChangedHandler : PacketHandler {

    /**
     * Returns null when no route is set, which suppresses the delivery emission; otherwise the
     * delivery is built by mapDelivery from orderDelivery.
     */
    private fun OrderDetails2.toDeliveryPair(): Order2.Delivery? {
        if (!hasRoute()) return null
        return mapDelivery(orderDelivery)
    }

    private val orderChanges = MutableSharedFlow<OrderDetails2>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val orderDeliveries = MutableSharedFlow<Pair<String, Order2.Delivery>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun getOrderDeliveries() = orderDeliveries.asSharedFlow()

    fun getOrderChanges() = orderChanges.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (text: String) -> Unit
    ) {
        val orderDetails = OrderDetails2.parseFrom(packet.protoBytes)
        Logger2.verbose("TCP_Received: OrderChangedDto [47] is parsed: /n$orderDetails")

        if (orderDetails.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(orderDetails.uid)
        }
        orderChanges.tryEmit(orderDetails)
        val orderDelivery = orderDetails.toDeliveryPair()
        if (orderDelivery != null){
            orderDeliveries.tryEmit(orderDetails.orderUid to orderDelivery)
        }

        logPacket(orderDetails.toString())
    }
}
