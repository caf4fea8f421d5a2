/*
 * Returns the phone number taken from the profile section's profile info.
 */
package app.usecase2

import app.driver2.DriverApi

class GetDriverPhoneUseCase(private val profileInfoSection: DriverApi.ProfileApi) {

    suspend fun execute() = profileInfoSection.getProfileInfo().phone
}
