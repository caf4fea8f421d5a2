/*
 * Finds the region id of the fleet whose wallet id equals the given one, or null when no fleet
 * matches or loading fails.
 */
package app.courier.usecase

import app.driver2.DriverApi

class GetCourierRegionIdUseCase(
    private val profileInfoSection: DriverApi.ProfileInfoApi2,
) {
    suspend fun execute(walletId: String?): Int? = runCatching {
        profileInfoSection.getProfileInfo(false).fleets
            .first { it.walletId == walletId }
            .regionId
    }.getOrNull()
}
