/*
 * Clears the progress flag and then, only on a success outcome, requests an SMS code and passes
 * the redirect AuthMe on.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import auth.AuthMe
import app.courier5.Result2

class HandleCourierProfileStatusJob(
    private val viewModel: LoginViewModel,
    private val result: Result2,
    private val phone: String,
    private val authMe: AuthMe.Redirect
) {
    suspend operator fun invoke() {
        // Runs before the success check, so progress is reset even when the result is not a
        // success.
        viewModel.updateState(ClearStateReducerForCourier)

        if (result is Result2.Outcome.Success) {
            viewModel.requestSmsCodeBridge(phone)
            viewModel.handleAuthMeBridge(authMe)
        }
    }
}
