/*
 * Fetches delete-account reasons for a region ID; the operator invoke lets callers call the
 * instance directly.
 */
package app.deleteaccount2

import app.deleteaccount.DeleteAccountReasons
import app.driver2.DriverApi

class GetDeleteAccountReasonsUseCase(
    private val ticketsSection: DriverApi.AccountDeletionApi,
) {
    suspend operator fun invoke(regionId: Int): DeleteAccountReasons {
        return ticketsSection.getDeleteAccountReasons(regionId)
    }
}
