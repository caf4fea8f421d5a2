/*
 * Returns the wallet id of the first non-private fleet in list order, or null if there is none.
 */
package app.courier.usecase

class GetCourierWalletIdUseCase(
    private val getFleetsUseCase: GetCourierFleetsUseCase
) {
    suspend fun execute(): String? {
        return getFleetsUseCase.execute().firstOrNull { !it.isPrivate }?.walletId
    }
}
