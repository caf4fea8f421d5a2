/*
 * Finds the registration ticket URL for an unfinished registration, then either navigates to it or
 * reports a login error through the view model.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import app.errors.RegistrationIncompleteException
import auth.AuthMe

internal class UnfinishedRegistrationCoroutine(
    private val authMe: AuthMe,
    private val viewModel: OneTimeCodeViewModel,
) {
    suspend fun run() {
        // runCatching turns an exception from the use case into a failure that goes to
        // handleLoginError instead of propagating out of run.
        runCatching {
            // A redirect URL already on authMe is used first; only when it is null is the use case
            // called, with a null phone or code passed as an empty string.
            authMe.redirectUrl
                ?: viewModel.getRegistrationTicketUrlUseCase().loginByPhone(
                    authMe.phone.orEmpty(),
                    authMe.code.orEmpty(),
                )
        }
            .onSuccess { redirectUrl ->
                if (redirectUrl != null) {
                    viewModel.emit(OneTimeCodeEffect.NavigateToRegistrationTicket(redirectUrl))
                } else {
                    // A null URL from both sources is reported as RegistrationIncompleteException
                    // through the same path as a thrown failure.
                    viewModel.handleLoginError(RegistrationIncompleteException())
                }
            }
            .onFailure { throwable ->
                viewModel.handleLoginError(throwable)
            }
    }
}
