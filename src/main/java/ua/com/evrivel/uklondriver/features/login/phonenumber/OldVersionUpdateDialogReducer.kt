package ua.com.evrivel.uklondriver.features.login.phonenumber

object OldVersionUpdateDialogReducer : Function1<ScreenState, ScreenState> {

    /**
     * Overwrites whatever dialog is open; the loading flag is not touched.
     */
    override fun invoke(state: ScreenState) = state.copy(dialogState = ScreenState.DialogState.OldVersionCodeUpdateRequestDialog)
}
