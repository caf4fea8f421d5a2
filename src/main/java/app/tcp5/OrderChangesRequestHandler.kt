/*
 * Forwards an order-changes request message, without mapping it, to collectors of
 * getOrderChangesRequests, acknowledging it first when the message asks for it.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.StateChange

class OrderChangesRequestHandler : PacketHandler {

    /**
     * DROP_LATEST with one slot means a newer request is discarded, rather than replacing the last
     * one, while a collector still has that last request pending.
     */
    private val orderChangesRequests = MutableSharedFlow<StateChange>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    fun getOrderChangesRequests() = orderChangesRequests.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (text: String) -> Unit
    ) {
        val orderDto = StateChange.parseFrom(packet.protoBytes)
        Logger2.verbose("TCP_Received: OrderChangesRequestDto [25] is parsed: /n$orderDto")

        if (orderDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(orderDto.uid)
        }

        orderChangesRequests.tryEmit(orderDto)

        logPacket(orderDto.toString())
    }
}
