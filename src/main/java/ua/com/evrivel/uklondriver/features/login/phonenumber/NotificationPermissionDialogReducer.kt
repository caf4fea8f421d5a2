package ua.com.evrivel.uklondriver.features.login.phonenumber

object NotificationPermissionDialogReducer : Function1<ScreenState, ScreenState> {

    /**
     * Overwrites the current dialog; other screen state fields are kept unchanged.
     */
    override fun invoke(p1: ScreenState) = p1.copy(dialogState = ScreenState.DialogState.NotificationPermissionNotGrantedApi33Dialog)
}
