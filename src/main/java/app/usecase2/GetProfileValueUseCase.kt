/*
 * Returns the user's country code straight from the profile API.
 */
package app.usecase2

import app.driver2.DriverApi.ProfileApi

class GetProfileValueUseCase(
    private val profileInfoSection: ProfileApi
) {
    suspend fun execute(): String {
        return profileInfoSection.getUserCountryCode()
    }
}
