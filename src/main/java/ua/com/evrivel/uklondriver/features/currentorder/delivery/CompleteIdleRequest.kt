/*
 * Finishes parcel idle for the presenter's order at its current address; with no current address,
 * it returns without calling the use case.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.order5.currentAddress

class CompleteIdleRequest(
    private val presenter: CurrentOrderDeliveryPresenter
) {
    suspend fun execute() {
        presenter.finishParcelIdleUseCase.finishParcelIdle(
            presenter.order.orderId,
            presenter.order.currentAddress() ?: return
        )
    }
}
