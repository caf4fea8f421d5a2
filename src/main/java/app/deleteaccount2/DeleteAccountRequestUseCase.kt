/*
 * Passes a ticket ID to the account deletion API's deleteRequestDeleteAccount call and returns
 * nothing.
 */
package app.deleteaccount2

import app.driver2.DriverApi

class DeleteAccountRequestUseCase(
    private val ticketsSection: DriverApi.AccountDeletionApi,
) {

    suspend fun requestDeleteAccount(ticketId: String) {
        ticketsSection.deleteRequestDeleteAccount(ticketId)
    }
}
