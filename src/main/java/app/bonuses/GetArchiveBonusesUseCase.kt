/*
 * Loads archived bonus programs for a wallet. The wallet and region are resolved the same way as
 * for the active list, but the caller's isInitialRequest is passed on instead of forcing a
 * refresh.
 */
package app.bonuses

import app.driver2.DriverApi
import app.errors.GatewayException
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletIdAutomaticallyForSingleVehicleUseCase
import bonus.program.BonusProgram

class GetArchiveBonusesUseCase(
    private val bonusesSection: DriverApi.BonusesSection,
    private val getWalletIdAutomaticallyForSingleVehicleUseCase: GetWalletIdAutomaticallyForSingleVehicleUseCase,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase,
) {
    suspend fun execute(
        walletId: String?,
        isInitialRequest: Boolean,
    ): List<BonusProgram> {
        val walletIdTemp = walletId ?: getWalletIdAutomaticallyForSingleVehicleUseCase.execute()
        // A null region throws GatewayException before any archive request is made.
        val regionId =
            getDriverRegionIdByWalletIdUseCase.execute(walletId = walletIdTemp) ?: throw GatewayException("The parameter regionId has not to be null")

                return bonusesSection.getArchiveBonuses(
            walletId = walletIdTemp,
            regionId = regionId,
            isInitialRequest = isInitialRequest,
        )
    }
}
