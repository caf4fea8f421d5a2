/*
 * Reads the courier id from profile info, passing false so no forced update is requested; errors
 * propagate.
 */
package app.courier.usecase

import app.driver2.DriverApi

class GetCourierIdUseCase(private val profileInfoSection: DriverApi.ProfileInfoApi2) {
    suspend fun execute(): String = profileInfoSection.getProfileInfo(false).courierId
}
