package ua.com.evrivel.uklondriver.features.login.otc

internal class VerifyCodeAndLoginAction(
    private val viewModel: OneTimeCodeViewModel,
    private val code: String,
) {
    // The verification result is not passed on; the caller only awaits completion.
    suspend operator fun invoke() {
        // The phone number is read from the view model on each call, not at construction.
        viewModel.authSection.verifyCode(viewModel.phoneNumber, code)
    }
}
