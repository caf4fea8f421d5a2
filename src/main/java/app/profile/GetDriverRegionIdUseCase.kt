/*
 * Returns the locale id, or the profile's registration region id when the locale id is null.
 */
package app.profile

import app.driver2.DriverApi

class GetDriverRegionIdUseCase(
    private val profileInfoSection: DriverApi.ProfileApi
) {

    suspend fun execute(): Int? = profileInfoSection
        .getLocaleId()
        ?: profileInfoSection.getProfileInfo().registrationRegionId
}
