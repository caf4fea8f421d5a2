/*
 * Defines the predicates that decide which stop is current and whether it can be acted on.
 * isActionable combines isRoutePointActive with the suspension flag. The adapter uses isActionable
 * for clicks, greying and door text, and the looser isRoutePointActive for buyout and payment.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import app.domain.PointStatus
import app.order5.OrderState
import app.order5.RoutePointType

/**
 * Returns the first point whose status is DELIVERING or ARRIVED, or null if there is none. In that
 * case no point matches in isRoutePointActive.
 */
internal fun CourierRoute.findActiveRoutePoint(): CourierRoute.RoutePoint? =
    routePoints.firstOrNull { it.isInProgress() }

internal fun CourierRoute.isActionable(routePoint: CourierRoute.RoutePoint): Boolean {
    return !isOrderSuspended && isRoutePointActive(routePoint)
}

internal fun CourierRoute.RoutePoint.isInProgress(): Boolean {
    return this@isInProgress.routePointState == PointStatus.DELIVERING ||
            this@isInProgress.routePointState == PointStatus.ARRIVED
}

// Which point counts as current depends on the order state: the last point while returning,
// the pickup point while accepted or arrived, otherwise the point in progress.
internal fun CourierRoute.isRoutePointActive(routePoint: CourierRoute.RoutePoint): Boolean {
    return when (orderState) {
        OrderState.ORDER_STATE_RETURNING -> isLastRoutePoint(routePoint)
        OrderState.ORDER_STATE_ACCEPTED,
        OrderState.ORDER_STATE_ARRIVED,
            -> routePoint.isPickup()

        else -> routePoint == findActiveRoutePoint()
    }
}

/**
 * Uses data-class equality, so a point equal in every field to the last one also counts. The route
 * must not be empty, because last() throws on an empty list.
 */
internal fun CourierRoute.isLastRoutePoint(routePoint: CourierRoute.RoutePoint): Boolean =
    routePoints.last() == routePoint

internal fun CourierRoute.RoutePoint.isPickup(): Boolean =
    this.type == RoutePointType.PICKUP

internal fun CourierRoute.hasPayment(): Boolean =
    this.routePoints.any { it.payment != null }

internal fun CourierRoute.RoutePoint.isReturning(): Boolean =
    this.routePointState == PointStatus.RETURNING || this.routePointState == PointStatus.RETURN_REQUESTED
