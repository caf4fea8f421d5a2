/*
 * Builds the tracking-number rows for a courier order: selectStops picks the stops from the order
 * state, and toRouteItems turns each stop into a TrackingNumberItem, taking name and address from
 * the stop itself or, while returning, from the route's return point.
 */
package app.order.display

import app.courier.order3.CourierOrder
import app.courier.order3.isDeliveringOrArrived
import app.courier.order3.isOrderReturning
import app.courier.order3.isOrderRunning
import app.courier.order3.isReturnPoint
import app.courier.order3.isReturningStatus
import app.order5.OrderState
import app.order5.RoutePointType
import app.order5.TrackingNumberItem

/**
 * Drop-off points for accepted, arrived and running orders, returning-status points for a
 * returning order, and nothing otherwise; with no else branch, a new OrderState value needs a case
 * here.
 */
fun CourierOrder.selectStops(): List<CourierOrder.Route.RoutePoint> {
    return when (orderState) {
        OrderState.ORDER_STATE_ACCEPTED,
        OrderState.ORDER_STATE_ARRIVED,
        OrderState.ORDER_STATE_RUNNING,
            -> route.routePoints.filter { it.type == RoutePointType.DROP_OFF }

        OrderState.ORDER_STATE_RETURNING -> route.routePoints.filter { it.isReturningStatus }
        OrderState.ORDER_STATE_UNSPECIFIED,
        OrderState.ORDER_STATE_PROCESSING,
        OrderState.ORDER_STATE_COMPLETED,
        OrderState.ORDER_STATE_WAITING_FOR_PROCESSING,
        OrderState.ORDER_STATE_CANCELED,
            -> emptyList()
    }
}

fun CourierOrder.toRouteItems(): List<TrackingNumberItem> {
    val result = mutableListOf<TrackingNumberItem>()
    val stops = selectStops()

    // Every returning row shows the first return point's client and address, or nulls if there is
    // none, while the label comes from each stop.
    if (isOrderReturning) {
        val returnPoint = route.routePoints.firstOrNull { it.isReturnPoint }
        stops.forEach { stop ->
            result.add(
                TrackingNumberItem(
                    name = returnPoint?.client?.name,
                    address = returnPoint?.address?.addressName,
                    number = stop.getNonBlankLabel(),
                ),
            )
        }
    } else {
        // Only a running order marks a row, the first stop that is delivering or arrived; -1
        // matches no index, so stops A, B, C with B delivering mark only B.
        val activeIndex = if (isOrderRunning) {
            stops.indexOfFirst { it.isDeliveringOrArrived() }
        } else {
            -1
        }

        stops.forEachIndexed { index, stop ->
            result.add(
                TrackingNumberItem(
                    name = stop.client.name,
                    address = stop.address.addressName,
                    number = stop.getNonBlankLabel(),
                    isCurrent = index == activeIndex,
                ),
            )
        }
    }

    return result
}

/**
 * Null, empty and whitespace-only numbers such as "  " all become null.
 */
private fun CourierOrder.Route.RoutePoint.getNonBlankLabel(): String? = externalTrackingNumber?.takeIf { !it.isBlank() }
