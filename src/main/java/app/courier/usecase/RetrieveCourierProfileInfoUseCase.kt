package app.courier.usecase

import app.driver2.DriverApi
import app.platform.TrackingService
import app.courier5.CourierProfileInfo

/**
 * Retrieves courier profile information and passes the courier id
 * to both analytics sections.
 */
class RetrieveCourierProfileInfoUseCase(
    private val courierProfileInfoSection: DriverApi.ProfileInfoApi2,
    private val firebaseAnalyticsSection: DriverApi.DeviceTokenApi,
    private val evrivelAnalyticsSection: TrackingService
) {

    /**
     * Executes the use case: fetches courier profile info and hands the courier id to analytics.
     *
     * @return CourierProfileInfo - The courier profile information
     */
    suspend fun execute(): CourierProfileInfo {
        // Both analytics sections get the same courier id before the profile is returned. If
        // either call throws, the exception propagates and no profile reaches the caller.
        val courierProfileInfo = courierProfileInfoSection.getProfileInfo(true)

        firebaseAnalyticsSection.setUserId(courierProfileInfo.courierId)

        evrivelAnalyticsSection.logDebug(courierProfileInfo.courierId)

        return courierProfileInfo
    }
}
