/*
 * A ProgressView that can also show the fleet menu item; VehiclePresenter uses it as its view.
 */
package vehicle.presentation

import app.network.base.ProgressView

interface VehicleFleetView : ProgressView {

    fun showFleetMenuItem()
}
