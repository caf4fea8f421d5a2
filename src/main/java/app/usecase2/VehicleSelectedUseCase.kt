/*
 * Reports whether a vehicle is selected: any non-null vehicle counts as selected, and a forced
 * refresh is the default.
 */
package app.usecase2

import app.driver2.DriverApi.VehicleApi2

class VehicleSelectedUseCase(
    private val vehicleSection: VehicleApi2,
) {
    suspend fun execute(isForciblyUpdate: Boolean = true): Boolean {
        return vehicleSection.getVehicle2(isForciblyUpdate) != null
    }
}
