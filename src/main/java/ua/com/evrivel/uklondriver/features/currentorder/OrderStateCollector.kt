/*
 * Forwards every emitted map state to the presenter's forwardHandleRoutePoint, one at a time as
 * the flow emits.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import kotlinx.coroutines.flow.FlowCollector
import app.order.MapState

internal class OrderStateCollector(private val presenter: CurrentOrderPresenter) : FlowCollector<MapState> {
    override suspend fun emit(value: MapState) {
        presenter.forwardHandleRoutePoint(value)
    }
}
