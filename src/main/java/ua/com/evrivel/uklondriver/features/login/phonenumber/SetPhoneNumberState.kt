/*
 * Reducer that shows the given country's dial code and copies the view model's debug flag, reading
 * that flag when invoked rather than when constructed.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import phone2.PhoneCountry

internal class SetPhoneNumberState(
    private val phoneCountry: PhoneCountry,
    private val viewModel: LoginViewModel
) : Function1<ScreenState, ScreenState> {
    override operator fun invoke(screenState: ScreenState): ScreenState {
        return screenState.copy(
            dialCode = phoneCountry.dialCode,
            isInDebugMode = viewModel.isInDebugModeFlag
        )
    }
}
