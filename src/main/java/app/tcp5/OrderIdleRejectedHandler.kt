/*
 * Translates an order idle-rejection packet into OrderOutcome.Rejected and publishes it on
 * idleStatus. handle parses the record, sends a delivery confirmation keyed by uid when requested,
 * maps the rejection type, logs the mapped outcome and emits it. The flow replays the latest
 * outcome to new collectors.
 */
package app.tcp5

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.logging2.Logger2
import order.outcome.OrderOutcome
import order.outcome.RejectionType
import app.tcp.core.Packet
import unnamed.OrderIdleRejectionType
import unnamed.RejectionRecord

class OrderIdleRejectedHandler : PacketHandler {
    private val _idleStatus = MutableSharedFlow<OrderOutcome>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val idleStatus = _idleStatus.asSharedFlow()

    /**
     * Takes the whole record but reads only its rejectionType; any value outside the six listed
     * cases, including unrecognized wire values, yields UNKNOWN.
     */
    private fun mapRejectionReason(rejectionRecord: RejectionRecord): RejectionType =
        when (rejectionRecord.rejectionType) {
            OrderIdleRejectionType.ORDER_IDLE_REJECTION_TYPE_DTO_ETA_HAS_NOT_COME -> RejectionType.ETA_HAS_NOT_COME
            OrderIdleRejectionType.ORDER_IDLE_REJECTION_TYPE_DTO_GPS_NOT_RELEVANT -> RejectionType.GPS_NOT_RELEVANT
            OrderIdleRejectionType.ORDER_IDLE_REJECTION_TYPE_DTO_DRIVER_IN_MOVE -> RejectionType.DRIVER_IN_MOVE
            OrderIdleRejectionType.ORDER_IDLE_REJECTION_TYPE_DTO_LONG_DISTANCE_TO_PICKUP_LOCATION -> RejectionType.LONG_DISTANCE_TO_PICKUP_LOCATION
            OrderIdleRejectionType.ORDER_IDLE_REJECTION_TYPE_DTO_FORBIDDEN_ORDER_STATUS -> RejectionType.FORBIDDEN_ORDER_STATUS
            OrderIdleRejectionType.ORDER_IDLE_REJECTION_TYPE_DTO_ORDER_SUSPENDED -> RejectionType.ORDER_SUSPENDED
            else -> RejectionType.UNKNOWN
        }

    override fun handle(packet: Packet, sendDeliveryConfirmation: (String) -> Unit, logPacket: (String) -> Unit) {
        // A malformed payload makes parseFrom throw, so nothing is confirmed or emitted.
        val rejectionRecord = RejectionRecord.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: OrderIdleRejectedDto [63] is parsed \n$rejectionRecord")
        rejectionRecord.apply {
            if (requireDeliveryConfirmation) sendDeliveryConfirmation(uid)
            // orderId comes from the record's orderUid, not from the packet uid used for
            // confirmation.
            val outcome = OrderOutcome.Rejected(
                orderId = orderUid,
                rejectionType = mapRejectionReason(this)
            )
            Logger2.logVerbose("TCP_Received_Mapped: IdleStatus \n${outcome}")
            _idleStatus.tryEmit(outcome)
            logPacket("$rejectionRecord")
        }
    }

}
