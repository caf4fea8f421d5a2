package ua.com.evrivel.uklondriver.features.login.phonenumber

class ThrowableErrorHandler(private val viewModel: LoginViewModel) : Function1<Throwable, Unit> {

    /**
     * The throwable is ignored; no dialog is shown, only loading is cleared.
     */
    override fun invoke(p1: Throwable) {
        viewModel.updateState(ClearLoadingReducer)
    }
}
