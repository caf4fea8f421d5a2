/*
 * On each delivery order change, cancels the presenter's pending job if there is one, then sets
 * the order flag to true; the emitted value is ignored.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.order5.DeliveryOrderChanged
import kotlinx.coroutines.flow.FlowCollector

class CancelPendingCollector(private val presenter: CurrentOrderDeliveryPresenter) : FlowCollector<DeliveryOrderChanged> {
    override suspend fun emit(value: DeliveryOrderChanged) {
        onStateCleared(value)
    }

    private fun onStateCleared(value: DeliveryOrderChanged?) {
        presenter.pendingJob?.cancel()
        presenter.updateOrderFlag(true)
    }
}
