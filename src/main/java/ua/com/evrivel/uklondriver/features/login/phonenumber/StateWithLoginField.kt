/*
 * Reducer that copies the view model's passkeys-enabled flag into the state, reading it at
 * invocation time.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal class StateWithLoginField(
    private val viewModel: LoginViewModel
) : Function1<ScreenState, ScreenState> {
    override operator fun invoke(screenState: ScreenState): ScreenState {
        return screenState.copy(
            isPasskeysEnabled = viewModel.isPasskeysEnabledFlag
        )
    }
}
