/*
 * Passes each emitted order result straight to the presenter's idle-changed handler, and the
 * collecting flow stays suspended until that handler returns.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import app.order2.OrderResult
import kotlinx.coroutines.flow.FlowCollector

class IdleChangeCollector(
    private val presenter: CurrentOrderDeliveryPresenter
) : FlowCollector<OrderResult> {
    override suspend fun emit(value: OrderResult) {
        onIdleChanged(value)
    }

    private suspend fun onIdleChanged(value: OrderResult) {
        presenter.idleChanged(value)
    }
}
