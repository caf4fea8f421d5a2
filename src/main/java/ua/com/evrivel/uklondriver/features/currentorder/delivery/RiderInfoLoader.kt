/*
 * Loads rider info for the presenter's current order, always passing true as the use case's second
 * argument.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.rider.RiderInfo

class RiderInfoLoader(private val presenter: CurrentOrderDeliveryPresenter) {

    suspend fun run(): RiderInfo {
        return presenter.getRiderInfoUseCase.getOrderInfo(
            presenter.order.orderId,
            true
        )
    }
}
