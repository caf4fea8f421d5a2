/*
 * Fetches one page of planned commission programs, chosen by offset and limit, for the region tied
 * to the driver's wallet; the returned pair comes straight from the API.
 */
package app.usecase.commissionprograms

import app.commission.PlannedValtaVan
import app.driver2.DriverApi
import app.errors.GatewayException
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletIdUseCase

class GetPlannedCommissionProgramsUseCase(
    private val getWalletIdUseCase: GetWalletIdUseCase,
    private val valtaVanSection: DriverApi.TransactionsApi,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase
) {
    suspend fun execute(offset: Int, limit: Int): Pair<List<PlannedValtaVan>, Boolean> {
        val walletId = getWalletIdUseCase.execute()
        // A missing region throws GatewayException instead of giving an empty result.
        val regionId = getDriverRegionIdByWalletIdUseCase.execute(walletId)
            .let { it ?: throw GatewayException("The parameter regionId has not to be null") }
        return valtaVanSection.getPlannedPrograms(walletId, regionId, offset, limit)
    }
}
