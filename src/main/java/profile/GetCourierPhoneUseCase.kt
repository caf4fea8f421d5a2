/*
 * Returns only the phone field of the profile fetched through ProfileInfoApi2.
 */
package profile

import app.driver2.DriverApi

class GetCourierPhoneUseCase(
    private val profileInfoSection: DriverApi.ProfileInfoApi2,
) {
    suspend fun execute(): String = profileInfoSection.getProfileInfo().phone

}
