/*
 * Swaps the current dialog for the finish-registration prompt wrapping the constructor's AuthMe,
 * copying every other screen state field unchanged.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import auth.AuthMe

class AuthStateReducer(
    private val authMe: AuthMe
) : ((ScreenState) -> ScreenState) {
    override fun invoke(state: ScreenState): ScreenState {
        return state.copy(
            dialogState = ScreenState.DialogState
                .ProceedToFinishRegistrationDialog(authMe)
        )
    }
}
