/*
 * Picks the next login step from the AuthMe it holds, either running a login use case or
 * requesting an SMS code.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import auth.AuthMe

class HandleCompleteAuthorisationJob(
    private val authMe: AuthMe,
    private val viewModel: LoginViewModel
) {
    suspend operator fun invoke() {
        // Authorised goes to the courier login use case, Redirect to the plain login use case, and
        // RegistrationRequired requests a code for its phone.
        when (authMe) {
            is AuthMe.Authorised -> viewModel.getCourierLoginUseCase().execute()
            is AuthMe.Redirect -> viewModel.getLoginUseCase().execute()
            is AuthMe.RegistrationRequired -> viewModel.requestSmsCodeBridge(authMe.phone)
        }
    }
}
