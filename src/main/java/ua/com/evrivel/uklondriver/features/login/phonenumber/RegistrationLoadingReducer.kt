package ua.com.evrivel.uklondriver.features.login.phonenumber

object RegistrationLoadingReducer : Function1<ScreenState, ScreenState> {

    /**
     * Same effect as ShowLoadingReducer; any dialog already open remains.
     */
    override fun invoke(state: ScreenState) = state.copy(progress = true)
}
