package app.usecase2

import app.domain.RestrictionReason
import app.driver2.DriverApi
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveVehicleSelectionUseCase(
    private val vehicleSection: DriverApi.VehicleApi2,
    private val driverRestrictionsSection: DriverApi.ReviewsApi
) {

    sealed class VehicleSelectionState {
        class Selected(val vehicle: Vehicle) : VehicleSelectionState()
        class Blocked(val isBlocked: Boolean) : VehicleSelectionState()
    }

    /**
     * Merges the vehicle and restriction streams into one selection state. The combined flow emits
     * only after both sources have emitted once, then again on every later emission from either,
     * using each one's latest value.
     */
    fun execute(): Flow<VehicleSelectionState> = combine(
        vehicleSection.observeVehicle(),
        driverRestrictionsSection.observeRestrictions()
    ) { vehicle, restrictionReasons ->
        when {
            // A present vehicle yields Selected regardless of restrictions. Blocked(true) needs a
            // blacklist reason, and an empty list gives Blocked(false).
            vehicle != null -> VehicleSelectionState.Selected(vehicle)
            else -> VehicleSelectionState.Blocked(restrictionReasons.any { it.restrictionReason == RestrictionReason.BLACKLIST })
        }
    }
}
