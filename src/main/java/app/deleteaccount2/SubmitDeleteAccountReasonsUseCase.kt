/*
 * Sends delete-account reasons with a ticket ID through the account deletion API's
 * requestDeleteAccount call, suspending until it returns.
 */
package app.deleteaccount2

import app.deleteaccount.DeleteAccountReasons
import app.driver2.DriverApi

class SubmitDeleteAccountReasonsUseCase(
    private val ticketsSection: DriverApi.AccountDeletionApi,
) {

    suspend fun submitReasons(ticketId: String, deleteAccountReasons: DeleteAccountReasons) {
        ticketsSection.requestDeleteAccount(ticketId, deleteAccountReasons)
    }
}
