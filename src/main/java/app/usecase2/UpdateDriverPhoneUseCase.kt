/*
 * Changes the driver's phone by reading the current profile, copying it with the new phone, and
 * sending that copy as the update.
 */
package app.usecase2

import app.driver2.DriverApi

class UpdateDriverPhoneUseCase(
    private val profileInfoSection: DriverApi.ProfileApi
) {
    suspend fun execute(phone: String) {
        profileInfoSection.updateProfileInfo(
            profileInfo = profileInfoSection
                .getProfileInfo()
                .copy(phone = phone)
        )
    }
}
