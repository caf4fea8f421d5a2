/*
 * Derives yes/no checks, route point lookups and a return buyout total from a CourierOrder's
 * state, its ordered route points and its routePointIdle. Order checks compare the order state to
 * OrderState constants, and point checks compare a point's state, type or client party. Lookups
 * such as activeRoutePoint, pickUp and findPointByType scan route points in order and take the
 * first match. The private aliases at the end map the names read here onto the model's fields.
 * Nothing is stored or changed, and each property recomputes on every read.
 */
package app.courier.order3

import app.courier.order3.CourierOrder.Client
import app.courier.order3.CourierOrder.Route
import app.courier.order3.CourierOrder.Route.RoutePoint
import app.domain.PointStatus
import app.money.MoneyAmount
import app.numeric.isTrue
import app.order2.OrderResult
import app.order5.DeliveryIdle
import app.order5.DeliveryParty
import app.order5.OrderCost
import app.order5.OrderState
import app.order5.RoutePointType
import java.math.BigDecimal

internal val CourierOrder.isAccepted: Boolean
    get() = state == OrderState.ORDER_STATE_ACCEPTED

internal val CourierOrder.isOrderArrived: Boolean
    get() = state == OrderState.ORDER_STATE_ARRIVED

internal val CourierOrder.isOrderRunning: Boolean
    get() = state == OrderState.ORDER_STATE_RUNNING

internal val CourierOrder.isOrderReturning: Boolean
    get() = state == OrderState.ORDER_STATE_RETURNING

internal val CourierOrder.isOrderCompleted: Boolean
    get() = state == OrderState.ORDER_STATE_COMPLETED

internal val CourierOrder.isOrderCanceled: Boolean
    get() = state == OrderState.ORDER_STATE_CANCELED

internal val CourierOrder.isAcceptedOrArrived: Boolean
    get() = isAccepted || isOrderArrived

internal val CourierOrder.isActiveOrCompleted: Boolean
    get() = isAccepted || isOrderArrived || isOrderRunning || isOrderReturning || isOrderCompleted

internal val CourierOrder.isOngoing: Boolean
    get() = isAccepted || isOrderArrived || isOrderRunning || isOrderReturning

internal val CourierOrder.isRunningReturningOrCompleted: Boolean
    get() = isOrderRunning || isOrderReturning || isOrderCompleted

internal val CourierOrder.isRunningOrReturning: Boolean
    get() = isOrderRunning || isOrderReturning

internal val RoutePoint.isRecipient: Boolean
    get() = client.deliveryParty == DeliveryParty.RECIPIENT

internal val RoutePoint.isSender: Boolean
    get() = client.deliveryParty == DeliveryParty.SENDER

internal val RoutePoint.isReturnPoint: Boolean
    get() = routePointType == RoutePointType.RETURN

internal val RoutePoint.isDelivering: Boolean
    get() = status == PointStatus.DELIVERING

internal val RoutePoint.isArrived: Boolean
    get() = status == PointStatus.ARRIVED

internal val RoutePoint.isReturningStatus: Boolean
    get() = status == PointStatus.RETURNING

internal val RoutePoint.isReturnRequested: Boolean
    get() = status == PointStatus.RETURN_REQUESTED

internal val RoutePoint.isReturningOrReturnRequested: Boolean
    get() = isReturningStatus || isReturnRequested

// A point the courier is currently working on: delivering, returning or arrived
internal val RoutePoint.isPendingPoint: Boolean
    get() = isDelivering || isReturningStatus || isArrived

/**
 * Route order decides the result: with points in states delivered, arrived, delivering, the
 * arrived one is returned; null when no point is pending.
 */
internal val CourierOrder.activeRoutePoint: RoutePoint?
    get() = route.points.firstOrNull(RoutePoint::isPendingPoint)

public val CourierOrder.routeAddress: Client?
    get() = activeRoutePoint?.client

/**
 * A desired time, when set, wins over the estimate; null only when both are null.
 */
internal val CourierOrder.arrivalTime: Long?
    get() = desiredArrivalTime ?: estimatedArrivalTime

/**
 * Running takes the first pending point, arrived takes the first pickup point, and every other
 * state, accepted included, gives null.
 */
internal val CourierOrder.currentPoint: RoutePoint?
    get() = when {
        isOrderRunning -> activeRoutePoint
        isOrderArrived -> route.pickUp()
        else -> null
    }

internal val CourierOrder.currentParcelId: String?
    get() = currentPoint?.parcelId

/**
 * True only when routePointIdle exists and its isActive is true; a missing idle gives false.
 */
internal fun CourierOrder.hasPaymentFlag() = routePointIdle?.isActive == true

/**
 * All three must hold: idle info present, the order or its first pending point arrived, and the
 * order not suspended.
 */
internal fun CourierOrder.isReadyToFinish() =
    hasPaymentInfo() && (isOrderArrived || activeRoutePoint?.isArrived.isTrue()) && !isSuspended

internal fun CourierOrder.hasPaymentInfo() =
    routePointIdle != null

/**
 * False when the point has no cost, or when its amount is zero.
 */
internal val RoutePoint.hasBuyout: Boolean
    get() = cost?.amount?.isZero == false

internal fun CourierOrder.hasMultipleRecipients(): Boolean {
    val orderRecipientsCount = route.points.count(RoutePoint::isRecipient)
    return orderRecipientsCount > 1
}

internal fun Route.pickUp() = points.firstOrNull(RoutePoint::isPickUpPoint)

internal fun Route.returnRecipient() = points.firstOrNull(RoutePoint::isReturnPoint)

/**
 * Uses first, so a route with no sender point throws NoSuchElementException instead of returning
 * null.
 */
internal val Route.sender
    get() = points.first(RoutePoint::isSender)

internal val Route.recipients
    get() = points.filter(RoutePoint::isRecipient)

/**
 * The when has no else, so a new OrderResult subtype stops compiling here until it is handled.
 */
internal fun CourierOrder.findPointForChange(change: OrderResult): RoutePoint? =
    when (change) {
        is OrderResult.Rejected -> null
        is OrderResult.Started -> findPointByType(change.parcelId, change.routePointType)
        is OrderResult.Completed -> findPointByType(change.parcelId, change.routePointType)
    }

/**
 * Reads the flag of the first drop-off point only; no drop-off point gives false.
 */
internal fun CourierOrder.hasBuyoutAtDropOff(): Boolean {
    return route.points.firstOrNull(RoutePoint::isDropOffPoint)?.buyoutAtDropOff ?: false
}

internal fun CourierOrder.isPaid(): Boolean = routePointIdle?.status == DeliveryIdle.IdleStatus.PAID

internal fun CourierOrder.hasAnyRecipientWithBuyoutData(): Boolean = route.points.any { it.buyoutData != null }

// Sums the costs of all points being returned, or null when none of them has a cost
internal fun CourierOrder.getReturnBuyout(): OrderCost? {
    val points = route.points.filter { it.isReturningStatus || it.isReturnRequested }
    // Points without a cost are skipped; if none is left the result is null rather than a zero
    // sum.
    return points.mapNotNull(RoutePoint::cost).takeIf(Collection<OrderCost?>::isNotEmpty)?.let { costs ->
        val totalAmount = costs.fold(BigDecimal.valueOf(0L)) { acc, cost ->
            acc.add(cost.amount.value)
        }.let(::MoneyAmount)
        // Example: costs of 100 and 50.5 sum to 150.5; the currency symbol comes from the first
        // cost alone.
        OrderCost(totalAmount, currencySymbol = costs.first().currencySymbol)
    }
}

internal fun RoutePoint.isDeliveringOrArrived() = isDelivering || isArrived

/**
 * True only when the first drop-off address has a null apartment and a blank addressName, as house
 * and street both resolve to that value; no drop-off or no address gives false.
 */
internal fun Route.isDeliveryAddressToAddress() =
    points.firstOrNull(RoutePoint::isDropOffPoint)?.address?.run {
        house == null && flat == null && street == null
    } ?: false

private val RoutePoint?.isDropOffPoint: Boolean
    get() = this?.routePointType == RoutePointType.DROP_OFF

internal val RoutePoint?.isPickUpPoint: Boolean
    get() = this?.routePointType == RoutePointType.PICKUP

/**
 * Pickup ignores parcelId and returns the first pickup point; drop-off matches by parcelId; any
 * other type, RETURN or null included, gives null.
 */
internal fun CourierOrder.findPointByType(parcelId: String?, routePointType: RoutePointType?) =
    when (routePointType) {
        RoutePointType.PICKUP -> route.pickUp()
        RoutePointType.DROP_OFF -> findPointByParcelId(parcelId)
        else -> null
    }

private fun CourierOrder.findPointByParcelId(parcelId: String?): RoutePoint? = parcelId?.let { id ->
    route.points.firstOrNull { it.parcelId == id }
}

/**
 * Done means delivered, not delivered or returned; a null point or any other status gives false.
 */
internal val RoutePoint?.isPointDone: Boolean
    get() = this?.isDone ?: false

/**
 * Returns the matching point and all after it, or null when no point has that id; ids 1, 2, 3 with
 * pointId 2 give the points with ids 2 and 3.
 */
internal fun CourierOrder.getRoutePointsFrom(pointId: Int?): List<RoutePoint>? {
    val points = route.points
    return points
        .indexOfFirst { it.id == pointId }
        .takeUnless { it < 0 }
        ?.let(points::drop)
}

// The names this file reads, joined to CourierOrder's fields
private val CourierOrder.state get() = orderState
private val Route.points get() = routePoints
private val Client.deliveryParty get() = type
private val RoutePoint.routePointType get() = type
private val RoutePoint.status get() = state
/**
 * cost and buyoutData both read buyout, so hasBuyout, getReturnBuyout and
 * hasAnyRecipientWithBuyoutData all look at the same field.
 */
private val RoutePoint.cost get() = buyout
private val RoutePoint.buyoutData get() = buyout
private val RoutePoint.buyoutAtDropOff get() = hasBuyout
private val RoutePoint.isDone
    get() = status == PointStatus.DELIVERED || status == PointStatus.NOT_DELIVERED || status == PointStatus.RETURNED
private val RoutePoint.Address.flat get() = apartment
// This Address keeps street and house together in addressName
private val RoutePoint.Address.street get() = addressName.ifBlank { null }
private val RoutePoint.Address.house get() = street
