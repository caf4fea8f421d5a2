/*
 * Reducer that sets the dialog to the default error dialog and leaves other fields unchanged.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal object ResetErrorState : Function1<ScreenState, ScreenState> {
    override operator fun invoke(screenState: ScreenState): ScreenState {
        return screenState.copy(
            dialogState = ScreenState.DialogState.DefaultErrorDialog
        )
    }
}
