package app.usecase2

class GetFleetIdByWalletIdUseCase(
    private val profileInfoSection: ProfileApi
) {

    suspend fun getFleetIdByWalletId(walletId: String): String {
        val profileInfo = profileInfoSection.getProfileInfo(refresh = false)
        // first throws NoSuchElementException when no fleet has this wallet id.
        return profileInfo.fleets.first { it.walletId == walletId }.id
    }
}
