/*
 * Relays change-order requests from the driver API, storing each request's current and new orders
 * before collectors receive it.
 */
package app.changeorder

import app.driver2.DriverApi
import app.order5.ChangeOrderRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveChangeOrderRequestsUseCase(
    private val changeOrderRequestSection: DriverApi.ChangeOrderRequestApi2,
    private val tempOrderSection: DriverApi.OrderStoreApi,
) {

    // Stores both orders of each request before passing the request on.
    fun execute(): Flow<ChangeOrderRequest> {
        return changeOrderRequestSection.getOrderChangesFlow().map {
            tempOrderSection.addOrder(it.currentOrder)
            tempOrderSection.addOrder(it.newOrder)
            // The request itself is returned unchanged; the orders are stored only while the flow
            // is being collected.
            it
        }
    }
}
