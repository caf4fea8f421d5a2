/*
 * Returns the profile info from ProfileInfoApi2 unchanged, with no extra logic.
 */
package profile

import app.driver2.DriverApi

class GetProfileInfoUseCase(
    private val profileInfoSection: DriverApi.ProfileInfoApi2,
) {
    suspend fun getProfileInfo() = profileInfoSection.getProfileInfo()
}
