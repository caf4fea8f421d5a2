/*
 * Parses an OrderEvent protobuf from a TCP packet into a DeliveryOrderState and publishes it on a
 * shared flow. handle parses, acknowledges by uid when the message asks for it, maps status, event
 * type, cost and route through the private converters, derives the pickup address from the
 * converted route, emits, then passes the message text to logPacket. Every enum converter maps
 * both the unspecified and the unrecognized wire value to the domain's unspecified or unknown
 * value, so new server values never throw here. The flow replays one value and drops the oldest on
 * overflow, so emission never blocks the packet thread and late collectors get the latest state.
 */
package app.tcp5

import app.domain.PointEvent
import app.domain.PointStatus
import app.logging2.Logger2
import app.money.MoneyAmount
import app.numeric.intMillisToSeconds
import app.numeric.toBigDecimalPercent
import app.order5.DeliveryCost
import app.order5.DeliveryOrderState
import app.order5.DeliveryRoute
import app.order5.OrderState
import app.order5.RoutePointType
import app.tcp.core.Packet
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import unnamed.DeliveryAddress
import unnamed.DeliveryOrderEventType
import unnamed.DeliveryOrderStatus
import unnamed.DeliveryRoutePointStatus
import unnamed.DeliveryRoutePointTypeDto
import unnamed.OrderEvent

class DeliveryOrderExecutingStatusHandler : PacketHandler{

    /**
     * replay = 1 plus DROP_OLDEST means tryEmit always succeeds without suspending; slow
     * collectors may miss intermediate states but always see the newest.
     */
    private val events = MutableSharedFlow<DeliveryOrderState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Only handle emits; outside code gets a read-only flow.
     */
    fun getEvents(): SharedFlow<DeliveryOrderState> = events.asSharedFlow()

    /**
     * Null when the event carries no cost, keeping "no cost" distinct from zero; the amount goes
     * through toBigDecimalPercent into MoneyAmount and the currency is copied unchanged.
     */
    private fun toPrice(deliveryOrderExecutingStatusDto: OrderEvent): DeliveryCost? {
        return if (deliveryOrderExecutingStatusDto.hasCost()) {
            DeliveryCost(
                MoneyAmount(deliveryOrderExecutingStatusDto.cost.amount.toBigDecimalPercent()),
                deliveryOrderExecutingStatusDto.cost.currency
            )
        } else null
    }

    /**
     * Maps the event that triggered this message, which is separate from the order's current
     * status mapped by toOrderState; a COMPLETED status can arrive with, say, POINT_STATUS_CHANGED
     * as its event.
     */
    private fun toEventType(eventType: DeliveryOrderEventType): PointEvent =
        when (eventType) {
            DeliveryOrderEventType.DELIVERY_ORDER_EVENT_TYPE_DTO_ACCEPTED -> PointEvent.ACCEPTED
            DeliveryOrderEventType.DELIVERY_ORDER_EVENT_TYPE_DTO_ARRIVED -> PointEvent.ARRIVED
            DeliveryOrderEventType.DELIVERY_ORDER_EVENT_TYPE_DTO_RUNNING_STARTED -> PointEvent.RUNNING_STARTED
            DeliveryOrderEventType.DELIVERY_ORDER_EVENT_TYPE_DTO_COMPLETED -> PointEvent.COMPLETED
            DeliveryOrderEventType.DELIVERY_ORDER_EVENT_TYPE_DTO_CANCELED -> PointEvent.CANCELED
            DeliveryOrderEventType.DELIVERY_ORDER_EVENT_TYPE_DTO_RETURN_STARTED -> PointEvent.RETURN_STARTED
            DeliveryOrderEventType.DELIVERY_ORDER_EVENT_TYPE_DTO_POINT_STATUS_CHANGED -> PointEvent.POINT_STATUS_CHANGED
            DeliveryOrderEventType.DELIVERY_ORDER_EVENT_TYPE_DTO_SUSPENDED -> PointEvent.SUSPENDED
            DeliveryOrderEventType.DELIVERY_ORDER_EVENT_TYPE_DTO_RESUMED -> PointEvent.RESUMED
            DeliveryOrderEventType.DELIVERY_ORDER_EVENT_TYPE_DTO_UNSPECIFIED,
            DeliveryOrderEventType.UNRECOGNIZED -> PointEvent.UNSPECIFIED
        }

    /**
     * Exhaustive over the proto status enum; unspecified and unrecognized both become
     * ORDER_STATE_UNSPECIFIED.
     */
    private fun toOrderState(status: DeliveryOrderStatus): OrderState =
        when (status) {
            DeliveryOrderStatus.DELIVERY_ORDER_STATUS_DTO_ACCEPTED -> OrderState.ORDER_STATE_ACCEPTED
            DeliveryOrderStatus.DELIVERY_ORDER_STATUS_DTO_ARRIVED -> OrderState.ORDER_STATE_ARRIVED
            DeliveryOrderStatus.DELIVERY_ORDER_STATUS_DTO_RUNNING -> OrderState.ORDER_STATE_RUNNING
            DeliveryOrderStatus.DELIVERY_ORDER_STATUS_DTO_COMPLETED -> OrderState.ORDER_STATE_COMPLETED
            DeliveryOrderStatus.DELIVERY_ORDER_STATUS_DTO_CANCELED -> OrderState.ORDER_STATE_CANCELED
            DeliveryOrderStatus.DELIVERY_ORDER_STATUS_DTO_RETURNING -> OrderState.ORDER_STATE_RETURNING
            DeliveryOrderStatus.DELIVERY_ORDER_STATUS_DTO_UNSPECIFIED,
            DeliveryOrderStatus.UNRECOGNIZED -> OrderState.ORDER_STATE_UNSPECIFIED
        }


    /**
     * Null when no route is set; the distance is intMillisToSeconds of distanceInMeters plus
     * intMillisToSeconds of suburbanDistanceInMeters.
     */
    private fun toRoute(deliveryOrderExecutingStatusDto: OrderEvent): DeliveryRoute? {
        return if (deliveryOrderExecutingStatusDto.hasRoute()) {
            val routeDistance = deliveryOrderExecutingStatusDto.route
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
            DeliveryRoutePointStatus.DELIVERY_ROUTE_POINT_STATUS_UNSPECIFIED,
            DeliveryRoutePointStatus.UNRECOGNIZED -> PointStatus.UNSPECIFIED
        }
    }

    /**
     * This type is what findPickupAddress matches on: only DTO_PICKUP becomes PICKUP, and
     * unspecified or unrecognized types become UNKNOWN, so those points are never treated as
     * pickups.
     */
    private fun toPointType(type: DeliveryRoutePointTypeDto): RoutePointType {
        return when (type) {
            DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_PICKUP -> RoutePointType.PICKUP
            DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_DROPOFF -> RoutePointType.DROP_OFF
            DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_RETURN -> RoutePointType.RETURN
            DeliveryRoutePointTypeDto.DELIVERY_ROUTE_POINT_TYPE_DTO_UNSPECIFIED,
            DeliveryRoutePointTypeDto.UNRECOGNIZED -> RoutePointType.UNKNOWN
        }
    }

    /**
     * One RoutePoint per address, in wire order, so the first PICKUP in the wire list is the one
     * findPickupAddress returns. Unset location, recipient or door submessages read as protobuf
     * defaults, not null.
     */
    private fun toRoutePoints(pointsList: List<DeliveryAddress>): List<DeliveryRoute.RoutePoint> {
        return pointsList.map{
            DeliveryRoute.RoutePoint(
                id = it.id,
                address = it.address,
                lat = it.location.latitude.toDouble(),
                lng = it.location.longitude.toDouble(),
                type = toPointType(it.type),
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



        // parseFrom throws on malformed bytes; then no confirmation is sent and nothing is emitted
        // or logged through logPacket.
        val deliveryOrderExecutingStatusDto = OrderEvent.parseFrom(packet.protoBytes)
        Logger2.instance.logVerbose( "TCP_Received: DeliveryOrderExecutingStatusDto [42] is parsed: $deliveryOrderExecutingStatusDto")


        // The acknowledgement is sent before mapping, so it goes out even if a later step throws.
        if (deliveryOrderExecutingStatusDto.requireDeliveryConfirmation) {
            sendDeliveryConfirmation(deliveryOrderExecutingStatusDto.uid)
        }

        // The route is built once and used both as the state's route and as the source for
        // pickupAddress, so the two always agree.
        val route = toRoute(deliveryOrderExecutingStatusDto)

        val deliveryOrderState = DeliveryOrderState(
            orderId = deliveryOrderExecutingStatusDto.orderId,
            state = toOrderState(deliveryOrderExecutingStatusDto.status),
            eventType = toEventType(deliveryOrderExecutingStatusDto.eventType),
            cost = toPrice(deliveryOrderExecutingStatusDto),
            route = route,
            pickupAddress = findPickupAddress(route),
        )
        // The Boolean from tryEmit is ignored; with DROP_OLDEST it is always true.
        events.tryEmit( deliveryOrderState )

        logPacket( deliveryOrderExecutingStatusDto.toString() )
    }

    /**
     * Returns the address of the first PICKUP point, or null when there is no route, no point list
     * or no pickup point. Example: points typed DROP_OFF "A", PICKUP "B", PICKUP "C" give "B".
     */
    private fun findPickupAddress(route: DeliveryRoute?): String? {
        if(route==null){
            return null
        }

        return route.routePoints?.find {
           it.type==RoutePointType.PICKUP
        }?.address
    }
}
