/*
 * Looks up the wallet id of a given fleet among the profile's fleets and throws GatewayException
 * if no wallet id can be found.
 */
package app.usecase2

import app.driver2.DriverApi
import app.errors.GatewayException

class GetWalletIdByFleetIdUseCase(private val profileInfoSection: DriverApi.ProfileApi) {

    suspend fun execute(fleetId: String?): String {
        // A null id fails here, before any profile fetch.
        if (fleetId == null) {
            throw GatewayException("The parameter fleetId has not to be null")
        }
        return profileInfoSection.getProfileInfo().fleets.find {
            it.id == fleetId
        }?.walletId ?: throw GatewayException("The parameter walletId has not to be null")
    }
}
