/*
 * Returns a copy of the screen state whose dialog is the finish-registration prompt built from the
 * held AuthMe, with other fields unchanged.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import auth.AuthMe

class AuthResultReducer(private val authMe: AuthMe) :
    ((ScreenState) -> ScreenState) {
    override fun invoke(state: ScreenState): ScreenState {
        return state.copy(
            dialogState = ScreenState.DialogState.ProceedToFinishRegistrationDialog(authMe)
        )
    }
}
