/*
 * Parses a rider typing packet, confirms delivery when requested, and publishes a RiderTyping
 * built from its order and rider ids on typingEvents.
 */
package app.tcp5

import app.chat4.RiderTyping
import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.OrderRiderAssignment

class RiderTypingChatHandler : PacketHandler {
    /**
     * Replay 1 means a collector that subscribes later still gets the last typing event, however
     * old; DROP_OLDEST lets tryEmit always succeed by replacing it.
     */
    private val _typingEvents = MutableSharedFlow<RiderTyping>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val typingEvents = _typingEvents.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit,
    ) {
        val riderAssignment = OrderRiderAssignment.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: RiderTypingChatMessageDto [85] is parsed: \n$riderAssignment")
        if (riderAssignment.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(riderAssignment.uid)
        }
        _typingEvents.tryEmit(
            RiderTyping(
                orderId = riderAssignment.orderId,
                riderId = riderAssignment.riderId,
            )
        )
        logPacket(riderAssignment.toString())
    }
}
