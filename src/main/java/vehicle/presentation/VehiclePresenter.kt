/*
 * Runs use cases in its coroutine scope and reports results to its view and router. Adding a
 * vehicle fetches a URL for the router, and menu creation checks for a private fleet before it
 * shows the fleet item.
 */
package vehicle.presentation

import app.network.base.ScopedPresenter
import fleets.IsDriverHasPrivateFleetUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import vehicle.GetAddVehicleUrlUseCase

class VehiclePresenter(
    mainDispatcher: CoroutineDispatcher,
    private val getAddVehicleUrlUseCase: GetAddVehicleUrlUseCase,
    private val isDriverHasPrivateFleetUseCase: IsDriverHasPrivateFleetUseCase
) : ScopedPresenter<VehicleFleetView, VehicleView>(mainDispatcher) {

    fun onAddVehicleClicked() {
        // scope may be null, and then the click is ignored and nothing launches.
        scope?.launch {
            val addVehicleUrl = getAddVehicleUrlUseCase.execute()
            // A null URL leaves the router untouched.
            if (addVehicleUrl != null) {
                router.showAddVehicleUrl(addVehicleUrl)
            }
        }
    }

    /**
     * The menu item is only ever shown here, never hidden.
     */
    fun onMenuCreated() {
        scope?.launch {
            if (isDriverHasPrivateFleetUseCase.hasPrivateFleet()) {
                view.showFleetMenuItem()
            }
        }
    }
}
