package app.order

import app.domain.SearchMode

fun sortOrders(
    orders: List<OrderWrapper>,
    isSortOrdersByDistance: Boolean,
): List<OrderWrapper> {
    var sortedOrders = orders
    /**
     * Сортировка заказов по расстоянию
     */
    if (isSortOrdersByDistance) {
        // False sorts before true, so orders whose distance came from MAP go first. A null
        // toPickup counts as unknown.
        val unknownDistTypeComparator = Comparator<OrderWrapper> { e1, e2 ->
            val unknownDist1 = e1.order.toPickup?.distanceSourceType != SearchMode.MAP
            val unknownDist2 = e2.order.toPickup?.distanceSourceType != SearchMode.MAP
            compareValues(unknownDist1, unknownDist2)
        }
        val compareByDistance = Comparator<OrderWrapper> { e1, e2 ->
            when (val result = unknownDistTypeComparator.compare(e1, e2)) {
                // compareValues puts a null distance before any number.
                0 -> compareValues(e1.order.toPickup?.distance, e2.order.toPickup?.distance)
                else -> result
            }
        }
        // The sort is stable, so ties keep their input order.
        sortedOrders = orders.sortedWith(compareByDistance)
    }
    return sortedOrders
}
