/*
 * Loads an archived order, sending courier and delivery kinds to the delivery lookup and
 * ride-hailing or unspecified kinds to the ride-hailing lookup.
 */
package app.usecase2

import app.domain.OrderKind
import app.driver2.DriverApi
import app.order5.Order

class OrderArchiveUseCase(
    private val archiveOrderSection: DriverApi.OrderHistoryApi
) {
    /**
     * isForciblyUpdate defaults to true and is passed through unchanged.
     */
    suspend fun execute(orderId: String, orderType: OrderKind, isForciblyUpdate: Boolean = true): Order =
        when(orderType) {
            OrderKind.COURIER, OrderKind.DELIVERY ->
                archiveOrderSection.getDeliveryOrder(orderId, isForciblyUpdate)

            OrderKind.RIDE_HAILING, OrderKind.UNSPECIFIED ->
                archiveOrderSection.getRideHailingOrder(orderId, isForciblyUpdate)
        }
}
