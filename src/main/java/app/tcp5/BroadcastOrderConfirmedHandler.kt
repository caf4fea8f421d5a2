/*
 * Turns a broadcast-order-confirmed packet into an OrderCancelAccepted state for the order it
 * names. It acknowledges the packet first if the message asks for it, then publishes the state on
 * a flow that replays the latest value.
 */
package app.tcp5

import app.logging2.Logger2
import app.order5.OrderCancelState
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.OrderDetails3

class BroadcastOrderConfirmedHandler : PacketHandler {

    private val broadcastConfirmations = MutableSharedFlow<OrderCancelState>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun getBroadcastConfirmations() = broadcastConfirmations.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (text: String) -> Unit
    ) {
        val orderDto = OrderDetails3.parseFrom(packet.protoBytes)
        Logger2.verbose("TCP_Received TakeBroadcastOrderConfirmedDto [23] parsed: \n$orderDto")

        if (orderDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(orderDto.uid)
        }

        // Inside apply, orderUid is the parsed message's own field. The emitted state carries only
        // that id, and the rest of the message reaches only the logs.
        orderDto.apply {
            broadcastConfirmations.tryEmit(OrderCancelState.OrderCancelAccepted(orderId = orderUid))
        }

        logPacket(orderDto.toString())
    }
}
