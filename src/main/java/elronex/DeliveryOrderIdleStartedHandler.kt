/*
 * Receives delivery idle start packets, logged as type 61, parses them as DeliveryPointInfo,
 * confirms them when requested and republishes them.
 */
package elronex

import logging.Logger
import app.tcp.core.Packet
import app.tcp5.PacketHandler
import app.util.createEventFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.DeliveryPointInfo

class DeliveryOrderIdleStartedHandler : PacketHandler {
    /**
     * This is the backing event flow; getState hands out a read-only view of it.
     */
    private val state = createEventFlow<DeliveryPointInfo>()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit,
    ) {
        val message = DeliveryPointInfo.parseFrom(packet.protoBytes)

        Logger.instance.logVerbose("TCP_Received: DeliveryOrderIdleStartedDto [61] is parsed: \n$message")

        if (message.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(message.id)
        }

        // The message is emitted only after the optional confirmation call returns.
        state.tryEmit(message)
        logPacket(message.toString())
    }

    fun getState(): SharedFlow<DeliveryPointInfo> = state.asSharedFlow()
}
