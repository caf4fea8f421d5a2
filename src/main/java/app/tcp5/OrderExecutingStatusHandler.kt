/*
 * Parses an order-executing-status packet and republishes it as an OrderStateChange for the order
 * and order item, with the raw status translated by mapOrderStatus. The flow replays the last
 * change to new collectors, and tryEmit cannot fail because overflow drops the oldest value.
 */
package app.tcp5

import app.logging2.Logger2
import app.order5.OrderStateChange
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.OrderStatusUpdate2

class OrderExecutingStatusHandler : PacketHandler {
    private val updates = MutableSharedFlow<OrderStateChange>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    fun getUpdates(): SharedFlow<OrderStateChange> = updates.asSharedFlow()


    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (uid: String) -> Unit,
        logPacket: (packetContent: String) -> Unit,
    ) {
        val model = OrderStatusUpdate2.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: OrderExecutingStatusDto [43] is parsed: $model")
        // Confirmation comes after parsing, so a malformed packet throws from parseFrom and is
        // neither confirmed nor emitted.
        if (model.requireDeliveryConfirmation) sendDeliveryConfirmation(model.uid)
        updates.tryEmit(
            OrderStateChange(
                orderId = model.orderUid,
                orderItemId = model.orderItemUid,
                state = mapOrderStatus(model.status)
            )
        )
        logPacket(model.toString())
    }
}
