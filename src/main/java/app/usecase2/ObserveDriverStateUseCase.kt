/*
 * Streams the driver state to show, built from three sources: the reported state, the current
 * vehicle and the restricted event types. Each combine emits only after both of its inputs have
 * emitted once, then recomputes on any new value.
 */
package app.usecase2

import app.driver2.DriverApi
import driver.restriction.RestrictionEventType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ua.com.evrivel.uklondriver.base.model.driverstate.DriverState

class ObserveDriverStateUseCase(
    private val driverStateSection: DriverApi.DriverStateApi2,
    private val vehicleSection: DriverApi.VehicleApi2,
    private val restrictedFeaturesUseCase: GetDriverRestrictionsUseCase2,
) {
    fun observeDriverState(): Flow<DriverState> {
        // A null vehicle forces UNAVAILABLE, whatever state is reported.
        val driverStateFlow = driverStateSection.observeDriverState()
            .combine(vehicleSection.observeVehicle()) { driverState, vehicle ->
                if (vehicle == null) DriverState.UNAVAILABLE else driverState
            }
        // Maps each restriction collection to true when DRIVER_STATE_CHANGES is absent; for
        // example, an empty collection gives true and keeps the state.
        val restrictionsFlow = restrictedFeaturesUseCase.driverRestrictions
            .map { restrictions -> RestrictionEventType.DRIVER_STATE_CHANGES !in restrictions }
        // The driver is reported as unavailable while state changes are restricted.
        return driverStateFlow.combine(restrictionsFlow) { driverState, isChangesAllowed ->
            if (isChangesAllowed) driverState else DriverState.UNAVAILABLE
        }
    }
}
