/*
 * Publishes an OrderCancelState.OrderCancelAccepted carrying the order uid on offerAccepted
 * whenever an offer-accept-approved packet arrives, after confirming delivery if requested.
 */
package app.tcp5

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.logging2.Logger2
import app.order5.OrderCancelState
import app.tcp.core.Packet
import unnamed.OrderDetails

class OrderOfferAcceptApprovedHandler : PacketHandler {
    private val _offerAccepted = MutableSharedFlow<OrderCancelState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val offerAccepted = _offerAccepted.asSharedFlow()

    override fun handle(packet: Packet, sendDeliveryConfirmation: (String) -> Unit, logPacket: (String) -> Unit) {
        val orderDetails = OrderDetails.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: OrderOfferAcceptApprovedDto [33] is parsed:\n$orderDetails")
        orderDetails.apply {
            if (requireDeliveryConfirmation) sendDeliveryConfirmation(uid)
            // Only orderUid is taken from the parsed details, and the flow replays this latest
            // value to any collector that subscribes later.
            _offerAccepted.tryEmit(OrderCancelState.OrderCancelAccepted(orderUid))
            logPacket("$orderDetails")
        }
    }
}
