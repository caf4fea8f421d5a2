/*
 * Loads the profile, picks the non-private fleet tied to the given wallet and requests that
 * fleet's statistics for the period. If no such fleet exists, first throws NoSuchElementException
 * before any statistics request is made.
 */
package app.courier

import app.driver2.DriverApi
import app.network.error.ApiException
import earnings.EarningsStatistics

class GetCourierStatisticsUseCase(
    private val courierStatisticsSection: DriverApi.FleetStatisticsApi,
    private val profileInfoSection: DriverApi.ProfileInfoApi2,
) {

    @Throws(ApiException::class)
    suspend fun execute(walletId: String, from: Long, to: Long): EarningsStatistics {
        val courierInfo = profileInfoSection.getProfileInfo()
        val currentFleet = courierInfo.fleets.first {
            it.walletId == walletId && !it.isPrivate
        }
        return courierStatisticsSection.getStatistics(currentFleet.id, walletId, from, to)
    }
}
