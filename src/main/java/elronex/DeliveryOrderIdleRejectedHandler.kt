/*
 * Receives delivery idle rejection packets over TCP and republishes each parsed message to any
 * getState collectors.
 */
package elronex

import logging.Logger
import app.tcp.core.Packet
import app.tcp5.PacketHandler
import app.util.createEventFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.OrderRejection2

/**
 * Same flow as the completed handler, but for packet type 63 parsed as OrderRejection2.
 */
class DeliveryOrderIdleRejectedHandler : PacketHandler {
    private val state = createEventFlow<OrderRejection2>()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit,
    ) {
        // Parsing comes before acknowledgement, so a payload that fails to parse is neither
        // confirmed nor emitted.
        val message = OrderRejection2.parseFrom(packet.protoBytes)

        Logger.instance.logVerbose("TCP_Received: DeliveryOrderIdleRejectedDto [63] is parsed \n$message")

        // Only messages that ask for confirmation are confirmed, using their own id.
        if (message.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(message.id)
        }

        state.tryEmit(message)
        logPacket(message.toString())
    }

    /**
     * The view is read-only, so outside code cannot emit.
     */
    fun getState(): SharedFlow<OrderRejection2> = state.asSharedFlow()
}
