/*
 * Requests an SMS code for the phone, clears progress, then routes the account deletion result to
 * a view model handler chosen by its type.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import auth.AuthMe
import app.whome.AccountDeletionResult

class HandleProfileStatusJob(
    private val viewModel: LoginViewModel,
    private val phone: String,
    private val accountDeletionResult: AccountDeletionResult,
    private val authorised: AuthMe.Authorised
) {
    suspend operator fun invoke() {
        // The SMS request comes first and does not depend on the result, so it runs in either
        // branch.
        viewModel.requestSmsCodeBridge(phone)
        viewModel.updateState(ClearAllStateReducer)

        // A deleting ticket goes to the plain handler; only an agreement result also receives the
        // authorised AuthMe, through the suspending handler.
        when (val result = accountDeletionResult) {
            is AccountDeletionResult.AccountDeletingTicket -> viewModel.handleProfileStatusBridge(result)
            is AccountDeletionResult.AgreementResult -> viewModel.handleProfileStatusSuspend(
                result,
                authorised
            )
        }
    }
}
