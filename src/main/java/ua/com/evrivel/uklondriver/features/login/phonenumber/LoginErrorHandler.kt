/*
 * Error callback that clears the loading flag and ignores the throwable, including null.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal class LoginErrorHandler(
    private val viewModel: LoginViewModel
) : Function1<Throwable?, Unit> {
    override operator fun invoke(throwable: Throwable?): Unit {
        viewModel.updateState(ClearLoadingState)
    }
}
