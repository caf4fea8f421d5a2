package ua.com.evrivel.uklondriver.features.login.phonenumber

import extensions.ifNotEmpty
import auth.AuthMe

class FinishRegistrationCoroutine(
    private val viewModel: LoginViewModel,
    private val auth: AuthMe
) {
    suspend operator fun invoke() {
        viewModel.updateState(RegistrationLoadingReducer)
        runCatching {
            // loginByPhone runs only when auth has no ticket URL, and a null phone or code is sent
            // as an empty string.
            auth.ticketUrl ?: viewModel.registrationTicketUrl.loginByPhone(
                auth.phone.orEmpty(),
                auth.code.orEmpty()
            )
        }.onSuccess {
            it.ifNotEmpty(ShowRegistrationMessageAction(viewModel))
        }.onFailure {
            viewModel.handleError(it)
        }
    }
}
