/*
 * Handles a broadcast-order-declined packet. It parses the message, acknowledges it on request,
 * maps the decline reason to a typed exception and publishes an OrderCancelFailed state for that
 * order. Collectors of getBroadcastDeclines receive the latest failure as soon as they subscribe,
 * because the flow replays one value.
 */
package app.tcp5

import app.errors.AlertException
import app.errors.BadException
import app.errors.CapacityException
import app.errors.DefaultException
import app.errors.EntityException
import app.errors.FeatureException
import app.errors.InvalidConditionsException
import app.errors.SubCodeException
import app.logging2.Logger2
import app.order5.OrderCancelState
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.OrderReasonRequest
import unnamed.TakeBroadcastDeclineReason

class BroadcastOrderDeclinedHandler : PacketHandler {

    private val broadcastDeclines = MutableSharedFlow<OrderCancelState>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun getBroadcastDeclines() = broadcastDeclines.asSharedFlow()

    /**
     * Each listed decline reason gets its own SubCodeException subclass and code, from 106 for the
     * timeout reason up to 111 for the invalid conditions version. Any other value, including
     * UNRECOGNIZED, falls to FeatureException with the fallback code. A reason added to the
     * message is reported through that fallback until it gets its own branch here.
     */
    private fun TakeBroadcastDeclineReason.toDeclineResult(): SubCodeException = when (this) {
        TakeBroadcastDeclineReason.TAKE_BROADCAST_DECLINE_REASON_DTO_TIMEOUT -> EntityException(106)
        TakeBroadcastDeclineReason.TAKE_BROADCAST_DECLINE_REASON_DTO_ORDER_CANCELED -> AlertException(107)
        TakeBroadcastDeclineReason.TAKE_BROADCAST_DECLINE_REASON_DTO_ORDER_IN_EDITING_MODE -> BadException(108)
        TakeBroadcastDeclineReason.TAKE_BROADCAST_DECLINE_REASON_DTO_INVALID_OPERATION -> DefaultException(109)
        TakeBroadcastDeclineReason.TAKE_BROADCAST_DECLINE_REASON_DTO_INVALID_ETA -> CapacityException(110)
        TakeBroadcastDeclineReason.TAKE_BROADCAST_DECLINE_REASON_DTO_INVALID_CONDITIONS_VERSION -> InvalidConditionsException(111)
        else -> FeatureException(1234567890)
    }

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (text: String) -> Unit
    ) {
        val orderDto = OrderReasonRequest.parseFrom(packet.protoBytes)
        Logger2.verbose("TCP_Received: TakeBroadcastOrderDeclinedDto [24] parsed: \n$orderDto")

        if (orderDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(orderDto.uid)
        }

        broadcastDeclines.tryEmit(
            OrderCancelState.OrderCancelFailed(
                orderId = orderDto.orderUid,
                driverException = orderDto.reason.toDeclineResult()
            )
        )

        logPacket(orderDto.toString())
    }
}
