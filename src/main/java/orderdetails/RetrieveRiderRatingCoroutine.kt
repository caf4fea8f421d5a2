package orderdetails

import app.rider.RiderInfo

suspend fun retrieveRiderRating(
    presenter: OrderDetailsPresenter,
    riderId: String
): RiderInfo = presenter.getRiderInfoUseCase.getOrderInfo(
    riderId = riderId,
    isPickup = presenter.currentOrder?.isDelivery
)
