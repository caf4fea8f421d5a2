/*
 * Returns the fleets from the profile info, always requesting it with false, so no forced update.
 */
package app.usecase2

import app.driver2.DriverApi
import app.whome.ProfileInfo

class GetFleetsUseCase(
    private val profileInfoSection: DriverApi.ProfileApi
) {
    suspend fun execute(
    ): List<ProfileInfo.Fleet> {
        return profileInfoSection.getProfileInfo(false).fleets
    }
}
