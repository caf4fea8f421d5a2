/*
 * Finds one active commission program by id: it resolves the wallet id, looks up the driver's
 * region from it, and searches that region's active programs without forcing a refresh.
 */
package app.usecase.commissionprograms

import app.commission.CommissionActiveProgram
import app.driver2.DriverApi
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletIdUseCase

class GetActiveValtaVanUseCase(
    private val getWalletIdUseCase: GetWalletIdUseCase,
    private val valtaVanSection: DriverApi.TransactionsApi,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase
) {
    suspend fun execute(programId: String): CommissionActiveProgram? {
        val walletId = getWalletIdUseCase.execute()
        // A missing region gives null instead of an error.
        val regionId = getDriverRegionIdByWalletIdUseCase.execute(walletId).let { it ?: return null }
        return valtaVanSection.getActivePrograms(walletId, regionId, false).firstOrNull { programId == it.id }
    }
}
