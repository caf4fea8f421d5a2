/*
 * Lists the active commission programs for the region of the driver's wallet, and passes
 * isForciblyUpdate through to the API call.
 */
package app.usecase.commissionprograms

import app.commission.CommissionActiveProgram
import app.driver2.DriverApi
import app.usecase2.GetDriverRegionIdByWalletIdUseCase
import app.usecase2.GetWalletIdUseCase

class GetZalviRelUseCase(
    private val getWalletIdUseCase: GetWalletIdUseCase,
    private val valtaVanSection: DriverApi.TransactionsApi,
    private val getDriverRegionIdByWalletIdUseCase: GetDriverRegionIdByWalletIdUseCase
) {
    suspend fun execute(isForciblyUpdate: Boolean): List<CommissionActiveProgram> {
        val walletId = getWalletIdUseCase.execute()
        // A missing region and a null API result both give an empty list, so callers never get
        // null.
        val regionId = getDriverRegionIdByWalletIdUseCase.execute(walletId).let { it ?: return listOf() }
        return valtaVanSection.getActivePrograms(walletId, regionId, isForciblyUpdate) ?: listOf()
    }
}
