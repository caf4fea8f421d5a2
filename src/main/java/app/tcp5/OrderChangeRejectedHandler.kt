/*
 * Reports a rejected order change request. The packet is parsed and acknowledged on request, and
 * its rejection reason becomes a SubCodeException carried by an OrderChangeFailed state on a
 * replaying flow.
 */
package app.tcp5

import app.errors.DriverRejectException
import app.errors.RequestRejectedException
import app.errors.RequestTimeoutException
import app.errors.SubCodeException
import app.logging2.Logger2
import app.order5.OrderChangeState
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.OrderRejection
import unnamed.RejectionReason

class OrderChangeRejectedHandler : PacketHandler {

    private val orderChangeRejections = MutableSharedFlow<OrderChangeState>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    fun getOrderChangeRejections() = orderChangeRejections.asSharedFlow()

    /**
     * Only the driver-reject and timeout reasons get their own exceptions. Every other value,
     * including UNRECOGNIZED, collapses into RequestRejectedException, so collectors cannot tell
     * those reasons apart.
     */
    private fun RejectionReason.toRejectionResult(): SubCodeException = when (this) {
        RejectionReason.ORDER_CHANGEREQUEST_REJECTED_REASON_DTO_DRIVER_REJECT -> DriverRejectException()
        RejectionReason.ORDER_CHANGEREQUEST_REJECTED_REASON_DTO_TIMEOUT -> RequestTimeoutException()
        else -> RequestRejectedException()
    }

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (text: String) -> Unit
    ) {
        val orderDto = OrderRejection.parseFrom(packet.protoBytes)
        Logger2.verbose("TCP_Received: OrderChangeRequestRejectedDto [36] is parsed: $orderDto")

        orderDto.apply {
            if (requireDeliveryConfirmation) {
                sendDeliveryConfirmation(uid)
            }

            // The result of tryEmit is ignored. With DROP_LATEST it never suspends, but a value
            // that arrives while a collector lags behind the held one is discarded.
            orderChangeRejections.tryEmit(
                OrderChangeState.OrderChangeFailed(
                    orderId = orderUid,
                    driverException = rejectedReason.toRejectionResult()
                )
            )
        }

        logPacket(orderDto.toString())
    }
}
