/*
 * Pushes accepted-time values to the presenter's view for the order given at construction.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import app.domain.DeferredPaymentState
import app.order.Order
import app.order.OrderState
import kotlinx.coroutines.flow.FlowCollector

internal class OrderAcceptedTimeCollector(
    private val order: Order,
    private val presenter: CurrentOrderPresenter,
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // Only an accepted order with UNSPECIFIED deferred state and a non-null value updates the
        // view, and any other value is dropped.
        if (order.orderState == OrderState.ORDER_STATE_ACCEPTED && value != null && order.deferredState == DeferredPaymentState.UNSPECIFIED) {
            presenter.viewInstance.updateAcceptedTime(value)
        }
    }
}
