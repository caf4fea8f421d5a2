/*
 * Handles incoming TCP packets for delivery idle completion and exposes each parsed message as a
 * shared flow.
 */
package elronex

import logging.Logger
import app.tcp.core.Packet
import app.tcp5.PacketHandler
import app.util.createEventFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.OrderCompletion2

/**
 * Parses packet type 62 into an OrderCompletion2, acknowledges it when asked, then republishes it
 * to getState collectors.
 */
class DeliveryOrderIdleCompletedHandler : PacketHandler {
    /**
     * Only handle writes to this flow; getState hands out a read-only view of it.
     */
    private val state = createEventFlow<OrderCompletion2>()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit,
    ) {
        // Parsing comes first, so a payload that fails to parse is neither acknowledged nor
        // emitted.
        val message = OrderCompletion2.parseFrom(packet.protoBytes)

        Logger.instance.logVerbose("TCP_Received: DeliveryOrderIdleCompletedDto [62] is parsed \n$message")

        if (message.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(message.id)
        }

        state.tryEmit(message)
        logPacket(message.toString())
    }

    fun getState(): SharedFlow<OrderCompletion2> = state.asSharedFlow()
}
