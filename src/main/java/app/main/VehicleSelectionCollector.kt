/*
 * Caches each vehicle selection state on the presenter, then routes it. A selected state hands
 * over its vehicle, and a blocked state passes on its isBlocked flag.
 */
package app.main

import app.usecase2.ObserveVehicleSelectionUseCase.VehicleSelectionState

class VehicleSelectionCollector(private val presenter: MainPresenter) {

    suspend fun invoke(item: VehicleSelectionState) {
        presenter.cachedLocation = item

        when (item) {
            is VehicleSelectionState.Selected -> {
                presenter.handleVehicleIsSelected(item.vehicle)
            }
            is VehicleSelectionState.Blocked -> presenter.handleVehicleNotSelected(item.isBlocked)
        }
    }
}
