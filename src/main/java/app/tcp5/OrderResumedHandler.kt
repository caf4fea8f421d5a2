/*
 * Publishes an OrderSuspendedState for an order-resumed packet on orderResumedEvents. The state
 * holds the order uid, false as the second argument, and the status converted by mapOrderStatus.
 * handle confirms delivery first when requested, then emits the state and logs the packet, and the
 * last state is replayed to new collectors.
 */
package app.tcp5

import app.logging2.Logger2
import app.order5.OrderState
import app.order5.OrderSuspendedState
import app.tcp.core.Packet
import unnamed.OrderStatusInfo
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class OrderResumedHandler : PacketHandler {
    private val events = MutableSharedFlow<OrderSuspendedState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val orderResumedEvents = events.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val orderResumedDto = OrderStatusInfo.parseFrom(packet.protoBytes)
        Logger2.logVerbose(
            "TCP_Received: OrderResumedDto [49] is parsed: /n" +
                orderResumedDto
        )
        if (orderResumedDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(orderResumedDto.uid)
        }
        // The converted status is computed after the confirmation is sent, so a failure in
        // mapOrderStatus still leaves the packet confirmed but emits nothing.
        val state: OrderState = mapOrderStatus(orderResumedDto.status)

        events.tryEmit(
            OrderSuspendedState(orderResumedDto.orderUid, false, state)
        )
        logPacket(orderResumedDto.toString())
    }

}
