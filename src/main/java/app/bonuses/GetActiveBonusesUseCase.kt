/*
 * Loads the active bonus programs for a wallet once. A null walletId is resolved through the
 * single-vehicle use case, and the region is then looked up for that wallet.
 */
package app.bonuses

import app.driver2.DriverApi
import app.errors.GatewayException
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletIdAutomaticallyForSingleVehicleUseCase
import bonus.program.BonusProgram

class GetActiveBonusesUseCase(
    private val bonusesSection: DriverApi.BonusesSection,
    private val getWalletIdAutomaticallyForSingleVehicleUseCase: GetWalletIdAutomaticallyForSingleVehicleUseCase,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase,
) {
    suspend fun execute(walletId: String?): List<BonusProgram> {
        val walletIdTemp = walletId ?: getWalletIdAutomaticallyForSingleVehicleUseCase.execute()
        // When no region is found it throws GatewayException rather than returning an empty list,
        // so callers must handle the exception.
        val regionId =
            getDriverRegionIdByWalletIdUseCase.execute(walletId = walletIdTemp) ?: throw GatewayException("The parameter regionId has not to be null")

        // This list is always loaded afresh.
        return bonusesSection.getActiveBonuses(
            walletId = walletIdTemp,
            regionId = regionId,
            isForciblyUpdate = true,
        )
    }
}
