/*
 * Resolves the driver's wallet id by first finding a fleet id and then matching it against the
 * fleets in the profile. The fleet id comes from the current vehicle, re-fetched with a forced
 * update, or else from the cached available vehicles.
 */
package app.usecase2

import app.driver2.DriverApi
import app.errors.GatewayException
import ua.com.evrivel.uklondriver.base.model.vehicle.AvailableVehicle

class GetWalletIdAutomaticallyForSingleVehicleUseCase(
    private val profileInfoSection: DriverApi.ProfileApi,
    private val vehicleSection: DriverApi.VehicleApi2
) {

    /**
     * Two or more cached vehicles give no fleet id, and neither do zero. Without a fleet id, the
     * lookup below finds nothing unless some fleet's id is also null.
     */
    suspend fun execute(): String {
       // Without a current vehicle, fall back to the only available one, if there is exactly one
       val fleetId =
            vehicleSection.getVehicle2(
                isForciblyUpdate = true
            )?.fleetId ?:
            vehicleSection
                .getAvailableVehicles(
                    licensePlate = null,
                    loadType = DriverApi.VehicleLoadType.CACHE
                )
                .filterIsInstance<AvailableVehicle.Vehicle>()
                .takeIf { it.size == 1 }?.get(0)?.fleetId

        // Throws GatewayException when no fleet matches or the matched fleet has no walletId.
        return profileInfoSection.getProfileInfo().fleets.find {
            it.id == fleetId
        }?.walletId ?: throw GatewayException("The parameter walletId has not to be null")
    }
}
