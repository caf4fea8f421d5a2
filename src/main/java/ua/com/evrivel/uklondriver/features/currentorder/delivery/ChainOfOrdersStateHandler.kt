/*
 * Applies a pair of chain-of-orders view state and driver state to the presenter.
 */
package ua.com.evrivel.uklondriver.features.currentorder.delivery

import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState

class ChainOfOrdersStateHandler(
    private val presenter: CurrentOrderDeliveryPresenter
) {
    suspend fun handle(state: Pair<ChainOfOrdersViewState, DriverState>) {
        presenter.setChainOfOrdersViewState(state.first)
        // Loading is switched on only when the driver is free; any other driver state turns it
        // off.
        presenter.setLoading(state.second == DriverState.FREE)
    }
}
