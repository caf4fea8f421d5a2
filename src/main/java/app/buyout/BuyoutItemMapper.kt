/*
 * Builds buyout rows for an archived order: one row per settled delivery point that carries a
 * receiver buyout, plus a route summary row priced from the route's items info. Returned points
 * get a drop-off title and the returned colour, while other points show their address name and the
 * neutral colour. Amounts are formatted with Locale.US through the buyout amount format string.
 * Only delivery routes are accepted.
 */
package app.buyout

import app.analytics.impl.ColorRes2
import app.analytics.impl.StringResources
import app.money.MoneyAmount
import app.order5.Order
import app.order5.Order.Route.CourierRoute
import app.order5.Order.Route.DeliveryRoute
import app.order5.Order.Route.DeliveryRoute.DeliveryRoutePoint
import app.order5.Order.Route.SimpleRoute
import app.order5.isReturned
import app.order5.selectSettledItems
import app.order5.itemsInfo
import app.resources.StringProvider
import java.util.Locale

internal class BuyoutItemMapper(private val resourceProvider: StringProvider) {
    private fun formatAmount(
        amount: MoneyAmount,
        currencySymbol: String,
    ) = String.format(
        Locale.US,
        resourceProvider.getString(StringResources.buyoutAmountFormat),
        amount.formatDefault(),
        currencySymbol,
    )

    /**
     * Points without a receiver or buyout give null and are dropped by mapNotNull in
     * mapArchiveOrder.
     */
    private fun DeliveryRoutePoint.toBuyoutItem(): BuyoutItem? {
        val buyout = receiver?.buyout ?: return null
        return BuyoutItem(
            title = routePointTitle(),
            color = if (isReturned) ColorRes2.colorReturned else ColorRes2.colorNeutral,
            price = formatAmount(buyout.amount, buyout.currencySymbol),
        )
    }

    private fun DeliveryRoutePoint.routePointTitle(): String =
        if (isReturned) {
            // The drop-off label is lowercased with Locale.ROOT and filled into the format after
            // the address name.
            val label =
                String.format(
                    Locale.US,
                    resourceProvider.getString(StringResources.dropOffTitleFormat),
                    addressName,
                    resourceProvider.getString(StringResources.dropOffLabel).lowercase(Locale.ROOT),
                )
            label
        } else {
            addressName
        }

    private fun DeliveryRoute.routeItem(): BuyoutItem {
        val charges = itemsInfo
        return BuyoutItem(
            title = resourceProvider.getString(StringResources.routeTitle),
            color = ColorRes2.colorNeutral,
            price = formatAmount(charges.amount, charges.currencySymbol),
        )
    }

    /**
     * The first element holds the point rows and the second the route summary; courier and simple
     * routes throw IllegalArgumentException instead of returning.
     */
    fun mapArchiveOrder(archiveOrder: Order): Pair<List<BuyoutItem>, BuyoutItem> {
        return when (val route = archiveOrder.route) {
            is DeliveryRoute ->
                route.selectSettledItems().mapNotNull { deliveryRoutePoint ->
                    deliveryRoutePoint.toBuyoutItem()
                } to route.routeItem()

            is CourierRoute,
            is SimpleRoute,
            -> {
                throw IllegalArgumentException("${SimpleRoute::class.java.name} is not supported in Couriers")
            }
        }
    }
}
