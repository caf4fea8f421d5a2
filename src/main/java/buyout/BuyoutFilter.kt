/*
 * Turns delivery route points into Buyout records by keeping delivered or return points, then
 * dropping any whose receiver has no buyout.
 */
package buyout

import app.domain.PointStatus
import app.order5.Order.Route.DeliveryRoute.DeliveryRoutePoint
import app.order5.RoutePointType

fun List<DeliveryRoutePoint>.filterBuyouts(): List<Buyout> =
    filter { it.state == PointStatus.DELIVERED || it.type === RoutePointType.RETURN }
        .toBuyouts()

private fun List<DeliveryRoutePoint>.toBuyouts() =
    mapNotNull { point ->
        val buyout = point.receiver?.buyout
            ?: return@mapNotNull null

        // isReturned repeats the RETURN check, so delivered points that are not returns get false.
        Buyout(
            address = point.addressName,
            isReturned = point.type === RoutePointType.RETURN,
            amount = buyout.amount,
            currencySymbol = buyout.currencySymbol,
        )
    }
