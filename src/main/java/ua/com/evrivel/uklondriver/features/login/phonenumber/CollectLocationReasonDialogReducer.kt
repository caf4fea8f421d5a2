package ua.com.evrivel.uklondriver.features.login.phonenumber

object CollectLocationReasonDialogReducer : Function1<ScreenState, ScreenState> {

    /**
     * Replaces any open dialog and keeps loading and country code as they were.
     */
    override fun invoke(p1: ScreenState) = p1.copy(dialogState = ScreenState.DialogState.CollectLocationReasonDialog)
}
