/*
 * Forwards each order state the flow emits to the presenter's state-change handler, in emission
 * order, without filtering.
 */
package ua.com.evrivel.uklondriver.feature.courier.implementation.features.currentorder

import kotlinx.coroutines.flow.FlowCollector
import app.order5.DeliveryOrderState

internal class OrderStateCollector(
    val presenter: CurrentCourierOrderPresenter,
) : FlowCollector<DeliveryOrderState> {
    override suspend fun emit(value: DeliveryOrderState) {
        presenter.onOrderStateChanged(value)
    }
}
