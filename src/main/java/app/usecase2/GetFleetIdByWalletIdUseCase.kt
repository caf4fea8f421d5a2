/*
 * Finds the id of the fleet whose wallet id matches, reading fleets from the profile info.
 */
package app.usecase2

import app.driver2.DriverApi.ProfileApi

class GetFleetIdByWalletIdUseCase(
    private val profileInfoSection: ProfileApi
) {

    suspend fun getFleetIdByWalletId(walletId: String): String {
        val profileInfo = profileInfoSection.getProfileInfo(isForciblyUpdate = false)
        // Throws NoSuchElementException when no fleet has this wallet id.
        return profileInfo.fleets.first { it.walletId == walletId }.id
    }
}
