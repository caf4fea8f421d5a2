/*
 * Performs the given order action status for one order through the presenter's use case, with one
 * call per run.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.domain.OrderActionStatus

class ChangeOrderStateRequest(
    private val presenter: CurrentOrderDeliveryPresenter,
    private val orderId: String,
    private val status: OrderActionStatus
) {

    suspend fun run() {
        presenter.requestOrderActionUseCase.performOrderAction(orderId, status)
    }
}
