/*
 * Sends an AuthMe result on to the next login step, using use cases taken from the view model, and
 * suspends until that step returns.
 */
package ua.com.evrivel.uklondriver.features.login.otc

import auth.AuthMe

internal class CompletedAuthorisationCoroutine(
    private val authMe: AuthMe,
    private val viewModel: OneTimeCodeViewModel,
) {
    suspend fun run() {
        // Authorised and Redirect each run a use case that takes no arguments;
        // RegistrationRequired instead saves the phone it carries through the view model.
        when (authMe) {
            is AuthMe.Authorised ->
                viewModel.getLoginUseCase().execute()

            is AuthMe.Redirect ->
                viewModel.getCourierLoginUseCase().execute()

            is AuthMe.RegistrationRequired ->
                viewModel.saveLoginPhone(phoneNumber = authMe.phone)
        }
    }
}
