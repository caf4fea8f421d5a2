/*
 * Parses a broadcast offer removal packet, confirms delivery when requested, and publishes the
 * removed order uid on removedOrderUids before logging.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.AvailableOrdersCount

class RemoveBroadcastOrderOfferHandler : PacketHandler {
    /**
     * Only the latest uid is replayed; if two removals arrive before a slow collector reads, the
     * earlier uid can be dropped unseen.
     */
    private val _orderUids = MutableSharedFlow<String>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val removedOrderUids = _orderUids.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit,
    ) {
        val removeDto = AvailableOrdersCount.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: RemoveBroadcastOrderOfferDto [22] is parsed: \n$removeDto")
        if (removeDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(removeDto.uid)
        }
        _orderUids.tryEmit(removeDto.orderUid)
        logPacket(removeDto.toString())
    }
}
