/*
 * Parses an OrderUpdate protobuf from a TCP packet, turns it into a DeliveryOrderChanged domain
 * object and publishes it on a shared flow. handle runs the whole path: it parses, acknowledges by
 * uid when asked, builds route, cost and change sources through the private mappers, emits, and
 * finally passes the message text to logPacket. The flow replays one value and drops the oldest on
 * overflow, so a late collector sees only the most recent change and handle never suspends on
 * emission.
 */
package app.tcp5

import app.domain.ChangeSource
import app.domain.PointStatus
import app.logging2.Logger2
import app.money.MoneyAmount
import app.numeric.intMillisToSeconds
import app.numeric.toBigDecimalPercent
import app.order5.DeliveryCost
import app.order5.DeliveryOrderChanged
import app.order5.DeliveryRoute
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.DeliveryAddress
import unnamed.DeliveryOrderChangedType
import unnamed.DeliveryRoutePointStatus
import unnamed.OrderUpdate

class DeliveryOrderChangedHandler : PacketHandler{

    /**
     * With DROP_OLDEST, tryEmit never fails or suspends; replay = 1 keeps only the latest change
     * for new collectors, and older buffered values can be lost for slow ones.
     */
    private val events = MutableSharedFlow<DeliveryOrderChanged>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Collectors get a read-only view, so only handle can push values into the flow.
     */
    fun getEvents(): SharedFlow<DeliveryOrderChanged> = events.asSharedFlow()

    /**
     * Returns null when the message has no cost set, so a missing cost stays distinct from a zero
     * amount; the amount goes through toBigDecimalPercent into MoneyAmount and the currency is
     * copied as-is.
     */
    private fun toPrice(deliveryOrderChangedDto: OrderUpdate): DeliveryCost? {
        return if (deliveryOrderChangedDto.hasCost()) {
            DeliveryCost(
                MoneyAmount(deliveryOrderChangedDto.cost.amount.toBigDecimalPercent()),
                deliveryOrderChangedDto.cost.currency
            )
        } else null
    }

    /**
     * Exhaustive when over the proto enum: both unspecified and unrecognized wire values collapse
     * into ChangeSource.UNSPECIFIED, so unknown change kinds do not throw but lose their meaning.
     */
    private fun toChangedType(changedType: DeliveryOrderChangedType): ChangeSource =
        when (changedType) {
            DeliveryOrderChangedType.DELIVERY_ORDER_CHANGED_TYPE_DTO_ROUTE ->  ChangeSource.ROUTE
            DeliveryOrderChangedType.DELIVERY_ORDER_CHANGED_TYPE_DTO_RECIPIENT ->  ChangeSource.RECIPIENT
            DeliveryOrderChangedType.DELIVERY_ORDER_CHANGED_TYPE_DTO_ROUTE_POINT_STATUS_TO_RETURN_REQUESTED ->  ChangeSource.RETURN_REQUESTED
            DeliveryOrderChangedType.DELIVERY_ORDER_CHANGED_TYPE_DTO_POSTPAYMENT_STATUS ->  ChangeSource.POSTPAYMENT_STATUS
            DeliveryOrderChangedType.DELIVERY_ORDER_CHANGED_TYPE_DTO_UNSPECIFIED,
            DeliveryOrderChangedType.UNRECOGNIZED -> ChangeSource.UNSPECIFIED
        }

    /**
     * Returns null when no route is set; otherwise distanceInMeters and suburbanDistanceInMeters
     * are each passed through intMillisToSeconds and the two results are added.
     */
    private fun toRoute(deliveryOrderChangedDto: OrderUpdate): DeliveryRoute? {
        return if (deliveryOrderChangedDto.hasRoute()) {
            val routeDistance = deliveryOrderChangedDto.route
            DeliveryRoute(
                    routeDistance.distanceInMeters.intMillisToSeconds() + routeDistance.suburbanDistanceInMeters.intMillisToSeconds(),
                toRoutePoints(routeDistance.pointsList)
            )
        } else null
    }


    private fun toRoutePointStatus(status: DeliveryRoutePointStatus): PointStatus {
        return when (status) {
            DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_DELIVERING -> PointStatus.DELIVERING
            DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_ARRIVED -> PointStatus.ARRIVED
            DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_DELIVERED -> PointStatus.DELIVERED
            DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_NOT_DELIVERED -> PointStatus.NOT_DELIVERED
            DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_RETURN_REQUESTED -> PointStatus.RETURN_REQUESTED
            DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_RETURNING -> PointStatus.RETURNING
            DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_RETURNED -> PointStatus.RETURNED
            DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_UNSPECIFIED, DeliveryRoutePointStatus.UNRECOGNIZED ->
                PointStatus.UNSPECIFIED
        }
    }

    /**
     * One RoutePoint per address in wire order; an empty list gives an empty list. Unset
     * submessages such as location, recipient or door read as protobuf defaults (zeros, empty
     * strings), not null. The point type goes through the toRoutePointType extension.
     */
    private fun toRoutePoints(pointsList: List<DeliveryAddress>): List<DeliveryRoute.RoutePoint> {
        return pointsList.map{
            DeliveryRoute.RoutePoint(
                id = it.id,
                address = it.address,
                lat = it.location.latitude.toDouble(),
                lng = it.location.longitude.toDouble(),
                type = it.type.toRoutePointType(),
                status = toRoutePointStatus(it.status),
                recipient = DeliveryRoute.RoutePoint.Recipient(
                    id = it.recipient.id,
                    name = it.recipient.name,
                    phone = it.recipient.phoneNumber,
                    door = DeliveryRoute.RoutePoint.Door(
                        entrance = it.recipient.door.entrance,
                        floor = it.recipient.door.floor,
                        apartment = it.recipient.door.apartment
                    )
                ),
                comment = it.comment,
            )
        }
    }

    override fun handle(
        packet: Packet,
        sendDeliveryConfirmation: (String) -> Unit,
        logPacket: (String) -> Unit
    ) {
        // parseFrom throws on malformed bytes, and then nothing below runs: no confirmation, no
        // emission, no logPacket call.
        val deliveryOrderChangedDto = OrderUpdate.parseFrom(packet.protoBytes)
        Logger2.instance.logVerbose( "TCP_Received: DeliveryOrderChangedDto [37] is parsed: $deliveryOrderChangedDto")

        // The confirmation goes out before any mapping, so it is sent even if building the domain
        // object later throws.
        if (deliveryOrderChangedDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(deliveryOrderChangedDto.uid)
        }

        val deliveryOrderChanged = DeliveryOrderChanged(
            orderId = deliveryOrderChangedDto.orderId,
            route = toRoute(deliveryOrderChangedDto),
            cost = toPrice(deliveryOrderChangedDto),
            eventTypes = deliveryOrderChangedDto.changedTypesList.map{toChangedType(it)},
        )

        // The Boolean from tryEmit is ignored; with DROP_OLDEST it is always true.
        events.tryEmit(deliveryOrderChanged)

        logPacket( deliveryOrderChangedDto.toString() )
    }
}
