/*
 * Collects vehicle selection states from a flow and turns each one into a single view or presenter
 * call; emit only forwards to handleState, so both entry points behave the same.
 */
package app.main

import app.contacts3.ContactResources.KnowledgeBaseUrls
import app.usecase2.ObserveVehicleSelectionUseCase.VehicleSelectionState
import kotlinx.coroutines.flow.FlowCollector

class FleetTypeCollector(
    private val presenter: MainPresenter,
    private val urls: KnowledgeBaseUrls
) : FlowCollector<VehicleSelectionState> {

    override suspend fun emit(value: VehicleSelectionState) = handleState(value)

    suspend fun handleState(state: VehicleSelectionState) {
        when (state) {
            is VehicleSelectionState.Blocked -> presenter.currentView.o5()
            is VehicleSelectionState.Selected -> {
                // The fleet may be null, so a null type can reach notifyStatus together with the
                // bringFriend url.
                presenter.notifyStatus(state.vehicle.fleet?.type, urls.bringFriend)
            }
        }
    }
}
