/*
 * Releases the vehicle and, only if that succeeds, reports mock geo off with reason car_is_changed
 * and then deactivates manual geo.
 */
package app.usecase2

import app.driver2.DriverApi

class ReleaseVehicleUseCase(
    private val vehicleSection: DriverApi.VehicleApi2,
    private val deactivateManualGeoUseCase: DeactivateManualGeoUseCase,
    private val trackMockGeoOffUseCase: MockGeoReporter,
) {

    suspend fun execute() {
        val result = runCatching { vehicleSection.releaseVehicle() }
        if (result.isSuccess) {
            trackMockGeoOffUseCase.reportMockGeoOff("car_is_changed")
            deactivateManualGeoUseCase.deactivate()
        }
        // A release failure is rethrown here after the follow-up steps were skipped; exceptions
        // from those steps propagate directly.
        result.getOrThrow()
    }
}
