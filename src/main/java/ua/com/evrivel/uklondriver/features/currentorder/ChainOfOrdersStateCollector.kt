/*
 * Takes a combined state pair apart and feeds each half into the presenter.
 */
package ua.com.evrivel.uklondriver.features.currentorder

import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState
import ua.com.evrivel.uklondriver.data.pojo.filters.ChainOfOrdersViewState

internal class ChainOfOrdersStateCollector(private val presenter: CurrentOrderPresenter) {
    fun collect(state: Pair<ChainOfOrdersViewState, DriverState>) {
        presenter.setChainOfOrdersState(state.first)
        // The idle flag is true only when the driver is FREE.
        presenter.setIdleFlag(state.second == DriverState.FREE)
    }
}
