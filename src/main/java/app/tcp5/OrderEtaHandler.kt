/*
 * Turns an order-route packet into the pickup ETA for that order and publishes it as an (order
 * uid, minutes) pair on a replaying shared flow. Inside handle, parsing comes first, then optional
 * delivery confirmation, then emission, and the packet is logged last.
 */
package app.tcp5

import app.logging2.Logger2
import app.numeric.toMinutesRounded
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.math.RoundingMode
import unnamed.OrderRoute
import unnamed.PointKind

class OrderEtaHandler : PacketHandler {
    private val updates = MutableSharedFlow<Pair<String, Long?>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    fun getUpdates(): SharedFlow<Pair<String, Long?>> = updates.asSharedFlow()

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (uid: String) -> Unit,
        logPacket: (packetContent: String) -> Unit,
    ) {
        val model = OrderRoute.parseFrom(packet.protoBytes)
        Logger2.logVerbose("TCP_Received: OrderEtaChangedDto [26] is parsed: /n$model")
        if (model.requireDeliveryConfirmation) sendDeliveryConfirmation(model.uid)
        val orderUid = model.orderUid
        model.routePointsList.let { routePoints ->
            val pickUp = routePoints.firstOrNull { it.type == PointKind.ROUTE_POINT_TYPE_DTO_PICKUP }
            // RoundingMode.CEILING is passed so that a partial minute is rounded up rather than
            // down.
            val pickUpMinutes = pickUp?.eta?.toMinutesRounded(RoundingMode.CEILING)
            updates.tryEmit(Pair(orderUid, pickUpMinutes))
        }
        logPacket(model.toString())
    }
}
