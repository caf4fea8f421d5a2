/*
 * Reducer that opens the draw-overlays permission dialog and keeps the rest of the state as it is.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

internal object SetDrawOverlayState : Function1<ScreenState, ScreenState> {
    override operator fun invoke(currentState: ScreenState): ScreenState {
        return currentState.copy(
            dialogState = ScreenState.DialogState.DrawOverlaysMiuiPermissionDialog
        )
    }
}
