/*
 * Sends a non-null phone number to the profile API's update call; a null does nothing.
 */
package usecases

import app.driver2.DriverApi

class CheckPhoneUseCase(private val profileInfoSection: DriverApi.ProfileApi) {

    suspend fun checkPhoneNumber(phoneNumber: String?) {
        phoneNumber?.let { profileInfoSection.updatePhoneNumber(it) }
    }
}
