/*
 * Parses an order offer packet, confirms delivery when requested, publishes the parsed proto
 * itself on offers, then logs it.
 */
package app.tcp5

import app.logging2.Logger2
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.OrderOffer

class OfferOrderHandler : PacketHandler {
    /**
     * Replay 1 with DROP_OLDEST means tryEmit never fails: a new offer replaces the buffered one,
     * and a late collector gets only the latest.
     */
    private val _offers = MutableSharedFlow<OrderOffer>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val offers = _offers.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit,
    ) {
        val offer = OrderOffer.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: OfferOrderDto [31] is parsed:\n$offer")
        if (offer.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(offer.uid)
        }
        _offers.tryEmit(offer)
        logPacket(offer.toString())
    }
}
