/*
 * Sealed outcomes of account deletion, either a ticket with its id and phone or an agreement
 * result, so a when over them needs no else branch.
 */
package app.whome

sealed interface AccountDeletionResult {

    data class AccountDeletingTicket(
        val accountDeletingTicketId: String,
        val phone: String,
    ) : AccountDeletionResult

    /**
     * A nested sealed level groups the agreement outcomes, and each one is still an
     * AccountDeletionResult.
     */
    sealed interface AgreementResult : AccountDeletionResult {

        data class DriverAgreementNotAccepted(
            val agreementRegionId: Int,
        ) : AgreementResult

        data object DriverWithoutFleet : AgreementResult

        data object Success : AgreementResult
    }
}
