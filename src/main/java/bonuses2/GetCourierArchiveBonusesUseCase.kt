/*
 * Fetches a courier's archived bonus programs. It resolves the wallet id, taken from the argument
 * or looked up, then that wallet's region, and queries the bonuses API with both.
 */
package bonuses2

import courier3.LorraRixProgram
import app.driver2.DriverApi
import app.errors.NullParameterException
import app.courier.usecase.GetCourierRegionIdUseCase
import app.courier.usecase.GetCourierWalletIdUseCase

class GetCourierArchiveBonusesUseCase(
    private val bonusesSection: DriverApi.BonusesApi2,
    private val getCourierWalletIdUseCase: GetCourierWalletIdUseCase,
    private val getCourierRegionIdUseCase: GetCourierRegionIdUseCase
) {

    suspend fun execute(
        walletId: String? = null,
        isInitialRequest: Boolean = false
    ): List<LorraRixProgram> {
        val id = walletId ?: getCourierWalletIdUseCase.execute()
        // Runs before the id null check, so it can receive a null wallet id.
        val regionId = getCourierRegionIdUseCase.execute(id)
        // Both ids must resolve, or NullParameterException is thrown before any request.
        if (id == null) throw NullParameterException("The parameter walletId has not to be null")
        if (regionId == null) throw NullParameterException("The parameter regionId has not to be null")
        // isInitialRequest defaults to false and is passed through unchanged to the API call.
        return bonusesSection.getArchiveBonuses(id, regionId, isInitialRequest)
    }
}
