package ua.com.evrivel.uklondriver.features.login.phonenumber

object OtcUnfinishedRegistrationDialogReducer : Function1<ScreenState, ScreenState> {

    /**
     * Replaces any open dialog; the loading state is left as it was.
     */
    override fun invoke(state: ScreenState) = state.copy(dialogState = ScreenState.DialogState.OtcUnfinishedRegistration)
}
