/*
 * Reports that an order change request was approved. It acknowledges the packet if required, then
 * publishes OrderChangeAccepted with the order id.
 */
package app.tcp5

import app.logging2.Logger2
import app.order5.OrderChangeState
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.OrderRequest

class OrderChangeApprovedHandler : PacketHandler {

    /**
     * With DROP_LATEST and a single slot, a newer result is discarded while a collector has not
     * yet taken the held one. With no collector, the replay cache is simply overwritten.
     */
    private val orderChangeResults = MutableSharedFlow<OrderChangeState>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    fun getOrderChangeResults() = orderChangeResults.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (text: String) -> Unit
    ) {
        val orderDto = OrderRequest.parseFrom(packet.protoBytes)
        Logger2.verbose("TCP_Received: OrderChangeRequestApprovedDto [35] is parsed: $orderDto")

        orderDto.apply {
            if (requireDeliveryConfirmation) {
                sendDeliveryConfirmation(uid)
            }

            orderChangeResults.tryEmit(OrderChangeState.OrderChangeAccepted(orderUid))
        }

        logPacket(orderDto.toString())
    }
}
