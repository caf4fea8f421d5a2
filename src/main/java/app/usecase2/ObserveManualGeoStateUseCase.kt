/*
 * Merges the two manual geo state flows with the observed vehicle into one ActivityStatus stream.
 * The lambda reruns whenever any source emits, once each source has emitted at least once.
 */
package app.usecase2

import app.driver2.DriverApi.LocationApi
import app.driver2.DriverApi.VehicleApi2
import app.status.ActivityStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveManualGeoStateUseCase(
    private val manualGeoSection: LocationApi,
    private val vehicleSection: VehicleApi2,
    private val deactivateManualGeoUseCase: DeactivateManualGeoUseCase,
    private val trackMockGeoOffUseCase: MockGeoReporter
) {
    fun execute(): Flow<ActivityStatus> {
        return combine(
            manualGeoSection.manualLocationSetState,
            manualGeoSection.manualChangeGeoPositionState,
            vehicleSection.observeVehicle()
        ) { isActive, isEnabled, vehicle ->
            if (vehicle == null) {
                // With no vehicle, manual geo is reported off and deactivated, and DISABLED is
                // emitted whatever the flags say; this repeats on every emission while the vehicle
                // stays null.
                trackMockGeoOffUseCase.reportMockGeoOff("car_is_changed")
                deactivateManualGeoUseCase.deactivate()
                return@combine ActivityStatus.DISABLED
            }
            // ACTIVE requires both manual geo active and mock geo enabled; enabled alone gives
            // ENABLED.
            if (isEnabled) {
                if (isActive) {
                    ActivityStatus.ACTIVE
                } else {
                    ActivityStatus.ENABLED
                }
            } else {
                ActivityStatus.DISABLED
            }
        }
    }

}
