/*
 * Replaces the dialog with an error dialog that uses the generic error title and unknown-error
 * description string resources, keeping other fields.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

import ua.com.evrivel.uklondriver.R

object ErrorStateReducer : ((ScreenState) -> ScreenState) {
    override fun invoke(state: ScreenState): ScreenState {
        return state.copy(
            dialogState = ScreenState.DialogState.ErrorDialog(
                titleRes = R.string.title_error,
                descriptionRes = R.string.warning_unknown_error
            )
        )
    }
}
