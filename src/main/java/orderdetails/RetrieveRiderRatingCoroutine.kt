/*
 * Fetches rider info and passes true only when the presenter's current order exists and is
 * DELIVERY; a null order gives false.
 */
package orderdetails

import app.domain.OrderKind
import app.rider.RiderInfo

suspend fun retrieveRiderRating(
    presenter: OrderDetailsPresenter,
    riderId: String
): RiderInfo = presenter.getRiderInfoUseCase.getOrderInfo(
    riderId,
    presenter.currentOrder?.orderType == OrderKind.DELIVERY
)
