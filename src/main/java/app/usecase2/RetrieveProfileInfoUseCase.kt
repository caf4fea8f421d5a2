/*
 * Fetches profile info, sets its driver ID as the user ID on the device-token section and logs it
 * to the tracking service, then returns it.
 */
package app.usecase2

import app.driver2.DriverApi
import app.platform.TrackingService
import app.whome.ProfileInfo

class RetrieveProfileInfoUseCase(
    private val profileInfoSection: DriverApi.ProfileApi,
    private val firebaseAnalyticsSection: DriverApi.DeviceTokenApi,
    private val evrivelAnalyticsSection: TrackingService
) {
    suspend fun execute(): ProfileInfo {
        // If this call throws, the exception propagates before either analytics call runs.
        val profileInfo = profileInfoSection.getProfileInfo(true)
        firebaseAnalyticsSection.setUserId(profileInfo.driverId)
        evrivelAnalyticsSection.logDebug(profileInfo.driverId)
        return profileInfo
    }
}
