/*
 * Collects nullable accepted-time values and shows each one as a timer on the presenter's view.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.order5.OrderState
import kotlinx.coroutines.flow.FlowCollector

class AcceptedTimeCollector(private val presenter: CurrentOrderDeliveryPresenter) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        onAcceptedTimeUpdated(value)
    }

    private fun onAcceptedTimeUpdated(time: Long?) {
        // Null times are dropped without touching the view, as are times that arrive while the
        // order is in any state other than accepted.
        if (presenter.order.orderState == OrderState.ORDER_STATE_ACCEPTED && time != null) {
            presenter.view.showTimer(time)
        }
    }
}
