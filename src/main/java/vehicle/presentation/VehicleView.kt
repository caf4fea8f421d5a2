/*
 * Receives the add-vehicle URL; VehiclePresenter uses it as its router.
 */
package vehicle.presentation

import mvp.Disposable

interface VehicleView : Disposable {
    fun showAddVehicleUrl(addVehicleUrl: String)
}
