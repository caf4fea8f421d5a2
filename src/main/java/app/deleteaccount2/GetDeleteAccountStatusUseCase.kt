/*
 * Fetches a ticket's delete-account status; the operator invoke lets callers call the instance
 * like a function.
 */
package app.deleteaccount2

import app.deleteaccount.DeleteAccountStatus
import app.driver2.DriverApi

class GetDeleteAccountStatusUseCase(
    private val ticketsSection: DriverApi.AccountDeletionApi,
) {
    suspend operator fun invoke(ticketId: String): DeleteAccountStatus {
        return ticketsSection.getDeleteAccountStatus(ticketId)
    }
}
