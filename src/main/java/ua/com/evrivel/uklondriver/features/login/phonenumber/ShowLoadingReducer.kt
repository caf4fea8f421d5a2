package ua.com.evrivel.uklondriver.features.login.phonenumber

object ShowLoadingReducer : Function1<ScreenState, ScreenState> {

    /**
     * Sets only the loading flag; an open dialog stays as it is.
     */
    override fun invoke(state: ScreenState) = state.copy(progress = true)
}
