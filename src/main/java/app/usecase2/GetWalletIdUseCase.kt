package app.usecase2

import app.driver2.DriverApi
import app.errors.GatewayException

class GetWalletIdUseCase(
    private val profileInfoSection: DriverApi.ProfileApi,
    private val vehicleSection: DriverApi.VehicleApi2
) {
    suspend fun execute(): String {
        // The selected vehicle is loaded when none is held yet; with none selected, fleetId is null.
        val vehicle = vehicleSection.getVehicle2(isForciblyUpdate = false) ?: vehicleSection.getVehicle2(isForciblyUpdate = true)
        val fleetId = vehicle?.fleetId
        val profileInfo = profileInfoSection.getProfileInfo()

        // Throws GatewayException if no fleet matches fleetId or the matching fleet has no
        // walletId.
        return profileInfo.fleets
            .firstOrNull { it.id == fleetId }
            ?.walletId
            ?: throw GatewayException("The parameter walletId has not to be null")
    }
}
