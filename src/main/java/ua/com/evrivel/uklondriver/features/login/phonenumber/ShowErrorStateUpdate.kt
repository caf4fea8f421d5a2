/*
 * Copies the screen state with an error dialog built from the login-failure title and message
 * resources.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal object ShowErrorStateUpdate : (ScreenState) -> ScreenState {
    override fun invoke(it: ScreenState): ScreenState {
        // Only dialogState changes here, and the other fields carry over.
        return it.copy(
            dialogState = ScreenState.DialogState.ErrorDialog(
                titleRes = R.string.login_failure_dialog_title,
                descriptionRes = R.string.login_failure_dialog_message
            )
        )
    }
}
