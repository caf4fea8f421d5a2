/*
 * Fetches profile info without forcing an update and returns its karma order statistics, or null
 * without karma.
 */
package app.usecase2

import app.driver2.DriverApi
import app.whome.ProfileInfo

class GetOrderStatisticsUseCase(
    private val profileInfoSection: DriverApi.ProfileApi
) {
    suspend fun execute(): ProfileInfo.OrderStatistics? =
        profileInfoSection.getProfileInfo(false).driverKarma?.ordersStatistics
}
