/*
 * Replaces the dialog with the full-screen intent permission alert, keeping every other state
 * field.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

object SetProfileStatusNoneReducer : ((ScreenState) -> ScreenState) {
    override fun invoke(state: ScreenState): ScreenState {
        return state.copy(dialogState = ScreenState.DialogState.FullScreenIntentPermissionAlert)
    }
}
