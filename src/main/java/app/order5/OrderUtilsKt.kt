/*
 * Answers delivery-flow questions about a DeliveryOrder by reading its state, routePointIdle,
 * isSuspended and route points. It tells which point is current and whether the order can be
 * completed, and it finds points by id, parcelId or point type. The order-level functions build on
 * the RoutePoint predicates below, which sort points by state, type, client type and
 * cashlessPostpayment.
 */
package app.order5

import app.domain.PointStatus
import app.order2.OrderResult

// ──────────────────────────────────────────────
// DeliveryOrder extensions
// ──────────────────────────────────────────────

fun DeliveryOrder.isOrderArrived(): Boolean =
    orderState == OrderState.ORDER_STATE_ARRIVED

fun DeliveryOrder.isOrderRunning(): Boolean =
    orderState == OrderState.ORDER_STATE_RUNNING

/**
 * Any order state other than RUNNING or ARRIVED yields null, so callers must handle a missing
 * current point.
 */
fun DeliveryOrder.currentPoint(): DeliveryOrder.Route.RoutePoint? = when {
    isOrderRunning() -> findFirstActivePoint()
    isOrderArrived() -> route.findPickupPoint()
    else -> null
}

/**
 * Takes the first point in route order whose state is DELIVERING, RETURNING, RETURN_REQUESTED or
 * ARRIVED, and ignores any later active points.
 */
fun DeliveryOrder.findFirstActivePoint(): DeliveryOrder.Route.RoutePoint? =
    route.routePoints.find { it.isActivePoint() }

/**
 * True only when a routePointIdle exists, the order is not suspended, and either the order is
 * ARRIVED or its first active point is ARRIVED. A running order whose first active point is
 * DELIVERING is not ready.
 */
fun DeliveryOrder.isReadyToComplete(): Boolean =
    hasPayment() && (isOrderArrived() || findFirstActivePoint()?.isArrivedPoint() == true) && !isSuspended

fun DeliveryOrder.isPaid(): Boolean = routePointIdle?.status == DeliveryIdle.IdleStatus.PAID

fun DeliveryOrder.hasPaymentFlag(): Boolean = routePointIdle?.isActive ?: false

fun DeliveryOrder.hasPayment(): Boolean = routePointIdle != null

fun DeliveryOrder.hasAnyPointWithPayment(): Boolean = route.routePoints.any { it.payment != null }

fun DeliveryOrder.hasAnyPointWithStop(): Boolean = route.routePoints.any { it.cashlessPostpayment != null }

/**
 * The count must be strictly more than one, and it leaves out points in RETURN_REQUESTED state or
 * of RETURN type.
 */
fun DeliveryOrder.hasMultipleRecipients(): Boolean = route.routePoints.count { it.isActiveRecipientPoint() } > 1

/**
 * Throws NoSuchElementException when no route point has a SENDER client.
 */
fun DeliveryOrder.findSenderInfo(): DeliveryOrder.Client =
    route.routePoints.first { it.isSenderPoint() }.client

/**
 * The result starts at the matching point itself: ids [5, 7, 9] with pointId 7 give idx 1 and
 * points [7, 9]. When no point matches, it returns null rather than an empty list.
 */
fun DeliveryOrder.pointsAfter(pointId: Int?): List<DeliveryOrder.Route.RoutePoint>? {
    val idx = route.routePoints.indexOfFirst { it.id == pointId }
    return if (idx < 0) null else route.routePoints.drop(idx)
}

fun DeliveryOrder.currentAddress(): String? = currentPoint()?.parcelId

/**
 * A desired arrival time takes precedence, and the estimate is used only when desiredArrivalTime
 * is null.
 */
fun DeliveryOrder.arrivalTime(): Long? = desiredArrivalTime ?: estimatedArrivalTime

/**
 * A null id returns null without scanning the route, and with duplicate ids the first match wins.
 */
fun DeliveryOrder.findPointById(routePointId: Int?): DeliveryOrder.Route.RoutePoint? =
    routePointId?.let { id -> route.routePoints.find { it.id == id } }

fun DeliveryOrder.findPointByParcelId(parcelId: String?): DeliveryOrder.Route.RoutePoint? =
    parcelId?.let { pid -> route.routePoints.find { it.parcelId == pid } }

/**
 * Started and Completed resolve the same way through findPoint, while a Rejected change never maps
 * to a point.
 */
fun DeliveryOrder.resolveChangePoint(change: OrderResult): DeliveryOrder.Route.RoutePoint? = when (change) {
    is OrderResult.Started -> findPoint(change.parcelId, change.routePointType)
    is OrderResult.Completed -> findPoint(change.parcelId, change.routePointType)
    is OrderResult.Rejected -> null
}

/**
 * PICKUP ignores parcelId and returns the route's first pickup point, while DROP_OFF matches by
 * parcelId. Any other type, including null, yields null.
 */
fun DeliveryOrder.findPoint(parcelId: String?, routePointType: RoutePointType?): DeliveryOrder.Route.RoutePoint? = when (
    routePointType
) {
    RoutePointType.PICKUP -> route.findPickupPoint()
    RoutePointType.DROP_OFF -> findPointByParcelId(parcelId)
    else -> null
}

// ──────────────────────────────────────────────
// DeliveryOrder.Route extensions
// ──────────────────────────────────────────────

fun DeliveryOrder.Route.findPickupPoint(): DeliveryOrder.Route.RoutePoint? =
    routePoints.find { it.isPickupPoint() }

// ──────────────────────────────────────────────
// RoutePoint extensions
// ──────────────────────────────────────────────

fun DeliveryOrder.Route.RoutePoint?.isPickupPoint(): Boolean =
    this?.type == RoutePointType.PICKUP

internal fun DeliveryOrder.Route.RoutePoint?.isDropOffPoint(): Boolean =
    this?.type == RoutePointType.DROP_OFF

internal fun DeliveryOrder.Route.RoutePoint?.isMarkedPoint(): Boolean =
    this?.needProofOfDelivery ?: false

/**
 * Null points and points without a cashless postpayment never count as remaining.
 */
internal fun DeliveryOrder.Route.RoutePoint?.isRemainingPoint(): Boolean =
    this != null && hasAddressInfo() && !this.isPointDone()

fun DeliveryOrder.Route.RoutePoint.isActivePoint(): Boolean =
    isDeliveringPoint() || isReturning() || isArrivedPoint()

fun DeliveryOrder.Route.RoutePoint.isPointDone(): Boolean =
    cashlessPostpayment.isApproved

fun DeliveryOrder.Route.RoutePoint.isDeliveringPoint(): Boolean =
    state == PointStatus.DELIVERING

fun DeliveryOrder.Route.RoutePoint.isReturning(): Boolean =
    state == PointStatus.RETURNING || state == PointStatus.RETURN_REQUESTED

fun DeliveryOrder.Route.RoutePoint.isArrivedPoint(): Boolean =
    state == PointStatus.ARRIVED

/**
 * Narrower than isActivePoint, because returning and return-requested points do not count as in
 * transit.
 */
fun DeliveryOrder.Route.RoutePoint.isInTransit(): Boolean =
    state == PointStatus.DELIVERING || state == PointStatus.ARRIVED

fun DeliveryOrder.Route.RoutePoint.isSenderPoint(): Boolean =
    client.type == DeliveryParty.SENDER

internal fun DeliveryOrder.Route.RoutePoint.isActiveRecipientPoint(): Boolean =
    client.type == DeliveryParty.RECIPIENT && state != PointStatus.RETURN_REQUESTED && type != RoutePointType.RETURN

/**
 * Unlike isActiveRecipientPoint, this does not check state, so a RETURN recipient point matches in
 * any status.
 */
internal fun DeliveryOrder.Route.RoutePoint.isReturnRecipientPoint(): Boolean =
    client.type == DeliveryParty.RECIPIENT && type == RoutePointType.RETURN

fun DeliveryOrder.Route.RoutePoint.hasAddressInfo(): Boolean =
    cashlessPostpayment != null
