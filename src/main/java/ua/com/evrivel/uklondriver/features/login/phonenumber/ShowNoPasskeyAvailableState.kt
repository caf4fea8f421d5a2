/*
 * Reducer that switches the dialog to the no-passkey-available dialog and keeps the other fields
 * unchanged.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal object ShowNoPasskeyAvailableState : Function1<ScreenState, ScreenState> {
    override operator fun invoke(screenState: ScreenState): ScreenState {
        return screenState.copy(
            dialogState = ScreenState.DialogState.NoPasskeyAvailableDialog
        )
    }
}
