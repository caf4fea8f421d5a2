package ua.com.evrivel.uklondriver.features.login.phonenumber

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class LoginWithPasskeyCoroutine(private val viewModel: LoginViewModel) {
    suspend operator fun invoke(passkey: String) {
        viewModel.updateState(ShowLoadingReducer)
        // A failed sign-in result is unwrapped and handled the same way as a thrown exception
        val result = runCatching { withContext(viewModel.ioDispatcher) { PasskeySignInCoroutine(viewModel)(passkey).getOrThrow() } }
        if (result.isSuccess) {
            viewModel.evrivelAnalyticsSection.trackEvent("passkey_sign_in", mapOf("status" to "success"))
            viewModel.passkeyLoginSavePhoneNumberAndCheckPermissions()
        }
        result.exceptionOrNull()?.let {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a
            // passkey failure.
            if (it is CancellationException) throw it
            viewModel.handlePasskeyFailure(it)
        }
    }
}
