package ua.com.evrivel.uklondriver.features.login.phonenumber

object ShowLoadingReducer : Function1<ScreenState, ScreenState> {

    /**
     * Sets only the loading flag; an open dialog stays as it is.
     */
    override fun invoke(p1: ScreenState) = p1.copy(progress = true)
}
