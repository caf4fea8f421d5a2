/*
 * Copies the screen state with its dialog set to DefaultErrorDialog, keeping every other field.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal object ClearDialogStateUpdate : (ScreenState) -> ScreenState {
    override fun invoke(it: ScreenState): ScreenState {
        return it.copy(
            dialogState = ScreenState.DialogState.DefaultErrorDialog
        )
    }
}
