/*
 * Finds the region id of the fleet tied to a wallet.
 */
package app.usecase2

import app.driver2.DriverApi

class GetDriverRegionIdByWalletIdUseCase(
    private val profileInfoSection: DriverApi.ProfileApi,
) {
    suspend fun execute(walletId: String): Int? {
        val profileInfo = profileInfoSection.getProfileInfo()
        // first throws NoSuchElementException if no fleet has this wallet id, and a matching fleet
        // can still yield null.
        return profileInfo.fleets.first { it.walletId == walletId }.regionId
    }
}
