/*
 * Parses a declined take-deferred-order packet and publishes an OrderCancelFailed state carrying
 * the order uid and an exception derived from the decline reason. handle confirms delivery when
 * asked, maps the reason, emits on a replaying shared flow and logs the packet.
 */
package app.tcp5

import app.errors.FeatureException
import app.errors.SubCodeException
import app.logging2.Logger2
import app.order5.OrderCancelState
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.TakeDeferredOrderDeclinedDto
import unnamed.TakeDeferredOrderDeclinedReason

class TakeDeferredOrderDeclinedHandler : PacketHandler {
    private val updates = MutableSharedFlow<OrderCancelState>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    fun getUpdates(): SharedFlow<OrderCancelState> = updates.asSharedFlow()

    /**
     * The when has no else, so it stays exhaustive over the enum, and a new reason constant stops
     * this from compiling until it is mapped. Both current values give the same FeatureException
     * code.
     */
    private fun mapReason(reason: TakeDeferredOrderDeclinedReason): SubCodeException {
        return when (reason) {
            TakeDeferredOrderDeclinedReason.TAKE_DEFERRED_ORDER_DECLINED_REASON_DTO_UNSPECIFIED,
            TakeDeferredOrderDeclinedReason.UNRECOGNIZED -> FeatureException(1234567890)
        }
    }

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (uid: String) -> Unit,
        logPacket: (packetContent: String) -> Unit,
    ) {
        val model = TakeDeferredOrderDeclinedDto.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: TakeDeferredOrderDeclinedDto [115] parsed: \n$model")
        if (model.requireDeliveryConfirmation) sendDeliveryConfirmation(model.uid)
        val orderUid = model.orderUid
        val declineReason = mapReason(model.reason)
        // The exception travels as data inside the state and is not thrown, so handle returns
        // normally.
        updates.tryEmit(OrderCancelState.OrderCancelFailed(orderUid, declineReason))
        logPacket(model.toString())
    }
}
