/*
 * Wraps the first non-private fleet's wallet id in SingleWallet.
 */
package app.courier.usecase

class GetCourierWalletNavigationTypeUseCase(
    private val getFleetsUseCase: GetCourierFleetsUseCase
) {
    /**
     * SingleWallet is the only subtype, so every result is SingleWallet, even when the wallet id
     * is null.
     */
    sealed class WalletNavigationType {
        data class SingleWallet(val walletId: String?) : WalletNavigationType()
    }

    suspend fun execute(): WalletNavigationType {
        val fleets = getFleetsUseCase.execute()
        val firstFleetWalletId = fleets.firstOrNull { !it.isPrivate }?.walletId

        return WalletNavigationType.SingleWallet(firstFleetWalletId)
    }
}
