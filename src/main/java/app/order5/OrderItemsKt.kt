/*
 * Extension predicates classify delivery route points by type and state, and the route helpers
 * build on them. selectSettledItems keeps the settled points, collectPaidItems takes their
 * receivers' buyout costs, and itemsInfo sums those costs into one Order.Cost.
 */
package app.order5

import app.domain.OrderKind
import app.domain.PointStatus
import app.money.MoneyAmount
import java.math.BigDecimal

/**
 * A point passes if it is a delivered drop-off with a buyout, or a return in RETURNED state. A
 * return needs no buyout to pass.
 */
fun Order.Route.DeliveryRoute.selectSettledItems(): List<Order.Route.DeliveryRoute.DeliveryRoutePoint> =
    this.routePoints.filter {
        (it.hasPayment && it.isDropOff && it.isDelivered) || (it.isReturn && it.isReturned)
    }

/**
 * Returned points without a buyout pass the filter but are dropped here by mapNotNull, so the list
 * holds only actual buyout costs.
 */
fun Order.Route.DeliveryRoute.collectPaidItems(): List<Order.Cost> =
    this.selectSettledItems().mapNotNull { it.receiver?.buyout }

val Order.Route.DeliveryRoute.DeliveryRoutePoint.hasPayment: Boolean
    get() = receiver?.buyout != null

val Order.isCanceled: Boolean
    get() = status == Order.OrderStatus.CANCELED

val Order.Route.DeliveryRoute.DeliveryRoutePoint.isDelivered: Boolean
    get() = state == PointStatus.DELIVERED

val Order.isDeliveryOrder: Boolean
    get() = orderSystemType == OrderKind.DELIVERY

val Order.Route.DeliveryRoute.DeliveryRoutePoint.isDropOff: Boolean
    get() = type == RoutePointType.DROP_OFF

/**
 * True only with two or more drop-off points. One drop-off or none gives false.
 */
val Order.Route.DeliveryRoute.hasMultipleDropOffs: Boolean
    get() = routePoints.count { it.isDropOff } > 1

val Order.Route.DeliveryRoute.DeliveryRoutePoint.isReturn: Boolean
    get() = type == RoutePointType.RETURN

val Order.Route.DeliveryRoute.DeliveryRoutePoint.isReturned: Boolean
    get() = state == PointStatus.RETURNED

/**
 * Sums amount.value of every paid cost, for example 10 and 5.5 give 15.5. With no paid items the
 * result is zero with an empty currency code and symbol.
 */
val Order.Route.DeliveryRoute.itemsInfo: Order.Cost
    get() {
        val items = collectPaidItems()
        // Currency code and symbol are taken from the first paid cost alone; the other costs'
        // currencies are not read.
        val firstItem = items.firstOrNull()
        return Order.Cost(
            MoneyAmount(items.fold(BigDecimal.valueOf(0L)) { acc, cost ->
                acc + cost.amount.value
            }),
            firstItem?.currencyCode.orEmpty(),
            firstItem?.currencySymbol.orEmpty(),
        )
    }
