/*
 * Replaces whatever dialog is showing with the location-reason dialog, leaving the rest unchanged.
 */
package ua.com.evrivel.uklondriver.features.login.phonenumber

object CollectLocationReasonDialogReducer : Function1<ScreenState, ScreenState> {

    override fun invoke(state: ScreenState) = state.copy(dialogState = ScreenState.DialogState.CollectLocationReasonDialog)
}
