/*
 * Maps a paid-order idle-start packet into a PaidIdleStarted event that carries the order uid and
 * an optional time from which cancellation by idle is available. The raw timestamp goes through
 * secondsToMillis, and zero is treated as absent.
 */
package app.tcp5

import app.logging2.Logger2
import app.numeric.secondsToMillis
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import order.outcome.PaidIdleStarted
import unnamed.OrderCancellationInfo

class PaidOrderIdleStartedHandler : PacketHandler {

    /**
     * Replay 1 with DROP_OLDEST means tryEmit always succeeds, and a late subscriber gets only the
     * most recent event.
     */
    private val _events = MutableSharedFlow<PaidIdleStarted>(
        replay = 1,                 // cache the last event for new subscribers
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val events: SharedFlow<PaidIdleStarted>
        get() = _events.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val dto = OrderCancellationInfo.parseFrom(packet.protoBytes)
        Logger2.verbose(
            "TCP_Received: PaidOrderIdleStartedDto [64] is parsed: \n$dto"
        )
        if (dto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(dto.uid)
        }
        Logger2.verbose("TCP_Received_Mapped: PaidOrderIdleStartedEvent")
        // a zero timestamp means there is no idle start time
        val idleAtMs = dto.cancellationByIdleAvailableAt
            .takeIf { it != 0L }
            ?.secondsToMillis()

        // Example: a cancellationByIdleAvailableAt of 0 gives idleAtMs null, and secondsToMillis
        // is skipped. Any other value, including a negative one, is converted.
        val paidIdleStarted = PaidIdleStarted(
            orderId = dto.orderUid,
            cancellationByIdleAvailableAt = idleAtMs
        )
        _events.tryEmit(paidIdleStarted)
        logPacket(dto.toString())
    }
}
