/*
 * Converts an order idle-started packet into OrderOutcome.Started and publishes it on idleStatus,
 * confirming delivery first when the packet asks for it.
 */
package app.tcp5

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.logging2.Logger2
import order.outcome.OrderOutcome
import app.tcp.core.Packet
import unnamed.DalneMexInfo

class OrderIdleStartedHandler : PacketHandler {
    private val _idleStatus = MutableSharedFlow<OrderOutcome>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val idleStatus = _idleStatus.asSharedFlow()

    override fun handle(packet: Packet, sendDeliveryConfirmation: (String) -> Unit, logPacket: (String) -> Unit) {
        val dalneMexInfo = DalneMexInfo.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: OrderIdleStartedDto [61] is parsed: \n$dalneMexInfo")
        dalneMexInfo.apply {
            if (requireDeliveryConfirmation) sendDeliveryConfirmation(uid)
            // paidIdleStartingTime is passed through unchanged, zero included, while
            // cancellationByIdleAvailableAt of 0 becomes null and a value such as 1000 is kept.
            OrderOutcome.Started(
                orderId = orderUid,
                paidIdleStartingTime = paidIdleStartingTime,
                // a zero value is treated as absent
                cancellationByIdleAvailableAt = cancellationByIdleAvailableAt.takeIf { it != 0L }
            ).let { outcome ->
                Logger2.logVerbose("TCP_Received_Mapped: IdleStatus: \n${outcome}")
                // Emission and the raw packet log happen inside let, after the outcome is logged;
                // tryEmit cannot fail here because overflow drops the oldest value.
                _idleStatus.tryEmit(outcome)
                logPacket("$dalneMexInfo")
            }
        }
    }
}
