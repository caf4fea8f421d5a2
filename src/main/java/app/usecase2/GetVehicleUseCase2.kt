/*
 * Fetches the vehicle through the vehicle section, passing the caller's force-update flag; the
 * result may be null.
 */
package app.usecase2

import app.driver2.DriverApi
import ua.com.evrivel.uklondriver.base.model.vehicle.Vehicle

class GetVehicleUseCase2(
    private val vehicleSection: DriverApi.VehicleApi2,
) {

    suspend fun execute(isForciblyUpdate: Boolean): Vehicle? =
        vehicleSection.getVehicle2(isForciblyUpdate)
}
