/*
 * Decodes a payment-failed packet as an OrderCancellation and republishes it unchanged, with no
 * mapping step, after confirming delivery when the packet asks for it.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.OrderCancellation

class PaymentFailedHandler() : PacketHandler {
    /**
     * One replayed value with the oldest dropped, so tryEmit never suspends and a late subscriber
     * receives only the newest cancellation.
     */
    private val _events = MutableSharedFlow<OrderCancellation>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val events: SharedFlow<OrderCancellation>
        get() = _events.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        // If the bytes are malformed, parseFrom throws, and neither a confirmation nor an event
        // follows.
        val dto = OrderCancellation.parseFrom(packet.protoBytes)
        Logger2.verbose(
            "TCP_Received: PaymentFailedDto [110] is parsed: /n$dto"
        )
        if (dto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(dto.uid)
        }
        _events.tryEmit(dto)
        logPacket(dto.toString())
    }
}
