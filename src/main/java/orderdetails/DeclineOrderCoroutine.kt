/*
 * Rejects the order through the same reject use case and records the driver response as an
 * explicit rejection.
 */
package orderdetails

import app.domain.DriverResponse
import app.order.Order

suspend fun declineOrder(
    presenter: OrderDetailsPresenter,
    order: Order
) {
    presenter.rejectOfferOrderUseCase.execute(
        orderId = order.orderId,
        driverResponse = DriverResponse.DRIVER_REJECT
    )
}
