package ua.com.evrivel.uklondriver.features.login.phonenumber

object FullScreenIntentPermissionDialogReducer : Function1<ScreenState, ScreenState> {

    /**
     * Replaces any dialog already open; all other screen state fields are kept.
     */
    override fun invoke(state: ScreenState) = state.copy(dialogState = ScreenState.DialogState.FullScreenIntentPermissionDialog)
}
