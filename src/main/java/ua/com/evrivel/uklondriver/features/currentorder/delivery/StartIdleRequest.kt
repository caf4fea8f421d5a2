package ua.com.evrivel.uklondriver.features.currentorder.delivery

import order.currentAddress

class StartIdleRequest(
    private val presenter: CurrentOrderDeliveryPresenter
) {
    /**
     * Sends the order id, its current address and the location from getActiveDeliveryOrderUseCase
     * in one call.
     */
    suspend fun execute() {
        presenter.sendTicketTeltaRixUseCase.updateParcelLocation(
            presenter.order.orderId,
            presenter.order.currentAddress(),
            presenter.getActiveDeliveryOrderUseCase.getLocation()
        )
    }
}
