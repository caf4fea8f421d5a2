package ua.com.evrivel.uklondriver.features.login.phonenumber

object NotificationPermissionDialogReducer : Function1<ScreenState, ScreenState> {

    /**
     * Overwrites the current dialog; other screen state fields are kept unchanged.
     */
    override fun invoke(state: ScreenState) = state.copy(dialogState = ScreenState.DialogState.NotificationPermissionNotGrantedApi33Dialog)
}
