/*
 * Parses a PickupOrder protobuf from a TCP packet, acknowledges it by uid when the message asks,
 * and publishes the parsed message itself on a shared flow that replays the latest value and drops
 * the oldest on overflow.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.PickupOrder

class OrderCanceledHandler : PacketHandler{

    private val events = MutableSharedFlow<PickupOrder>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun getEvents(): SharedFlow<PickupOrder> = events.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        // parseFrom throws on malformed bytes, so no acknowledgement or emission happens for such
        // packets.
        val orderCanceledDto = PickupOrder.parseFrom(packet.protoBytes)
        Logger2.instance.logVerbose( "TCP_Received: OrderCanceledDto [41] is parsed: /n$orderCanceledDto")

        if (orderCanceledDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(orderCanceledDto.uid)
        }

        // No domain mapping happens here: collectors receive the protobuf object itself, and
        // tryEmit always succeeds under DROP_OLDEST.
        events.tryEmit( orderCanceledDto )

        logPacket( orderCanceledDto.toString() )
    }
}
