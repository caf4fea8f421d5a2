/*
 * Passes each emitted driver state straight to the presenter's current view, without filtering or
 * changing it.
 */
package app.main

import kotlinx.coroutines.flow.FlowCollector
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState

internal class DriverStateCollector(
    private val presenter: MainPresenter
) : FlowCollector<DriverState> {
    override suspend fun emit(value: DriverState) = run { presenter.handleDriverState(value) }

    /**
     * Nothing is deduplicated here, so a repeated state is pushed to the view again.
     */
    private suspend fun MainPresenter.handleDriverState(state: DriverState) =
        currentView.setDriverState(state)
}
