/*
 * Decodes a broadcast order offer and republishes the parsed DriverOrder unchanged on events,
 * confirming delivery first when the packet asks for it.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.DriverOrder

class BroadcastOrderOfferHandler() : PacketHandler {

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never suspends: each new order replaces the cached
     * one, so a late subscriber gets only the latest offer.
     */
    private val _events = MutableSharedFlow<DriverOrder>(
        replay = 1,                 // cache the last order for new subscribers
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val events: SharedFlow<DriverOrder>
        get() = _events.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        // If the bytes are malformed, parseFrom throws before the confirmation or the emit, so
        // nothing is acknowledged for that packet.
        val dto = DriverOrder.parseFrom(packet.protoBytes)
        Logger2.verbose(
            "TCP_Received: BroadcastOrderOfferDto [21] is parsed: \n$dto"
        )
        if (dto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(dto.uid)
        }
        _events.tryEmit(dto)
        logPacket(dto.toString())
    }
}
