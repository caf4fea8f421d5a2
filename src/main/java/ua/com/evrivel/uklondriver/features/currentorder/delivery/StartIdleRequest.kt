/*
 * Sends the order's current address and the last known location to the parcel location use case;
 * if either is null, it returns without sending.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.order5.currentAddress

class StartIdleRequest(
    private val presenter: CurrentOrderDeliveryPresenter
) {
    suspend fun execute() {
        presenter.parcelLocationUseCase.updateParcelLocation(
            presenter.order.orderId,
            presenter.order.currentAddress() ?: return,
            presenter.locationSource.lastLocation ?: return
        )
    }
}
