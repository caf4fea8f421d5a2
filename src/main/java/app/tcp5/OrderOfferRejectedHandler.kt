/*
 * Maps a rejected offer-acceptance packet to an OrderCancelState.OrderCancelFailed that carries
 * the order uid and a SubCodeException for the reason, and publishes it on offerRejectedEvents.
 * handle parses the body, confirms delivery when requested, converts the reason through
 * mapRejectReason, then emits the state and logs the packet. The latest failure is replayed to a
 * collector that subscribes later.
 */
package app.tcp5

import app.errors.DriverRejectException
import app.errors.DriverRejectOptionalOfferException
import app.errors.GeneralSubCodeException
import app.errors.InvalidConditionsVersionException
import app.errors.InvalidEtaException
import app.errors.OfferTimeoutException
import app.errors.OrderCanceledException
import app.errors.OrderInEditingModeException
import app.errors.SubCodeException
import app.logging2.Logger2
import app.order5.OrderCancelState
import app.tcp.core.Packet
import unnamed.AcceptOfferRejectReason
import unnamed.OrderCancellation2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class OrderOfferRejectedHandler : PacketHandler {

    private val events = MutableSharedFlow<OrderCancelState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val offerRejectedEvents = events.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val orderOfferRejectedDto = OrderCancellation2.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: OrderOfferRejectedDto [34] is parsed:\n" + orderOfferRejectedDto)

        if (orderOfferRejectedDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(orderOfferRejectedDto.uid)
        }
        val orderUid = orderOfferRejectedDto.orderUid
        val error = mapRejectReason(orderOfferRejectedDto)
        // The uid travels with the error, so a collector can match the failure to its order.
        events.tryEmit(
            OrderCancelState.OrderCancelFailed(orderUid, error)
        )
        logPacket(orderOfferRejectedDto.toString())
    }

    /**
     * Each listed reason selects its own exception type. Five of them pass a fixed code, and the
     * two driver-reject reasons pass null instead. The else branch means an unlisted or new reason
     * value still produces a result and never throws here.
     */
    private fun mapRejectReason(orderOfferRejectedDto: OrderCancellation2): SubCodeException {
        return when (orderOfferRejectedDto.reason) {
            AcceptOfferRejectReason.ACCEPT_OFFER_REJECT_REASON_DTO_TIMEOUT -> OfferTimeoutException(106)
            AcceptOfferRejectReason.ACCEPT_OFFER_REJECT_REASON_DTO_ORDER_CANCELED -> OrderCanceledException(107)
            AcceptOfferRejectReason.ACCEPT_OFFER_REJECT_REASON_DTO_ORDER_IN_EDITING_MODE -> OrderInEditingModeException(108)
            AcceptOfferRejectReason.ACCEPT_OFFER_REJECT_REASON_DTO_DRIVER_REJECT -> DriverRejectException(null)
            AcceptOfferRejectReason.ACCEPT_OFFER_REJECT_REASON_DTO_INVALID_ETA -> InvalidEtaException(110)
            AcceptOfferRejectReason.ACCEPT_OFFER_REJECT_REASON_DTO_INVALID_CONDITIONS_VERSION -> InvalidConditionsVersionException(111)
            AcceptOfferRejectReason.ACCEPT_OFFER_REJECT_REASON_DTO_DRIVER_REJECT_OPTIONAL_OFFER -> DriverRejectOptionalOfferException(null)
            // Any other or missing reason falls back to a general error code
            else -> GeneralSubCodeException(1234567890)
        }
    }
}
