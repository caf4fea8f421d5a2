/*
 * Fetches the profile info on every call and returns only its disability type.
 */
package app.usecase2

import app.driver2.DriverApi.ProfileApi
import app.whome.ProfileInfo

class DriverDisabilityTypeUseCase(
    private val profileInfoSection: ProfileApi,
) {
    suspend fun execute(): ProfileInfo.DisabilityType {
        return profileInfoSection.getProfileInfo().disabilityType
    }
}
