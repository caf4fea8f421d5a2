package ua.com.evrivel.uklondriver.features.login.phonenumber

class PasskeyLoginSaveContinuation(
    private val viewModel: LoginViewModel
) {
    /**
     * The argument is ignored; returns whatever the view model call returns.
     */
    suspend operator fun invoke(p1: Any?): Any? {
        return viewModel.passkeyLoginSavePhoneNumberAndCheckPermissions()
    }
}
