/*
 * Decodes an OrderStatusInfo2 packet, confirms delivery when the message asks, and publishes an
 * OrderSuspendedState. The state holds the order uid and the status converted through
 * mapOrderStatus. It goes to a replay-one flow with DROP_OLDEST, so tryEmit always succeeds.
 */
package app.tcp5

import app.logging2.Logger2
import app.order5.OrderSuspendedState
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.OrderStatusInfo2

/**
 * This handler never emits isSuspended = false; every state it publishes marks the order as
 * suspended.
 */
class OrderSuspendedHandler : PacketHandler {
    private val orderSuspendedChannel = MutableSharedFlow<OrderSuspendedState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val orderSuspendedFlow: SharedFlow<OrderSuspendedState>
        get() = orderSuspendedChannel.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        val orderSuspendedInfo = OrderStatusInfo2.parseFrom(packet.protoBytes)
        Logger2.instance.logVerbose("TCP_Received: OrderSuspendedDto [48] is parsed: /n$orderSuspendedInfo")

        // This message exposes the flag as isRequireDeliveryConfirmation, unlike the other
        // handlers, which read requireDeliveryConfirmation.
        if (orderSuspendedInfo.isRequireDeliveryConfirmation) {
            sendDeliveryConfirmation.invoke(orderSuspendedInfo.uid)
        }

        val orderStatus = mapOrderStatus(orderSuspendedInfo.status)
        // Replay holds a single state across all orders. A suspension of one order replaces the
        // replayed state of another, so subscribers must check orderId.
        val state = OrderSuspendedState(
            orderId = orderSuspendedInfo.orderUid,
            isSuspended = true,
            orderState = orderStatus
        )
        orderSuspendedChannel.tryEmit(state)

        logPacket(orderSuspendedInfo.toString())
    }
}
