/*
 * Collects failed-cancel states from a flow and, only for the presenter's current order, removes
 * the temporary order and reports the driver exception.
 */
package orderdetails

import app.order5.OrderCancelState
import kotlinx.coroutines.flow.FlowCollector

class OrderStateCollector(
    private val presenter: OrderDetailsPresenter
) : FlowCollector<OrderCancelState.OrderCancelFailed> {
    override suspend fun emit(value: OrderCancelState.OrderCancelFailed) {
        handleState(value)
    }

    private fun handleState(state: OrderCancelState.OrderCancelFailed) {
        // A state whose orderId differs from the presenter's is ignored.
        if (presenter.orderId == state.orderId) {
            presenter.tempOrderSection.removeOrderById(state.orderId)
            presenter.handleOfferRejectionError(state.driverException)
        }
    }
}
