/*
 * Forwards each emitted delivery order state to the presenter's state-change handler; because emit
 * suspends on it, states are handled one at a time in emission order.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.order5.DeliveryOrderState
import kotlinx.coroutines.flow.FlowCollector

class OrderStateCollector(private val presenter: CurrentOrderDeliveryPresenter) : FlowCollector<DeliveryOrderState> {
    override suspend fun emit(value: DeliveryOrderState) {
        onOrderStateUpdated(value)
    }

    private suspend fun onOrderStateUpdated(state: DeliveryOrderState) {
        presenter.onOrderStateChanged(state)
    }
}
