/*
 * Returns the id of the first fleet in the driver's profile marked private, or null when there is
 * none.
 */
package fleets

import app.driver2.DriverApi

class GetPrivateFleetIdUseCase(
    private val profileInfoSection: DriverApi.ProfileApi,
) {
    suspend fun getPrivateFleetId(): String? {
        val profile = profileInfoSection.getProfileInfo()
        return profile.fleets.find { it.isPrivate }?.id
    }
}
