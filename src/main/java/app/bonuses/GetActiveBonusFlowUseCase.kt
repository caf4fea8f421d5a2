/*
 * Builds a live flow for one bonus program. It resolves the wallet id, then the region, opens the
 * bonuses stream for that pair and narrows the stream to programId through BonusFlowMapper.
 */
package app.bonuses

import app.driver2.DriverApi
import app.errors.GatewayException
import app.resource.Resource
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletIdAutomaticallyForSingleVehicleUseCase
import bonus.program.BonusProgram
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf

class GetActiveBonusFlowUseCase(
    private val bonusesSection: DriverApi.BonusesSection,
    private val getWalletIdAutomaticallyForSingleVehicleUseCase: GetWalletIdAutomaticallyForSingleVehicleUseCase,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase,
) {
    suspend fun execute(
        programId: String,
        walletId: String?,
        isForciblyUpdate: Boolean,
    ): Flow<Resource<BonusProgram>?> {
        val walletIdTemp = walletId ?: getWalletIdAutomaticallyForSingleVehicleUseCase.execute()
        // A missing region does not throw here, unlike the list use cases; the caller gets a
        // one-item flow holding Error(GatewayException).
        val regionId =
            getDriverRegionIdByWalletIdUseCase.execute(walletId = walletIdTemp) ?: return flowOf(Resource.Error(GatewayException("The parameter regionId has not to be null")))

        val bonusFlow =
            bonusesSection.observeBonusesFlow(
                walletId = walletIdTemp,
                regionId = regionId,
                isForciblyUpdate = isForciblyUpdate,
            )

        // Null emissions are dropped first, so BonusFlowFilter's null branch is never reached on
        // this path.
        return BonusFlowMapper(
            flow = bonusFlow.filterNotNull(),
            programId = programId,
        )
    }
}
