/*
 * Converts a deferred-order-approved packet into an OrderCancelAccepted state keyed by the order
 * id. It publishes that state on a replaying flow, the same state type the broadcast confirmation
 * handler emits.
 */
package app.tcp5

import app.logging2.Logger2
import app.order5.OrderCancelState
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.OrderDetails4

class DeferredOrderApprovedHandler : PacketHandler {

    private val deferredOrderApprovals = MutableSharedFlow<OrderCancelState>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun getDeferredOrderApprovals() = deferredOrderApprovals.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (text: String) -> Unit
    ) {
        val orderDto = OrderDetails4.parseFrom(packet.protoBytes)
        Logger2.verbose("TCP_Received TakeDeferredOrderApprovedDto [114] parsed: \n$orderDto")

        // The acknowledgement is sent before the state is emitted. With no collector attached, the
        // value only sits in the replay cache.
        orderDto.apply {
            if (requireDeliveryConfirmation) sendDeliveryConfirmation(uid)

            deferredOrderApprovals.tryEmit(OrderCancelState.OrderCancelAccepted(orderId = orderUid))
        }

        logPacket(orderDto.toString())
    }
}
